package net.welnolix.hotlove.ui.home.adpter;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Holds one image's id and URL as public strings, null until assigned.
 */
public class PhotoEntity extends BaseEntity {
    public String image_id;
    public String image_url;
}
