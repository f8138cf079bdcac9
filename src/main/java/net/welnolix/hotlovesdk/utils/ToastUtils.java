/*
 * Forwards to GToastUtils' short toast; the text passes through unchanged.
 */
package net.welnolix.hotlovesdk.utils;

import net.welnolix.hotlovesdk.utils.base.GToastUtils;

/**
 * A short toast.
 */
public class ToastUtils {

    public static void show(String text) {
        GToastUtils.showShortToast(text);
    }
}
