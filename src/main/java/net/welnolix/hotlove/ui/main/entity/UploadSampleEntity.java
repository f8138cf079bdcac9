/*
 * One sample record of like, self and url strings; UploadLikeImageHeadActivity sets like and self
 * to "1" and url to the uploaded address before serializing a list of these.
 */
package net.welnolix.hotlove.ui.main.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class UploadSampleEntity extends BaseEntity {

    private String like;
    private String self;
    private String url;

    public String getLike() {
        return like;
    }

    public String getSelf() {
        return self;
    }

    public String getUrl() {
        return url;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
