/*
 * Holds the parsed answer for one page of settlements: status code, message, and records whose
 * title, time and amount are read through getters.
 */
package net.welnolix.hotlove.meipo.personal.profit;

import java.util.List;

/**
 * One page of the matchmaker's settlements (earnings paid out).
 */
public class SettlementListResponse {
    public int code;
    public String msg;
    List<SettlementRecord> data;

    public List<SettlementRecord> getData() {
        return data;
    }

    public static class SettlementRecord {
        String title;
        /** Unix seconds. */
        String create_time;
        /** Fen. */
        String money;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        /**
         * Returns the raw fen text; for example "150" is 1.50 yuan after dividing by 100.
         */
        public String getMoney() {
            return money;
        }
    }
}
