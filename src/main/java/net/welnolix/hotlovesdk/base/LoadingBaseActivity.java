package net.welnolix.hotlovesdk.base;

import android.os.Bundle;
import android.view.ViewGroup;

import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;

/**
 * A title-bar screen that loads its data: it shows the layout of getShowView under a loading
 * view and calls loadData; loadData switches to the content, retry or empty view, and a tap on
 * retry calls loadData again.
 */
public abstract class LoadingBaseActivity extends HlTitleBarBaseActivity {
    /** The page's loading/retry views (callers use either name). */
    protected LoadingAndRetryManager mLoadingAndRetryManager;
    protected LoadingAndRetryManager loadingManager;

    public abstract int getShowView();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getShowView());
        ViewGroup root = findViewById(android.R.id.content);
        mLoadingAndRetryManager = new LoadingAndRetryManager(root.getChildAt(0), new Runnable() {
            @Override
            public void run() {
                loadData();
            }
        });
        loadingManager = mLoadingAndRetryManager;
        firstLoad();
    }

    /** The first load, when the page opens. */
    protected void firstLoad() {
        loadData();
    }
}
