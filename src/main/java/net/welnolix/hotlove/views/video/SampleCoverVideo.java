package net.welnolix.hotlove.views.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a video row of the feed: a HomeFeedVideo (cover from the video's first frame,
 * time left, controls hidden while it plays).
 */
public class SampleCoverVideo extends HomeFeedVideo {
    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
