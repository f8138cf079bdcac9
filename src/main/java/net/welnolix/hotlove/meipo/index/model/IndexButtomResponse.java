package net.welnolix.hotlove.meipo.index.model;

import java.util.List;

/**
 * One page of the matchmaker's own singles of one sex.
 */
public class IndexButtomResponse {
    public int code;
    public String msg;
    List<IndexButtomUser> data;

    public List<IndexButtomUser> getlistData() {
        return data;
    }

    public static class IndexButtomUser {
        String user_id;
        String user_nick;
        String user_photo;
        String nete_account;
        /** Hearts the single received. */
        String fans_count;
        /** People the single was put in contact with. */
        String match_count;
        /** The matchmaker's words about the single. */
        String description;

        public String getUser_id() {
            return user_id;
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

        public String getFans_count() {
            return fans_count;
        }

        public String getMatch_count() {
            return match_count;
        }

        public String getDescription() {
            return description;
        }
    }
}
