/*
 * Uses the platform horizontal progress-bar style with a fixed maximum of 100, so a progress value
 * reads directly as a percentage.
 */
package net.welnolix.hotlovesdk.views.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar of a percentage (0 to 100).
 */
public class BGAProgressBar extends ProgressBar {

    public BGAProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
