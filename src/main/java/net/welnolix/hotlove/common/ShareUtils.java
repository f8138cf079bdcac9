package net.welnolix.hotlove.common;

import android.app.Activity;

import net.welnolix.hotlove.share.ShareHelper;

/**
 * Shares the web page a screen shows: its "title" and "url" extras.
 */
public class ShareUtils {
    public static void share(Activity activity) {
        ShareHelper.share(activity, activity.getIntent().getStringExtra("title"), null, null,
                activity.getIntent().getStringExtra("url"));
    }
}
