package net.welnolix.hotlove.common;

import android.app.Activity;

import net.welnolix.hotlove.share.ShareHelper;

/**
 * The share buttons of the web pages: an invitation to the app.
 */
public class ShareUtils {

    public static void share(Activity activity) {
        ShareHelper.share(activity, null);
    }
}
