package net.welnolix.hotlove.ui.dynamic.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The photos of a user's posts (their URLs), newest first.
 */
public class DynamicPhotoEntity extends BaseEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
