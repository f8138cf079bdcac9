package net.welnolix.hotlove.common;

import android.app.Activity;

import net.welnolix.hotlove.share.ShareHelper;
import sdk.core.base.config.ApiConfig;

/**
 * Shares the web page a screen shows: its "title" and "url" extras.
 */
public class ShareUtils {
    public static void share(Activity activity) {
        ShareHelper.share(activity, activity.getIntent().getStringExtra("title"), null, null,
                activity.getIntent().getStringExtra("url"));
    }

    /** A user's profile; isOwn: the user shares their own. */
    public static void share(Activity activity, boolean isOwn, String photo, String uid) {
        ShareHelper.share(activity, isOwn ? "这是我的热恋主页" : "给你推荐一位热恋用户", null, photo,
                ApiConfig.baseUrl + "/share/home?uid=" + uid);
    }

    /** A matchmaker's page; isOwn: the matchmaker shares their own. */
    public static void share(Activity activity, boolean isOwn, String nick, String photo, String uid) {
        ShareHelper.share(activity, isOwn ? "我是热恋媒婆" + nick : "给你推荐热恋媒婆" + nick, null, photo,
                ApiConfig.baseUrl + "/share/meipo?uid=" + uid);
    }
}
