package net.welnolix.hotlove.newUi.me.bean;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * A photo a user liked (the type of person they like): the photo and whose post it is from.
 */
public class LikeEntity extends BaseEntity {
    private String userId;
    private String userNick;
    private String url;

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUrl() {
        return url;
    }
}
