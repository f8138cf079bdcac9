package net.welnolix.hotlovesdk.utils.base;

import net.welnolix.hotlovesdk.utils.LjUtils;

/**
 * Screen sizes and unit conversions.
 */
public class DScreenUtil {
    public static int px2dip(float px) {
        float density = LjUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int getDisplayHeight() {
        return LjUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int sp2px(float sp) {
        float scaledDensity = LjUtils.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
