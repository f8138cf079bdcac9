package net.welnolix.hotlove.ui.persional.account;

import java.util.List;

/**
 * A page of the candy account's records (recharges and spending).
 */
public class RecordResponse {
    public int code;
    public String msg;
    List<RecordItem> data;

    public List<RecordItem> getData() {
        return data;
    }

    public static class RecordItem {
        public String record_type;
        public String create_time;
        String quantity;
        String comments;
        String photo;

        public String getCreate_time() {
            return create_time;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getComments() {
            return comments;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
