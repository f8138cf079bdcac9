package net.welnolix.hotlove.newUi.search.pub.ui;

import net.welnolix.hotlove.newUi.search.common.SearchHost;

/**
 * The hot words under the history, picked like a history row.
 */
public class HotWordAdapter extends RelatedAdapter {
    public HotWordAdapter(int layoutId, SearchHost host, boolean showIcon) {
        super(layoutId, host, showIcon);
    }
}
