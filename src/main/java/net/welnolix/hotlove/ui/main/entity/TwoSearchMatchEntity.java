package net.welnolix.hotlove.ui.main.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The answer of a map search: the users found, each with a location, and the IM account picked
 * among them.
 */
public class TwoSearchMatchEntity extends BaseEntity {

    public int code;
    public String nete_account;
    public List<DateEntity> data;

    public List<DateEntity> getData() {
        return data;
    }

    public static class DateEntity extends BaseEntity {
        public double latitude;
        public double longitude;
        public String photo;
        public String usernick;

        public String getUsernick() {
            return usernick;
        }
    }
}
