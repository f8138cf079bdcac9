/*
 * Holds the parsed answer for one page of earnings: status code, message, and records with public
 * comments and time fields.
 */
package net.welnolix.hotlove.meipo.personal.profit;

import java.util.List;

/**
 * One page of the matchmaker's earnings.
 */
public class ProfitListResponse {
    public int code;
    public String msg;
    List<ProfitRecord> data;

    public List<ProfitRecord> getData() {
        return data;
    }

    public static class ProfitRecord {
        public String comments;
        /** Unix seconds. */
        public String create_time;
    }
}
