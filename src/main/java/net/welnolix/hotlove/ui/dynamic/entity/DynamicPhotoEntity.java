package net.welnolix.hotlove.ui.dynamic.entity;

import java.util.List;

/**
 * The photos of a user's posts (their URLs), newest first.
 */
public class DynamicPhotoEntity {
    public int code;
    public String msg;
    List<String> data;

    public List<String> getData() {
        return data;
    }
}
