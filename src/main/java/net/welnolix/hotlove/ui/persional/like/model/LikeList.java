package net.welnolix.hotlove.ui.persional.like.model;

import java.util.List;

/**
 * A page of the people I like, each with the matchmaker who looks after them.
 */
public class LikeList {
    public int code;
    public String msg;
    List<LikeItem> data;

    public List<LikeItem> getData() {
        return data;
    }

    public static class LikeItem {
        String user_id;
        String nete_account;
        public String user_nick;
        public String user_photo;
        public String age;
        public String location;
        String matcher_user_id;
        String matcher_nete_account;

        public String getUser_id() {
            return user_id;
        }

        public String getNete_account() {
            return nete_account;
        }

        public String getMatcher_user_id() {
            return matcher_user_id;
        }

        public String getMatcher_nete_account() {
            return matcher_nete_account;
        }
    }
}
