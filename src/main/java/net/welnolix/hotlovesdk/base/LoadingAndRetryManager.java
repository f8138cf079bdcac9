/*
 * Wraps a page's content view in a frame stacked with three state views and switches which of the
 * four is visible. The constructor moves content into the frame in its old place, adds the
 * loading, retry and empty views over it and starts in the loading state; the show methods then
 * switch between them, and a tap on the retry view switches to loading before it runs the page's
 * retry.
 */
package net.welnolix.hotlovesdk.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Lays a page's content in a frame with a loading, a retry and an empty view, and shows one of
 * the four; a tap on the retry view runs the page's retry.
 */
public class LoadingAndRetryManager {
    private final View content;
    private final View loadingView;
    private final View retryView;
    private final View emptyView;

    /** Puts a frame in content's place in its parent (content must have one). */
    public LoadingAndRetryManager(View content, final Runnable retry) {
        this.content = content;
        Context context = content.getContext();
        ViewGroup parent = (ViewGroup) content.getParent();
        // The frame takes content's index and layout params, so the page keeps its layout around
        // it, while content itself then fills the frame.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        FrameLayout frame = new FrameLayout(context);
        parent.addView(frame, index, params);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout loading = new FrameLayout(context);
        loading.addView(new ProgressBar(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView = loading;
        retryView = message(context, "加载失败，点击重试");
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown first, so the page is already in the loading state when the
                // retry later calls showContent, showRetry or showEmpty.
                showLoading();
                retry.run();
            }
        });
        emptyView = message(context, "暂无数据");
        // Added after content, so each of these lies above it in the frame.
        for (View view : new View[]{loadingView, retryView, emptyView}) {
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showLoading();
    }

    private static TextView message(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void show(View shown) {
        for (View view : new View[]{content, loadingView, retryView, emptyView}) {
            // Every other view becomes GONE rather than INVISIBLE, so exactly one of the four is
            // on screen at a time.
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showRetry() {
        show(retryView);
    }

    public void showContent() {
        show(content);
    }

    public void showEmpty() {
        show(emptyView);
    }
}
