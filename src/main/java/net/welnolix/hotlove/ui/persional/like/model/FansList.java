package net.welnolix.hotlove.ui.persional.like.model;

import java.util.List;

/**
 * A page of the people who like me (or, for the mutual list, whom I like back).
 */
public class FansList {
    public int code;
    public String msg;
    List<FansItem> data;

    public List<FansItem> getData() {
        return data;
    }

    public static class FansItem {
        String user_id;
        String nete_account;
        public String user_nick;
        public String user_photo;
        public String age;
        public String location;

        public String getUser_id() {
            return user_id;
        }

        public String getNete_account() {
            return nete_account;
        }
    }
}
