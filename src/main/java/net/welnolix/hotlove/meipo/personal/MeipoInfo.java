package net.welnolix.hotlove.meipo.personal;

/**
 * The matchmaker's page of "me": the matchmaker's name and photo, those of the account, the
 * balance in fen, the counts, and whether the contacts were imported (book 1) or not (2).
 */
public class MeipoInfo {
    public int code;
    public String msg;
    UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData {
        String user_nick_new;
        String user_photo_new;
        String user_nick;
        String user_photo;
        String balance;
        String match_count;
        String fans_count;
        public int book;

        public String getUser_nick_new() {
            return user_nick_new;
        }

        public String getUser_photo_new() {
            return user_photo_new;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getBalance() {
            return balance;
        }

        public String getMatch_count() {
            return match_count;
        }

        public String getFans_count() {
            return fans_count;
        }
    }
}
