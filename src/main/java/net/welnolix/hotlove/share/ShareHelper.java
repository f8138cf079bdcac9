package net.welnolix.hotlove.share;

import android.app.Activity;
import android.content.Intent;

import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.config.UrlConfig;
import net.welnolix.hotlove.ui.main.love.adapter.ArticleListEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

/**
 * Shares a post through the system's share sheet (the apps that take text): its title, words,
 * picture and link.
 */
public class ShareHelper {
    /** The page of a post: this + the post's id. */
    public static final String POST_URL = "https://share.example/index#/";

    public static void share(Activity activity, NewMainEntity.DataBean post) {
        String photo = post.getImage() != null && !post.getImage().isEmpty()
                ? post.getImage().get(0).getImg_url() : post.getVideoFristFrame();
        share(activity, post.getTitle(), post.getText(), photo, POST_URL + post.get_id());
    }

    public static void share(Activity activity, String title, String description, String photo, String url) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, description, photo, url}) {
            if (!EStringUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }

    /** Invites friends with the user's invitation code (the user id); the callback hears "1" once the share is under way. */
    public static void share(Activity activity, ResultCallback callback) {
        String code = UserPrefs.getUserId();
        share(activity, "邀请你加入热爱", "注册时填写我的邀请码：" + code, null, UrlConfig.inviteUrl + code);
        if (callback != null) {
            callback.onSuccess("1");
        }
    }

    /** An article of the love lessons: its title, words, picture and link. */
    public static void share(Activity activity, ArticleListEntity.DataBean article) {
        share(activity, article.getTitle(), article.getText(), article.getImg(), POST_URL + article.get_id());
    }
}
