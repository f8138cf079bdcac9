package net.welnolix.hotlovesdk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.dialog.SimpleArcDialog;

/**
 * Base of the app's screens: sets the status bar, and gives the title-bar, routing, web-page and loading-dialog helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    protected SimpleArcDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setImmersionBar();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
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

    /** Opens a route with the user's matchmaker state ("book") and the matchmaker's nick ("nick"). */
    public void pageBookGo(String path, int book, String nick) {
        ARouter.getInstance().build(path)
                .withInt("book", book)
                .withString("nick", nick)
                .navigation(this);
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(net.caiyixui.hotlovesdk.R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public TextView setRightText(String text) {
        TextView rightText = findViewById(com.netease.nim.uikit.R.id.tv_right_text);
        rightText.setText(text);
        rightText.setVisibility(View.VISIBLE);
        return rightText;
    }

    /** The back arrow of the title bar. */
    public void pageBack(View view) {
        finish();
    }

    public void setText(TextView view, String text) {
        view.setText(text);
    }

    public void showLoading() {
        showLoading(null);
    }

    /** The loading dialog with a message; a tap outside does not close it. */
    public void showLoading(String msg) {
        if (dialog == null) {
            dialog = new SimpleArcDialog(this);
        }
        dialog.setContentText(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /** The loading dialog that a tap outside closes. */
    public void showCanceledOnTouchOutsideLoading() {
        showLoading();
        dialog.setCanceledOnTouchOutside(true);
    }

    public void dismissLoading() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
