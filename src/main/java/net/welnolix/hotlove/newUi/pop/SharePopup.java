package net.welnolix.hotlove.newUi.pop;

import android.app.Activity;

import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlove.share.ShareHelper;

/**
 * Offers the post to the apps that share (the system's share sheet).
 */
public class SharePopup {
    private final Activity activity;
    private final HomeFeed homeFeed;

    public SharePopup(Activity activity, HomeFeed homeFeed) {
        this.activity = activity;
        this.homeFeed = homeFeed;
    }

    public void show() {
        String photo = homeFeed.getImage() == null || homeFeed.getImage().isEmpty()
                ? homeFeed.getVideoFirstFrame() : homeFeed.getImage().get(0).getImg_url();
        ShareHelper.share(activity, homeFeed.getTitle(), homeFeed.getDescription(), photo,
                ShareHelper.POST_URL + homeFeed.getId());
    }
}
