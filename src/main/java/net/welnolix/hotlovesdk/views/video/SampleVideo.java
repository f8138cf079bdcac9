/*
 * A StandardGSYVideoPlayer with nothing added; its only constructor takes attributes, as inflation
 * from XML requires.
 */
package net.welnolix.hotlovesdk.views.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The profile's video view.
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
