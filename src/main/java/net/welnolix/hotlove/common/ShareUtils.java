package net.welnolix.hotlove.common;

import android.app.Activity;
import android.content.Intent;

import sdk.core.base.config.ApiConfig;

/**
 * Shares a profile through the apps of the device that take text (the system's share sheet): a
 * line about the user and the link of the profile's web page on the app's server.
 */
public class ShareUtils {

    /** isOwn: the user shares their own profile. */
    public static void share(Activity activity, boolean isOwn, String photo, String uid) {
        String link = ApiConfig.baseUrl + "/share/home?uid=" + uid;
        String text = (isOwn ? "这是我的热恋主页，来看看吧：" : "给你推荐一位热恋用户：") + link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.putExtra(Intent.EXTRA_SUBJECT, photo);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** A matchmaker's page: the nick goes into the line shared. */
    public static void share(Activity activity, boolean isOwn, String nick, String photo, String uid) {
        String link = ApiConfig.baseUrl + "/share/meipo?uid=" + uid;
        String text = (isOwn ? "我是热恋媒婆" + nick + "，来看看我的单身团：" : "给你推荐热恋媒婆" + nick + "：") + link;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        send.putExtra(Intent.EXTRA_SUBJECT, photo);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
