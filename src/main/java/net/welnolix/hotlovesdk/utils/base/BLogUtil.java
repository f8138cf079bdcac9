package net.welnolix.hotlovesdk.utils.base;

import android.util.Log;

/**
 * The app's log, written only in debug builds.
 */
public class BLogUtil {
    private static final String TAG = "hotlove";
    private static boolean debug;

    public static void setDebug(boolean debug) {
        BLogUtil.debug = debug;
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, msg);
        }
    }
}
