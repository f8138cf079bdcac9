package net.welnolix.hotlovesdk.image;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Hears the media picked through GetPhotoActivity.
 */
public interface ImageSelectCallback {
    void imageList(List<LocalMedia> list);
}
