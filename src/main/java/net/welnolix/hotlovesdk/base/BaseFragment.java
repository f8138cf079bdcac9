package net.welnolix.hotlovesdk.base;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.views.dialog.SimpleArcDialog;

/**
 * Base of the app's fragments: the host context, and the routing, web-page and loading-dialog
 * helpers of BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    /** The host activity, from onAttach (callers use either name). */
    protected Context mContext;
    protected Context context;
    protected SimpleArcDialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    /** The page name that analytics report for this fragment. */
    public String getUmengPageName() {
        return getClass().getSimpleName();
    }

    public void pageGo(String path) {
        ARouter.getInstance().build(path).navigation(getActivity());
    }

    public Postcard pagePostcardGo(String path) {
        return ARouter.getInstance().build(path);
    }

    /**
     * Opens a route with the user's matchmaker state ("book"), the matchmaker's nick ("nick") and
     * the tab to show ("index").
     */
    public void pageBookGoWithIndex(String path, int book, String nick, int index) {
        ARouter.getInstance().build(path)
                .withInt("book", book)
                .withString("nick", nick)
                .withInt("index", index)
                .navigation(getActivity());
    }

    /** Opens a web page with its title; type 1 gives the page a share button. */
    public void h5GoWithType(int type, String title, String url) {
        ARouter.getInstance().build("/persional/H5Activity_url")
                .withInt("type", type)
                .withString("title", title)
                .withString("url", url)
                .navigation(getActivity());
    }

    public void setText2(TextView view, String text) {
        view.setText(text);
    }

    public void showLoading() {
        if (dialog == null) {
            dialog = new SimpleArcDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A count for display: its number, 0 for none. */
    public void setNumText(TextView view, String count) {
        view.setText(String.valueOf(CommonUtils.parseInt(count)));
    }
}
