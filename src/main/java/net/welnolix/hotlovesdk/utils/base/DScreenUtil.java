/*
 * Gives pixel sizes of the screen and converts between pixels, dp and sp. Each conversion reads
 * the current display metrics from the LjUtils context and rounds its result.
 */
package net.welnolix.hotlovesdk.utils.base;

import android.util.DisplayMetrics;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * Screen sizes and unit conversions.
 */
public class DScreenUtil {
    /** The screen's size in pixels, read when the class is first used. */
    public static int screenWidth = metrics().widthPixels;
    /**
     * Like screenWidth, this is fixed once the class is loaded. getDisplayHeight reads the metrics
     * again on every call instead.
     */
    public static int screenHeight = metrics().heightPixels;

    private static DisplayMetrics metrics() {
        return LjUtils.getContext().getResources().getDisplayMetrics();
    }

    public static int px2dip(float px) {
        float density = metrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. For
        // example, 100 px at density 3.0 gives 33.33 + 0.5, which truncates to 33.
        return (int) (px / density + 0.5f);
    }

    public static int dip2px(float dip) {
        // For example, 10 dip at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28 px.
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }
}
