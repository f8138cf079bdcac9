package net.welnolix.hotlove.newUi.me.bean;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The user whose page is shown: nickname and photo.
 */
public class UserHomeInfo extends BaseEntity {
    public String user_id;
    public String user_nick;
    public String user_photo;
}
