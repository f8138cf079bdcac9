package net.welnolix.hotlove.ui.personal.v2;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A page of the user's cash-outs, newest first.
 */
public class ListExpenditureEntity extends BaseEntity {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One cash-out: the amount in yuan, the points it took, its state and when it was asked for. */
    public static class DataBean extends BaseEntity {
        private int amount;
        private int score;
        private String state;
        private long create_timestamp;

        public int getAmount() {
            return amount;
        }

        public int getScore() {
            return score;
        }

        public String getState() {
            return state;
        }

        public long getCreate_timestamp() {
            return create_timestamp;
        }
    }
}
