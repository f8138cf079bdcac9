package net.welnolix.hotlovesdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A fragment that loads its data: it binds the layout of getLayoutId under a loading view, then
 * calls initData (lists and adapters) and initView (the first load); a tap on retry calls
 * initView again.
 */
public abstract class LoadingBaseFragment extends BaseFragment {
    protected LoadingAndRetryManager loadingManager;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        View view = inflater.inflate(getLayoutId(), root, false);
        root.addView(view);
        ButterKnife.bind(this, root);
        loadingManager = new LoadingAndRetryManager(view, new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
