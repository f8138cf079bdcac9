/*
 * Holds the parsed answer for the matchmaker's fans: status code, message, and a page object
 * carrying a total and a list of users read through getters.
 */
package net.welnolix.hotlove.meipo.personal.fans;

import java.util.List;

/**
 * One page of the matchmaker's fans (the users who follow the matchmaker) and their number.
 */
public class MeipoFansResponse {
    public int code;
    public String msg;
    MeipoFansPage data;

    public MeipoFansPage getData() {
        return data;
    }

    public static class MeipoFansPage {
        /**
         * The total, as text; it can differ from the size of list, since list holds only one page.
         */
        public String count;
        List<MeipoFansItem> list;

        public List<MeipoFansItem> getList() {
            return list;
        }

        public static class MeipoFansItem {
            String user_id;
            String user_nick;
            String user_photo;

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
}
