/*
 * Entity holding an image's id, URL and type; two entities count as equal when their image URLs
 * match, and otherwise the base class's equality decides.
 */
package net.welnolix.hotlove.ui.personal.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * 图片id的基类
 */
public class ImagesBaseEntity extends BaseEntity {

    public int id;
    public String image_url;
    public int type;

    @Override
    public boolean equals(Object o) {
        if (image_url == null) return false;
        ImagesBaseEntity s = (ImagesBaseEntity) o;
        if (this.image_url.equals(s.image_url)) {
            return true;
        }
        return super.equals(o);
    }
}
