/*
 * WebView subclass that keeps a thin horizontal ProgressBar as a child view and reports three
 * things to optional listeners: loading progress, scroll moves and changes in content height.
 * Content height is measured in both draw and onLayout and compared with the cached contentHeight;
 * a mismatch fires the height listener with the old and new values, then updates the cache.
 * loadUrl resets the bar position and the cached height for real page loads. onScrollChanged moves
 * the bar with the scroll offset. Progress only arrives when a caller passes it to updateProgress.
 */
package net.welnolix.hotlove.newUi.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import net.welnolix.hotlove.R;

public class ProgressWebView extends WebView {
    /**
     * Created by every constructor, so the other methods use it without a null check.
     */
    private ProgressBar initProgressBar;
    private ScrollChangeListener scrollListener;
    private ContentHeightChangeListener contentHeightListener;
    private ProgressChangeListener progressListener;
    /**
     * Last height reported to the height listener. It is 0 after construction and after each
     * non-script load, so the first measurement is reported as a change from 0.
     */
    private int contentHeight;
    /**
     * Set only by disableProgress; nothing in this class sets it back to false.
     */
    private boolean progressDisabled = false;
    private void initProgressBar(Context context) {
        initProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 4 pixels high, since this constructor takes pixel values, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 4);
        initProgressBar.setLayoutParams(params);
        Drawable drawable = context.getResources().getDrawable(R.drawable.web_progress_bar_states); //drawable资源
        initProgressBar.setProgressDrawable(drawable);
        // Because WebView is an AbsoluteLayout, addView turns these params into
        // AbsoluteLayout.LayoutParams, which lets loadUrl and onScrollChanged cast them.
        this.addView(initProgressBar);
    }
    public ProgressWebView(Context context) {
        super(context);
        initProgressBar(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int height = getRealContentHeight(); //获取内容高度
        // The comparison fires the listener only on a real change: a range going from 800 to 1200
        // calls onContentHeightChanged(800, 1200) once, and later draws at 1200 stay silent.
        if (height != contentHeight) {
            //如果高度发生变化,回调对应监听
            if (contentHeightListener != null) {
                contentHeightListener.onContentHeightChanged(contentHeight, height);
            }
            contentHeight = height;
        }
    }

    /**
     * 获取webView展开高度
     */
    public int getRealContentHeight() {
        // computeVerticalScrollRange gives the full scrollable height of the page, not the view's
        // height on screen.
        return computeVerticalScrollRange();
    }

    @Override
    public void loadUrl(String url) {
        //如果不是执行js,则重置进度条位置和内容高度
        if (!url.startsWith("javascript:")) {
            // A javascript: URL runs script in the current page, so the bar and the cached height
            // are kept. Any other URL loads a new page, so the bar goes back to the top and the
            // cache drops to 0.
            AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) initProgressBar.getLayoutParams();
            layoutParams.y = 0;
            initProgressBar.setLayoutParams(layoutParams);
            contentHeight = 0;
        }
        super.loadUrl(url);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getRealContentHeight(); //获取内容高度
        // Same check as in draw. Whichever pass sees the new height first reports it, and updating
        // the cache stops the other pass from reporting it again.
        if (height != contentHeight) {
            //如果高度发生变化,回调对应监听
            if (contentHeightListener != null) {
                contentHeightListener.onContentHeightChanged(contentHeight, height);
            }
            contentHeight = height;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //设置进度条布局对应移动
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) initProgressBar.getLayoutParams();
        // The bar is placed at the scroll offset so that it stays at the top-left of the visible
        // area while the content scrolls.
        layoutParams.x = l;
        layoutParams.y = t;
        initProgressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener runs after the bar has moved and after super has handled the scroll.
        if (scrollListener != null) {
            scrollListener.onWebScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setOnContentHeightChangeListener(ContentHeightChangeListener onHeightChangeListener) {
        this.contentHeightListener = onHeightChangeListener;
    }

    public void setOnScrollChangeListener(ScrollChangeListener onScrollChangeListener) {
        this.scrollListener = onScrollChangeListener;
    }

    public void setProgressChangeListener(ProgressChangeListener onProgressChangeListener) {
        this.progressListener = onProgressChangeListener;
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgressBar(context);
    }

    public void updateProgress(int progress) {
        // The listener is notified before the disabled check, so it still gets every value when
        // the bar is disabled.
        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
        if (progressDisabled) {
            //如果禁用了进度条,则直接隐藏
            initProgressBar.setVisibility(GONE);
        } else {
            //否则刷新进度条
            if (progress == 100) {
                // 100 hides the bar. Any lower value shows it again, so it comes back when the
                // next load reports progress below 100.
                initProgressBar.setVisibility(GONE);
            } else {
                if (initProgressBar.getVisibility() == GONE) {
                    initProgressBar.setVisibility(VISIBLE);
                }
                initProgressBar.setProgress(progress);
            }
        }
    }

    public void disableProgress() {
        progressDisabled = true;
    }

    public interface ScrollChangeListener {
        void onWebScrolled(View v, int scrollX, int scrollY, int oldx, int oldy);
    }

    public interface ContentHeightChangeListener {
        /**
         * contentHeight is the previously cached value (0 after a page load); newContentHeight is
         * the height just measured.
         */
        void onContentHeightChanged(int contentHeight, int newContentHeight);
    }

    public interface ProgressChangeListener {
        void onProgressChanged(int progress);
    }
}
