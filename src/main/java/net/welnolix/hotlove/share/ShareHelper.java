package net.welnolix.hotlove.share;

import android.app.Activity;
import android.content.Intent;

import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.config.UrlConfig;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

/**
 * Shares a page through the apps of the device (the system's share sheet): its title,
 * description and link. The share SDK's own platforms are outside services.
 */
public class ShareHelper {

    /** Shares a page; the image (a URL) goes with the text for the apps that show one. */
    public static void share(Activity activity, String title, String description, String imageUrl, String url) {
        StringBuilder text = new StringBuilder();
        if (!EStringUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(url);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!EStringUtils.isEmpty(imageUrl)) {
            send.putExtra("imageUrl", imageUrl);
        }
        activity.startActivity(Intent.createChooser(send, title));
    }

    /** Invites friends with the user's invitation code (the user id); the callback hears "1" once the share is under way. */
    public static void share(Activity activity, ResultCallback callback) {
        String code = UserPrefs.getString("UserData_uid");
        share(activity, "邀请你加入热爱", "注册时填写我的邀请码：" + code, null, UrlConfig.inviteUrl + code);
        if (callback != null) {
            callback.onSuccess("1");
        }
    }
}
