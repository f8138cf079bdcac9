/*
 * Holds the parsed answer for one page of couples: status code, message, and records read through
 * getters.
 */
package net.welnolix.hotlove.meipo.personal.hand;

import java.util.List;

/**
 * One page of the couples the matchmaker brought together.
 */
public class HandListResponse {
    public int code;
    public String msg;
    List<HandRecord> data;

    public List<HandRecord> getData() {
        return data;
    }

    public static class HandRecord {
        /**
         * A record names both people of a couple: from_ and to_ each give one person's nickname
         * and photo.
         */
        String from_nick;
        String from_photo;
        String to_nick;
        String to_photo;
        /** Unix seconds. */
        String create_time;

        public String getFrom_nick() {
            return from_nick;
        }

        public String getFrom_photo() {
            return from_photo;
        }

        public String getTo_nick() {
            return to_nick;
        }

        public String getTo_photo() {
            return to_photo;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
