/*
 * Response model with a code, a message and a list of image records, each holding an id and an
 * image_url.
 */
package net.welnolix.hotlove.ui.main.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class ImageEntity extends BaseEntity {

    public int code;
    public String msg;
    public List<DataEntity> data;


    public static class DataEntity extends BaseEntity {

        public int id;
        public String image_url;


    }
}
