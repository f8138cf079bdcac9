package net.welnolix.hotlove.newUi.me.bean;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * One page of the photo banner of my page: a photo of my wall (type 1), or a blank page while
 * there is none (no URL).
 */
public class BannerItem extends BaseEntity {
    private final int id;
    private final int type;
    private final String imageUrl;
    private final String title;

    public BannerItem(int id, int type, String imageUrl, String title) {
        this.id = id;
        this.type = type;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
