/*
 * Base feed video player that adds a cover image, a click view and helpers used when a player
 * moves between screens. openDetail saves the playback state, registers this player as the
 * manager's last listener and opens the detail screen with it. createCopy and copyParamsFrom move
 * settings between instances through cloneParams. The setters write the inherited URL, title and
 * cache fields directly.
 */
package net.welnolix.hotlove.views.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.bean.HomeFeed;

public class SwitchVideo extends StandardGSYVideoPlayer {
    ImageView coverImage;
    View clickView;

    /**
     * The state is saved and this player set as the last listener before the detail activity
     * starts. The context must be an Activity for the cast to succeed.
     */
    public void openDetail(HomeFeed dynamic) {
        VideoCache.savePlayState(this);
        getGSYVideoManager().setLastListener(this);
        VideoDetailActivity.start((Activity) getContext(), dynamic, this);
    }


    /**
     * Attaches the texture view, makes this player the manager's current listener, then lets
     * checkoutState sync the UI with the playback state.
     */
    public void initPlayerView() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    public View getViewClick() {
        return clickView;
    }


    public SwitchVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = findViewById(R.id.im_bg);
        // The view returned by getViewClick, so callers can attach their own click handling.
        clickView = findViewById(R.id.view_click);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once the surface has a frame, the thumbnail layout is hidden directly, because
        // setViewShowState refuses to hide it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }

    /**
     * Both the playing URL and the origin URL are set to the same value.
     */
    public void setSwitchUrl(String url) {
        mUrl = url;
        mOriginUrl = url;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail layout are dropped; only VISIBLE gets through.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    public SwitchVideo(Context context) {
        super(context);
    }

    public SwitchVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A non-positive width skips the size override. Frame 1000000 microseconds is the one-second
     * mark, and the placeholder id is also used on error.
     */
    public void loadThumb(String thumUrl, int placeId, int width, int heigh) {
        RequestOptions options = new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(placeId)
                .placeholder(placeId);
        if (width > 0) {
            options.override(width, heigh);
        }
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(options)
                .load(thumUrl)
                .into(coverImage);
    }

    /**
     * Builds a plain SwitchVideo, not a subclass, and copies this player's parameters into it.
     */
    public SwitchVideo createCopy() {
        SwitchVideo switchVideo = new SwitchVideo(getContext());
        cloneParams(this, switchVideo);
        return switchVideo;
    }

    /**
     * The reverse of createCopy: copies the given player's parameters into this one.
     */
    public void copyParamsFrom(SwitchVideo videoPlayer) {
        cloneParams(videoPlayer, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.switch_video;
    }
}
