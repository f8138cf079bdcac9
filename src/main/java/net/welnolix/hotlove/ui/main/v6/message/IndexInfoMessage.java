package net.welnolix.hotlove.ui.main.v6.message;

import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

/**
 * Posted when a post changed on its page (liked, collected, commented): the post as it is now,
 * at postion in the list that opened the page. updatetype is the page type the page was opened
 * with (1 the feed, 2 the collected posts).
 */
public class IndexInfoMessage {
    public int postion;
    public int updatetype;
    public NewMainEntity.DataBean dataBean;

    public IndexInfoMessage(int postion, int updatetype, NewMainEntity.DataBean dataBean) {
        this.postion = postion;
        this.updatetype = updatetype;
        this.dataBean = dataBean;
    }
}
