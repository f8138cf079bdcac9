package net.welnolix.android;

import java.util.List;

/**
 * The singles a matchmaker lists (LIST_MATCHER_SINGLE_PHOTO): the server's code and its rows.
 */
public class SigenModel {
    public int code;
    public String msg;
    private List<SigenInfo> data;

    public List<SigenInfo> getData() {
        return data;
    }

    /** One single: id, nick and photo. */
    public static class SigenInfo {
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
