package net.welnolix.hotlove.ui.dynamic.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * One cell of the photo grid of a new post: type 1 is the "add" cell, type 2 a picked image at
 * img (a local path).
 */
public class ReleasePhotoEntity extends BaseEntity {
    private int type;
    private String img;

    public ReleasePhotoEntity(int type, String img) {
        this.type = type;
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
