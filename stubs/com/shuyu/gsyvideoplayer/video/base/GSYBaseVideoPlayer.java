// Stand-in for GSYVideoPlayer (not served): the player view, its states and controls, full screen
// and the small window. It does not decode: "preparing" loads the media from its URL (or file) on
// a thread, and the player plays once the whole media has arrived, or shows the error state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** The id of the player that fills the screen. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mCache;
    protected String mTitle = "";
    protected String mUrl;
    protected String mOriginUrl;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected int mDuration;
    protected View mStartButton;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ImageView mLockScreen;
    protected ProgressBar mBottomProgressBar;
    protected VideoAllCallBack mVideoAllCallBack;

    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer originPlayer;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout of the controls; it names its views with the library's ids (start, thumb ...). */
    public int getLayoutId() {
        // Returns 0, so nothing is inflated unless a subclass overrides it; the library's standard
        // player supplies its own control layout.
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start");
        mBottomContainer = find("layout_bottom");
        mThumbImageViewLayout = find("thumb");
        mLockScreen = find("lock_screen");
        mBottomProgressBar = find("bottom_progressbar");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mOriginUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getDuration() {
        // Nothing here sets mDuration, so this stays 0 unless a subclass sets it; the library
        // reports the media's length.
        return mDuration;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The player on screen: the full-screen copy while there is one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mUrl != null && mUrl.startsWith("http") && !NetworkUtils.isWifiConnected(mContext)) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
        }
    }

    /** Asked before playing over a mobile network; here it plays. */
    protected void showWifiDialog() {
        // The library asks the user in a dialog before going on over a mobile network; this calls
        // straight through.
        startPlayLogic();
    }

    /** Takes the manager from the player that played before and loads the media. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYMediaPlayerListener before = manager.listener();
        if (before != null && before != this) {
            before.onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        final String url = mUrl;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final boolean loaded = load(url);
            main.post(() -> {
                if (mCurrentState != CURRENT_STATE_PREPAREING || url == null || !url.equals(mUrl)) {
                    return;
                }
                if (loaded) {
                    onPrepared();
                } else {
                    setStateAndUi(CURRENT_STATE_ERROR);
                }
            });
        }, "gsy-load").start();
    }

    private static boolean load(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            InputStream in;
            HttpURLConnection connection = null;
            if (url.startsWith("http")) {
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() != 200) {
                    return false;
                }
                in = connection.getInputStream();
            } else {
                in = new FileInputStream(new File(url.startsWith("file://") ? url.substring(7) : url));
            }
            long size = 0;
            byte[] buffer = new byte[8192];
            try (InputStream closed = in) {
                for (int n; (n = closed.read(buffer)) > 0; ) {
                    size += n;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return size > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        onSurfaceUpdated(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        // The seek flag is ignored; the library, given true, seeks back to where playback paused.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
            case CURRENT_STATE_ERROR:
                setViewShowState(mStartButton, VISIBLE);
                break;
            // Auto-complete and unknown states change no views here, while the library has its own
            // controls for the completed state.
            default:
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A tap on the player shows or hides its controls. */
    protected void onClickUiToggle() {
        if (mBottomContainer != null) {
            setViewShowState(mBottomContainer, mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

    /** The first picture of the media is up. */
    public void onSurfaceUpdated(Surface surface) {
    }

    protected void setProgressAndTime(int progress, int secProgress, int currentTime, int totalTime, boolean forceChange) {
        // Only the bottom bar's progress is set; the library also moves the seek bar, buffered
        // progress and time labels.
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
    }

    public boolean isVerticalFullByVideoSize() {
        // Always false here; the library answers from the video's width and height, which are
        // never known without decoding.
        return false;
    }

    /** The view the video would be drawn on; nothing is drawn here. */
    protected void addTextureView() {
    }

    /** Shows the controls of the state the player is in (after the player was moved). */
    protected void checkoutState() {
        if (mCurrentState >= 0) {
            setStateAndUi(mCurrentState);
        }
    }

    protected static void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mDuration = from.mDuration;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mCurrentState = from.mCurrentState;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen() && fullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullPlayer != null) {
            fullPlayer.clearFullscreenLayout();
        }
    }

    /** A copy of this player, of the same class, that fills the screen and plays on. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored; the library hides those bars for full
        // screen when they are true.
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYBaseVideoPlayer full = copy(context, true);
        full.setId(FULLSCREEN_ID);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        full.originPlayer = this;
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(full);
        full.checkoutState();
        return full;
    }

    /** Closes full screen: the player it came from takes the state and plays on. */
    public void clearFullscreenLayout() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        GSYBaseVideoPlayer origin = originPlayer;
        if (origin != null) {
            cloneParams(this, origin);
            origin.fullPlayer = null;
            getGSYVideoManager().setListener(origin);
            getGSYVideoManager().setLastListener(null);
            origin.checkoutState();
        }
        originPlayer = null;
    }

    /** A copy of this player in a small window at the screen's bottom right. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        GSYBaseVideoPlayer small = copy(getContext(), false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.x, size.y);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        content.addView(small, params);
        getGSYVideoManager().setLastListener(this);
        getGSYVideoManager().setListener(small);
        small.checkoutState();
        return small;
    }

    private GSYBaseVideoPlayer copy(Context context, boolean full) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(context, full);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " has no (Context, Boolean) constructor", e);
        }
        cloneParams(this, copy);
        return copy;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The seek-bar callbacks are empty, so dragging seeks nowhere; the library seeks to the
     * dragged position when the drag ends.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
