// Stand-in for PictureSelector (com.github.LuckSiege, not served): a picked file.
package com.luck.picture.lib.entity;

/**
 * A picked image or video: the path of its file. This stand-in neither crops nor compresses,
 * so the cut and compressed paths are null.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }
}
