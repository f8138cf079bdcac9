package net.welnolix.hotlovesdk.utils;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

/**
 * The app's debug log (BLogUtil's), under the names its callers use.
 */
public class Logger {
    public static void log(String msg) {
        BLogUtil.i(msg);
    }

    public static void d(String msg) {
        BLogUtil.i(msg);
    }

    public static void debug(String msg) {
        BLogUtil.i(msg);
    }
}
