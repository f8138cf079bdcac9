/*
 * Shows an about page with the app's version name under a title bar, opened through the route
 * /setting/AboutActivity_url. onCreate sets the layout, binds the views with ButterKnife, then
 * fills in the version label and the title. setImmersionBar sets up a white status bar with dark
 * icons that the content is laid out around.
 */
package net.welnolix.hotlove.ui.personal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlove.R;

@Route(path = "/setting/AboutActivity_url")
public class AboutActivity extends HlTitleBarBaseActivity {
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        // ButterKnife.bind must come first, since tvVersion is only assigned during binding. The
        // label is a fixed prefix followed by the app's version name.
        tvVersion.setText("版本"+ ZCommonTools.getAppVersionName());

        setTitle("关于热爱");
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(net.welnolix.hotlove.R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        // init applies all the builder settings above, and they take effect only from this point.
        mImmersionBar.init();
    }
    @Override
    public String getUmengPageName() {
        return "关于我们页面";
    }

    /**
     * Although declared after the methods, this field is bound in the same ButterKnife.bind call
     * as the others.
     */
    @Bind(R.id.tv_version)
    TextView tvVersion;
}
