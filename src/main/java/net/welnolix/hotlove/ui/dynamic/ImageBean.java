/*
 * Holds the width, height and image URL of one picture, set together by the constructor. The
 * getters and setters only wrap the same three public fields, so either way of access reads and
 * changes the same values.
 */
package net.welnolix.hotlove.ui.dynamic;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class ImageBean extends BaseEntity {
    /**
     * ReleasePhotoActivity serializes these objects with Gson, so these field names become the
     * JSON keys.
     */
    public int img_width;
    public int img_high;
    public String img_url;

    public ImageBean(int img_width, int img_high, String img_url) {
        this.img_width = img_width;
        this.img_high = img_high;
        this.img_url = img_url;
    }

    public int getHight() {
        return img_high;
    }

    public String getImageUrl() {
        return img_url;
    }

    public int getWight() {
        return img_width;
    }

    public void setHight(int img_high) {
        this.img_high = img_high;
    }

    public void setImageUrl(String img_url) {
        this.img_url = img_url;
    }

    public void setWight(int img_width) {
        this.img_width = img_width;
    }
}
