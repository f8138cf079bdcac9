package net.welnolix.hotlove.meipo.message;

import java.util.List;

/**
 * One page of what happened to the matchmaker's singles, newest first.
 */
public class SigenDynaicResult {
    public int code;
    public String msg;
    List<SigenDynaicItem> data;

    public List<SigenDynaicItem> getData() {
        return data;
    }

    public static class SigenDynaicItem {
        /** "1" a heart, "2" a contact made; the list shows a heart for both and a letter else. */
        String type;
        /** HTML. */
        String title;
        /** HTML. */
        String comments;
        /** Unix seconds. */
        String create_time;
        String from_id;
        String from_nete;
        String from_photo;
        String to_id;
        String to_nete;
        String to_photo;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getComments() {
            return comments;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFrom_id() {
            return from_id;
        }

        public String getFrom_nete() {
            return from_nete;
        }

        public String getFrom_photo() {
            return from_photo;
        }

        public String getTo_id() {
            return to_id;
        }

        public String getTo_nete() {
            return to_nete;
        }

        public String getTo_photo() {
            return to_photo;
        }
    }
}
