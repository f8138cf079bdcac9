/*
 * Holds the parsed answer for one page of a matchmaker's singles: status code, message, and a list
 * of users whose id, nickname, photo and description are read through getters.
 */
package net.welnolix.hotlove.meipo.home;

import java.util.List;

/**
 * One page of a matchmaker's singles.
 */
public class MeipoHomeResponse {
    public int code;
    public String msg;
    List<MeipoHomeUser> data;

    public List<MeipoHomeUser> getData() {
        return data;
    }

    public static class MeipoHomeUser {
        String user_id;
        String user_nick;
        String user_photo;
        String desc;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getDesc() {
            return desc;
        }
    }
}
