// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served; the served 2.x
// kernel is built on the old support library, so it can't tell an AndroidX RecyclerView content
// apart): a layout around one scrolling content view. Pulling down at the top starts a refresh;
// scrolling to the end of the content starts a load-more; finishRefresh/finishLoadMore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableLoadMoreSet;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The content asks for the next page when it is scrolled to its end.
        child.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!v.canScrollVertically(1)) {
                    autoLoadMore();
                }
            }
        });
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshListener != null && !refreshing && ev.getY() - downY > touchSlop
                        && (content == null || !content.canScrollVertically(-1))) {
                    dragging = true;
                }
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && content != null) {
                    content.setTranslationY(Math.max(0, ev.getY() - downY) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (ev.getY() - downY) / 2 >= triggerDistance) {
                    autoRefresh();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless setEnableLoadMore said otherwise. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (!enableLoadMoreSet) {
            enableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMoreSet = true;
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh as if pulled (false when one is already running); as in the library, the
     * listener is the one set by the time the refresh begins (the next pass of the main looper).
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    refreshing = false;
                }
            }
        });
        return true;
    }

    private void autoLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || loading || refreshing || noMoreData) {
            return;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMore(SmartRefreshLayout.this);
            }
        });
    }

    /** Ends the refresh; a new refresh starts the paging over, so "no more data" is cleared. */
    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    /** Ends the load-more after delayed ms; with noMoreData no further page is asked for. */
    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
                SmartRefreshLayout.this.noMoreData = noMoreData;
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** Ends the load-more; no further page is asked for until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }
}
