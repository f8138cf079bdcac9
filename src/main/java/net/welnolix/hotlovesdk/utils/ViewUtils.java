package net.welnolix.hotlovesdk.utils;

import android.view.View;

/**
 * Set-up of the bars that stay over a scrolling page.
 */
public class ViewUtils {

    /** The bottom bar: drawn over the page content. */
    public static void setupView(View bottomBar) {
        bottomBar.bringToFront();
    }

    /** The title bar: drawn over the page content. */
    public static void setupTitle(View titleBar) {
        titleBar.bringToFront();
    }
}
