/*
 * Holds the parsed answer for one page of friend matchmakers: status code, message, and a list
 * whose id, nickname, photo, vocation and comments are read through getters.
 */
package net.welnolix.hotlove.meipo.personal.fried;

import java.util.List;

/**
 * One page of the matchmaker's friend matchmakers.
 */
public class MeipoFriedResponse {
    public int code;
    public String msg;
    /**
     * Stays null unless something assigns it, so check it before iterating.
     */
    List<MeipoFriedItem> data;

    public List<MeipoFriedItem> getData() {
        return data;
    }

    public static class MeipoFriedItem {
        String user_id;
        String user_nick;
        String user_photo;
        String vocation;
        String comments;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getVocation() {
            return vocation;
        }

        public String getComments() {
            return comments;
        }
    }
}
