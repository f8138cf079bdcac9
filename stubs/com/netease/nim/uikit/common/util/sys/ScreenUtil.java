// Stand-in for the NetEase NIM UIKit (not served): its screen-size helper.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
