package net.welnolix.hotlove.ui.persional.like.model;

import java.util.List;

/**
 * A page of the matchmakers I follow.
 */
public class CareMeipoList {
    public int code;
    public String msg;
    List<CareMeipoItem> data;

    public List<CareMeipoItem> getData() {
        return data;
    }

    public static class CareMeipoItem {
        String user_id;
        public String user_nick;
        public String user_photo;
        public String vocation;
        /** "1" followed, "2" no longer followed. */
        public String like;

        public String getUser_id() {
            return user_id;
        }
    }
}
