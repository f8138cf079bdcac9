/*
 * Shows a short toast of the given text through the LjUtils application context.
 */
package net.welnolix.hotlovesdk.utils.base;

import android.widget.Toast;

import net.welnolix.hotlovesdk.utils.LjUtils;

public class GToastUtils {
    public static void showShortToast(String text) {
        Toast.makeText(LjUtils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
