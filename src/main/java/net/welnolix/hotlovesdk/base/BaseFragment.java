package net.welnolix.hotlovesdk.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's fragments: the context of the screen it is attached to and the routing helper.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /** The page name that analytics report for this fragment. */
    public abstract String getUmengPageName();

    public void pageGo(String path) {
        ARouter.getInstance().build(path).navigation(getActivity());
    }
}
