package net.welnolix.hotlove.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scroll view whose head picture (the zoom view) grows when the page is pulled down at its top,
 * and goes back to its height when let go.
 */
public class HeadZoomScrollView extends ScrollView {
    /** How much of the pull goes into the picture's height. */
    private static final float ZOOM_RATIO = 0.4f;

    private View zoomView;
    private int zoomHeight;
    private float startY = -1;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (startY < 0) {
                            startY = ev.getY();
                            zoomHeight = zoomView.getHeight();
                        }
                        float pull = ev.getY() - startY;
                        if (pull > 0) {
                            setZoomHeight(zoomHeight + (int) (pull * ZOOM_RATIO));
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startY >= 0) {
                        setZoomHeight(zoomHeight);
                        startY = -1;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
