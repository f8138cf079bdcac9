package net.welnolix.hotlove.ui.index.model;

import java.util.List;

import net.welnolix.hotlove.ui.index.model.IndexModel.IndexEntity;

/**
 * The answer of a home-card request: code 1 and the cards in data.
 */
public class IndexListResponse {
    public int code;
    public String msg;
    public List<IndexEntity> data;

    public List<IndexEntity> getData() {
        return data;
    }
}
