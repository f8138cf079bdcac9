package net.welnolix.hotlove.share;

import android.app.Activity;
import android.content.Intent;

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
}
