/*
 * Shows a looping Lottie animation while the screen is open. The animation is loaded from the
 * "data.json" asset, with its images looked up under the "images/" assets folder. onCreate binds
 * the view, then sets it up and starts it. onDestroy cancels playback before the base teardown
 * runs, because the loop never stops by itself.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;

@Route(path = "/evaluating/MatchReportSearchActivity_url")
public class MatchReportSearchActivity extends NewBaseLoginActvity {
    @Bind(R.id.animation_view)
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_search);
        ButterKnife.bind(this);
        // The folder is set before the animation is loaded, so the animation's image layers
        // resolve against it.
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("data.json");
        // With looping on, playback restarts at the end each time until cancelAnimation is called.
        animationView.loop(true);
        animationView.playAnimation();
        initAnimation();
    }

    private void initAnimation() {

    }

    @Override
    protected void onDestroy() {
        // The field can be null if the bindings were already cleared, so cancelling is skipped in
        // that case.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);  //使用该属性,必须指定状态栏颜色
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        // A white status bar needs dark icons; the other screens in this package that use a white
        // bar make the same pairing.
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "匹配动画页面";
    }
}
