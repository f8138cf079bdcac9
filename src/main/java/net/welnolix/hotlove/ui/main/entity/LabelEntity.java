/*
 * Response model for label choices: a code, a message and a DataBean holding two separate lists,
 * hobby labels and live labels. Every field is private and is reached only through plain getters
 * and setters. No getter creates a default value, so a field that was never set reads as null or
 * 0.
 */
package net.welnolix.hotlove.ui.main.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class LabelEntity extends BaseEntity {


    private int code;
    /**
     * Stays null until it is set, so callers of getData must handle null.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the two label lists. getHobby and getLive return the stored lists themselves, null
     * when unset, so changes made to a returned list show up here.
     */
    public static class DataBean extends BaseEntity {
        private List<HobbyBean> hobby;
        private List<LiveBean> live;

        public List<HobbyBean> getHobby() {
            return hobby;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public void setHobby(List<HobbyBean> hobby) {
            this.hobby = hobby;
        }

        public void setLive(List<LiveBean> live) {
            this.live = live;
        }

        /**
         * One hobby label: an id, a label_name, and the ints label_mode, label_type and select,
         * which all read 0 until set.
         */
        public static class HobbyBean extends BaseEntity {


            private int id;
            private int label_mode;
            private String label_name;
            private int label_type;
            /**
             * Stored as an int, not a boolean, so any value put in is read back unchanged.
             */
            private int select;

            public int getId() {
                return id;
            }

            public int getLabel_mode() {
                return label_mode;
            }

            public String getLabel_name() {
                return label_name;
            }

            public int getLabel_type() {
                return label_type;
            }

            public int getSelect() {
                return select;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLabel_mode(int label_mode) {
                this.label_mode = label_mode;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public void setLabel_type(int label_type) {
                this.label_type = label_type;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }

        /**
         * Has the same five fields and accessors as HobbyBean but is a separate type, so an edit
         * to one does not carry over and neither list can hold the other's items.
         */
        public static class LiveBean extends BaseEntity {


            private int id;
            private int label_mode;
            private String label_name;
            private int label_type;
            private int select;

            public int getId() {
                return id;
            }

            public int getLabel_mode() {
                return label_mode;
            }

            public String getLabel_name() {
                return label_name;
            }

            public int getLabel_type() {
                return label_type;
            }

            public int getSelect() {
                return select;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLabel_mode(int label_mode) {
                this.label_mode = label_mode;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public void setLabel_type(int label_type) {
                this.label_type = label_type;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }
}
