// Stand-in for GSYVideoPlayer (not served): the one media player of the app, Android's MediaPlayer.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

/**
 * Holds the one MediaPlayer that the video views play with.
 */
public class GSYVideoManager {
    private static GSYVideoManager instance;
    private MediaPlayer mediaPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /** Stops and frees the player; the next getMediaPlayer makes a new one. */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
