package net.welnolix.hotlove.common;

import net.welnolix.hotlove.ui.index.model.IndexModel.IndexEntity;

/**
 * What the card screen (IndexHomeActity) reports when it is left: the card shown last and its
 * index, or null when no card was left to show.
 */
public interface IndexCallback {
    void onExit(IndexEntity indexEntity, int index);
}
