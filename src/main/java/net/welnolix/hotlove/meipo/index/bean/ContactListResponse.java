package net.welnolix.hotlove.meipo.index.bean;

import java.util.List;

/**
 * One page of the people who sent a single a heart, or whom the single was put in contact with.
 */
public class ContactListResponse {
    public int code;
    public String msg;
    List<ContactItem> data;

    public List<ContactItem> getList() {
        return data;
    }

    public static class ContactItem {
        public String user_id;
        public String user_nick;
        public String user_photo;
        public String nete_account;
        public String desc;
    }
}
