package net.welnolix.hotlovesdk.utils;

import android.view.View;

import net.welnolix.hotlovesdk.utils.base.LUItools;

/** View animations. */
public class AnimUtils {
    /** The scan line moving up and down over the face frame, until the screen goes. */
    public static void startScan(View scanLine) {
        LUItools.setxyScan(scanLine);
    }
}
