// Stand-in for GSYVideoPlayer (not served): what the video manager tells the player it serves.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onVideoPause();

    void onVideoResume();
}
