package net.welnolix.hotlovesdk.image;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Hears the photos or video picked through GetPhotoActivity.
 */
public interface ImageListCallback {
    void imageList(List<LocalMedia> list);
}
