package net.welnolix.hotlovesdk.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlove.R;

/**
 * Base of the app's screens: registers the screen among the open activities, sets the status
 * bar, and gives the routing, web-page and loading-dialog helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AccountManager.getInstance().activityList.add(this);
        setImmersionBar();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        AccountManager.getInstance().activityList.remove(this);
        super.onDestroy();
    }

    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /** The page name that analytics report for this screen. */
    public abstract String getUmengPageName();

    public void pageGo(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public Postcard pagePostcardGo(String path) {
        return ARouter.getInstance().build(path);
    }

    /** Opens a web page with its title. */
    public void h5Go(String title, String url) {
        ARouter.getInstance().build("/persional/H5Activity_url")
                .withString("title", title)
                .withString("url", url)
                .navigation(this);
    }

    public void showLoading() {
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.setContentView(new ProgressBar(this));
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
