package net.welnolix.hotlove.newUi.search.view;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Where a search hit's text holds the words searched: from start up to (not including) end.
 */
public class HighIndex extends BaseEntity {
    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
