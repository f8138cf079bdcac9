/*
 * Keeps at most one status view inside the content frame. Each state call removes the previous
 * status view and adds a new one that fills the frame, while showContent only removes it so the
 * page's own children show again. The empty and error views get the reload listener passed to the
 * constructor.
 */
package net.welnolix.hotlove.newUi.pageStatus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lays the loading, empty and error views over a page's content frame; a tap on the empty or
 * error view reloads.
 */
public class DefaultStatusHandler implements StatusHandler {
    private final FrameLayout content;
    private final View.OnClickListener reloadListener;
    private View statusView;

    public DefaultStatusHandler(FrameLayout content, View.OnClickListener reloadListener) {
        this.content = content;
        this.reloadListener = reloadListener;
    }

    /**
     * statusView is the only view this class adds to the frame. Removing it first stops overlays
     * from stacking, and passing null leaves none.
     */
    private void show(View view) {
        if (statusView != null) {
            content.removeView(statusView);
        }
        statusView = view;
        if (view != null) {
            content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void showContent() {
        show(null);
    }

    @Override
    public void showEmpty() {
        // A new view is built on each call, so repeated calls replace the overlay rather than
        // reuse it.
        EmptyView view = new EmptyView(content.getContext());
        view.setLoadingListener(reloadListener);
        show(view);
    }

    @Override
    public void showError() {
        ErrorView view = new ErrorView(content.getContext());
        view.setLoadingListener(reloadListener);
        show(view);
    }

    @Override
    public void showPageLoading() {
        show(new LoadingView(content.getContext()));
    }
}
