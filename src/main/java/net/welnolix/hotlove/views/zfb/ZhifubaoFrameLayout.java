/*
 * Paints three circles spreading from the centre beneath the children. start() runs an endless
 * 3-second linear animator that moves phase from 0 to 1 and invalidates the view, and onDraw
 * offsets each ripple by a third of a cycle. Detaching cancels and drops the animator, so start()
 * must be called again after the view is reattached.
 */
package net.welnolix.hotlove.views.zfb;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A frame whose content sits in the middle of ripples spreading out from its centre, fading as
 * they grow (the "searching" look); start() sets them going until the view leaves the window.
 */
public class ZhifubaoFrameLayout extends FrameLayout {
    private static final int RIPPLES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public ZhifubaoFrameLayout(Context context) {
        this(context, null);
    }

    public ZhifubaoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and without this call the ripples would never be
        // drawn.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#FF6A8E"));
    }

    public void start() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RIPPLES; i++) {
            // The ripples are spaced a third of a cycle apart: at phase 0.8 they sit at 0.8, 0.133
            // and 0.467 of the largest radius.
            float progress = (phase + (float) i / RIPPLES) % 1f;
            // Opacity falls as a ripple grows: progress 0.8 gives alpha 51, so each ripple has
            // faded out by the time it wraps back to the centre.
            paint.setAlpha((int) (255 * (1f - progress)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
