package net.welnolix.hotlovesdk.utils.glide;

import com.bumptech.glide.Glide;

import java.util.Locale;

import net.welnolix.hotlovesdk.utils.CacheManager;
import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * The size of Glide's disk cache of images, and its clearing.
 */
public class GlideCatchUtil {
    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /** The cache's size, for example "0.0B", "12.3KB" or "4.5MB". */
    public String getCacheSize() {
        double size = CacheManager.sizeOf(Glide.getPhotoCacheDir(LjUtils.getContext()));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Clears the disk cache on a thread of its own (Glide does not allow it on the main thread). */
    public void clearCacheDiskSelf() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(LjUtils.getContext()).clearDiskCache();
            }
        }).start();
    }
}
