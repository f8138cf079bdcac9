/*
 * Screen that shows the points rules layout under its title, with a white status bar and dark
 * status-bar text.
 */
package net.welnolix.hotlove.ui.personal.integral;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;

@Route(path = "/user/IntegralRuleActivity_url")
public class IntegralRuleActivity extends HlTitleBarBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        setTitle("积分规则");
    }

    @Override
    public void setImmersionBar() {
        // The options are set one by one on a single ImmersionBar and only take effect with the
        // final init call.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "积分规则页面";
    }
}
