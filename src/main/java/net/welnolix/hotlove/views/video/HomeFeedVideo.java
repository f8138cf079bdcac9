/*
 * Feed video player built on SwitchVideo that adds a thumbnail from a video frame and a countdown
 * of remaining time. It hides the bottom controls and start button while preparing and playing,
 * unless the user has tapped the player or started dragging the seek bar. The thumbnail URL and
 * placeholder are stored so the fullscreen copy can reload the same thumbnail. On mobile data a
 * dialog asks before playback starts.
 */
package net.welnolix.hotlove.views.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import lib.common.base.callback.ResultCallback;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;

public class HomeFeedVideo extends SwitchVideo {
    /**
     * Glide loads the video frame into this view; it is looked up in init.
     */
    ImageView thumbImage;


    /**
     * Kept from the last loadThumb call so startWindowFullscreen can load the same thumbnail on
     * the new player.
     */
    String videoUrl;
    int placeholderResId;
    TextView durationText;
    /**
     * Set true by a tap toggle or a seek-bar drag and reset in changeUiToNormal. While it is
     * false, the playing and buffering states hide the controls.
     */
    protected boolean userInteracting;

    public HomeFeedVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    /**
     * Glide's frame option is in microseconds, so 1000000 takes the frame at one second in. A
     * non-positive width skips the size override and loads at the view's size. The duration label
     * is set from getDuration at load time.
     */
    @Override
    public void loadThumb(String videoUrl, int placeholderResId, int width, int height) {
        this.videoUrl = videoUrl;
        this.placeholderResId = placeholderResId;
        RequestOptions options = new RequestOptions()
                .frame(1000000L)
                .centerCrop()
                .error(placeholderResId)
                .placeholder(placeholderResId);
        if (width > 0) {
            options.override(width, height);
        }
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(options)
                .load(videoUrl)
                .into(thumbImage);
        // Before playback this shows the total duration; setProgressAndTime later replaces it with
        // the remaining time.
        durationText.setText(CommonUtil.stringForTime(getDuration()));
    }

    /**
     * Attaches the texture view, makes this player the manager's listener, then syncs the UI with
     * checkoutState.
     */
    @Override
    public void initPlayerView() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        userInteracting = false;
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!userInteracting) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userInteracting) {
            setViewShowState(mBottomContainer, View.INVISIBLE);
            setViewShowState(mStartButton, View.INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The preparing state hides the controls whether or not the user has interacted.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        durationText = findViewById(R.id.video_time);
        // The thumbnail layout is forced visible only when the state is -1, 0 or 7.
        if (mThumbImageViewLayout != null) {
            if (mCurrentState == -1
                    || mCurrentState == 0
                    || mCurrentState == 7) {
                mThumbImageViewLayout.setVisibility(View.VISIBLE);
            }
        }
        //这里这个view点击无效过滤掉 改成view去模拟点击
        findViewById(R.id.video_click).setOnClickListener(v -> {
        });
    }


    @Override
    protected void onClickUiToggle() {
        // In a locked fullscreen, a tap only reveals the lock button, without toggling the UI or
        // marking the user as interacting.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        userInteracting = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracting = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Once the surface has a frame, the thumbnail layout is hidden by a direct visibility
        // call. That bypasses the filter in setViewShowState.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean punch) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, punch);
        // Shows time left rather than elapsed time: totalTime 60000 with currentTime 15000 passes
        // 45000 to stringForTime.
        durationText.setText(CommonUtil.stringForTime(totalTime - currentTime));
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The thumbnail layout can only be made visible through this method; any request to hide
        // it here is ignored.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small-window player has its start button hidden, and the reference is cleared on
        // that copy only.
        HomeFeedVideo veidoPlayer = (HomeFeedVideo) super.showSmallVideo(size, actionBar, statusBar);
        veidoPlayer.mStartButton.setVisibility(GONE);
        veidoPlayer.mStartButton = null;
        return veidoPlayer;
    }


    @Override
    protected void showWifiDialog() {
        // When NetworkUtils reports no available network, playback starts without the dialog.
        // Otherwise the dialog is shown, and playback starts only if the callback receives "1".
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        MDialogTools.choseNodissThirdDialog((Activity) mContext, "继续播放", "停止播放", "", "您当前正在使用移动网络，继续播放将消耗流量", new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                if ("1".equals(data)) {
                    startPlayLogic();
                }
            }
        });
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Width 0 makes loadThumb skip the size override on the fullscreen player.
        HomeFeedVideo videoPlayer = (HomeFeedVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayer.loadThumb(videoUrl, placeholderResId, 0, 0);
        return videoPlayer;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // After preparation the controls are hidden whether or not the user has interacted, and
        // the thin bottom progress bar is shown in their place.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    /**
     * Returning true tells the base player to treat this video as vertical when going fullscreen.
     */
    @Override
    public boolean isVerticalFullByVideoSize() {
        return true;
    }


    public HomeFeedVideo(Context context) {
        super(context);
    }

    public HomeFeedVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_feed_video_layout;
    }
}
