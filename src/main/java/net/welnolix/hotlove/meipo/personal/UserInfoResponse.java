/*
 * Holds the parsed answer for the matchmaker's own data: status code, message, and one record
 * whose nickname, photo, location, vocation and intro are read through getters.
 */
package net.welnolix.hotlove.meipo.personal;

/**
 * The matchmaker's own data, as the edit screen shows it.
 */
public class UserInfoResponse {
    public int code;
    public String msg;
    /**
     * Stays null unless something assigns it, so check it before calling its getters.
     */
    UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData {
        String user_nick;
        String user_photo;
        String location;
        String vocation;
        String intro;

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getLocation() {
            return location;
        }

        public String getVocation() {
            return vocation;
        }

        public String getIntro() {
            return intro;
        }
    }
}
