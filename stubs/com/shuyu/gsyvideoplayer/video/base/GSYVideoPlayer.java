// Stand-in for GSYVideoPlayer (not served): a video view playing its URL with Android's MediaPlayer.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A video view: setUp gives it its URL, a tap plays it on the shared player, and pause/resume
 * follow the screen.
 */
public abstract class GSYVideoPlayer extends FrameLayout {
    protected String mUrl;
    protected String mTitle;
    protected boolean mPlaying;

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        });
    }

    /** Stops whatever video is playing. */
    public static void releaseAllVideos() {
        GSYVideoManager.instance().releaseMediaPlayer();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mPlaying = false;
        return true;
    }

    public String getPlayUrl() {
        return mUrl;
    }

    /** Plays the URL set up from its start. */
    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        releaseAllVideos();
        try {
            android.media.MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
            player.setDataSource(mUrl);
            player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(android.media.MediaPlayer mp) {
                    mp.start();
                }
            });
            player.prepareAsync();
            mPlaying = true;
        } catch (Exception e) {
            mPlaying = false;
        }
    }

    public void onVideoPause() {
        android.media.MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        try {
            if (mPlaying && player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            // another view has taken the player since
            mPlaying = false;
        }
    }

    public void onVideoResume() {
        android.media.MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        try {
            if (mPlaying && !player.isPlaying()) {
                player.start();
            }
        } catch (IllegalStateException e) {
            mPlaying = false;
        }
    }
}
