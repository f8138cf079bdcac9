/*
 * Holds the parsed answer for a matchmaker's page: the status code and message at the top, and the
 * matchmaker's details under data, read through getters.
 */
package net.welnolix.hotlove.meipo.home;

/**
 * The answer of a matchmaker's page: code 1 and the matchmaker in data.
 */
public class HomeResponse {
    public int code;
    public String msg;
    /**
     * Package-private, so code outside this package reads it only through getData; it stays null
     * unless something assigns it.
     */
    HomeUser data;

    public HomeUser getData() {
        return data;
    }

    /** A matchmaker: counts as text; notice "0" when the viewer does not follow. */
    public static class HomeUser {
        String uid;
        String user_nick;
        String user_photo;
        String nete_account;
        String intro;
        /**
         * These counts are strings, so they must be parsed before any arithmetic or comparison.
         */
        String total_count;
        String match_count;
        /**
         * Public, like notice, so code outside the package can read or change it without a getter.
         */
        public String fans_count;
        String female_count;
        String male_count;
        public String notice;

        public String getUid() {
            return uid;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getNete_account() {
            return nete_account;
        }

        public String getIntro() {
            return intro;
        }

        public String getTotal_count() {
            return total_count;
        }

        public String getMatch_count() {
            return match_count;
        }

        public String getFans_count() {
            return fans_count;
        }

        public String getFemale_count() {
            return female_count;
        }

        public String getMale_count() {
            return male_count;
        }

        public String getNotice() {
            return notice;
        }
    }
}
