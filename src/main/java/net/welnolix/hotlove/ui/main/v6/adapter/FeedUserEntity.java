package net.welnolix.hotlove.ui.main.v6.adapter;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The users who joined a post (commented on it).
 */
public class FeedUserEntity extends BaseEntity {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseEntity {
        private String user_id;
        private String user_nick;
        private String user_photo;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }
    }
}
