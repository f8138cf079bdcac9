package net.welnolix.hotlove.ui.personal.integral;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A page of the user's points records, newest first.
 */
public class IntegralRecEntity extends BaseEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One record: what it was for, the points (positive earned, negative spent) and when. */
    public static class DataBean extends BaseEntity {
        private String title;
        private int score;
        private long create_timestamp;

        public String getTitle() {
            return title;
        }

        public int getScore() {
            return score;
        }

        public long getCreate_timestamp() {
            return create_timestamp;
        }
    }
}
