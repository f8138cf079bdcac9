/*
 * Runs the launch screen that decides where the app goes next. onCreate sends notification
 * launches straight to the main screen and finishes at once when a logged-in user's task is only
 * brought to the front. Otherwise it shows the layout and makes sure storage permission is held
 * before calling createStatusHandler. Two seconds later that handler's task may log the user out
 * if the saved server address no longer matches the configured one. It then either enters the main
 * screen or, on first launch, shows the agreement panel whose agree button enters it. The handler
 * field is shared by the delayed tasks, and onDestroy clears them.
 */
package net.welnolix.hotlove.ui.welcome;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;

import meta.annotations.nullness.NullableParam;

import java.io.Serializable;
import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.config.UrlConfig;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.base.StatusBarUtil;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;

import app.core.shared.user.session.AccountManager;
import sdk.core.base.config.ApiConfig;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;

public class WelcomeActivity extends BaseActivity {

    /**
     * Set only by createStatusHandler. enterMainActivity posts to it and is reached only from that
     * handler's task, so it is non-null there.
     */
    Handler handler;

    TextView agreementText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            Intent intent = getIntent();
            BLogUtil.i("--------------"+intent.getData()+intent.getScheme());
            //收到通知推送栏消息时，直接进入主界面
            if(intent != null && intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")){
                // Only the first message is forwarded to NewMainActivity under the same extra key,
                // and the launch layout is never shown.
                ArrayList messages = (ArrayList)intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                if(messages != null && messages.size() > 0){
                    startActivity(new Intent(mContext, NewMainActivity.class)
                            .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
                    finish();
                    return;
                }
            }

            // When a logged-in user's launch only brought an existing task to the front, this
            // screen closes without showing anything.
            if (AccountManager.getInstance().isLogin && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
            } else {
                setContentView(R.layout.activity_welcome);
                agreementText = findViewById(R.id.agreement_text);

                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#bd3e27"));
                ForegroundColorSpan authoritySpan = new ForegroundColorSpan(Color.parseColor("#bd3e27"));
                SpannableStringBuilder builder = new SpannableStringBuilder("请你务必审慎阅读，充分理解“服务协议和隐私政策”的各项条款，包括但不限向你提供内容分享等服务，我们需要收集你的设备信息，操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
                // The spans use fixed character offsets into the text above, so changing the
                // wording changes which characters get colored.
                builder.setSpan(span2, 104, 110, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.setSpan(authoritySpan, 111, 117, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                agreementText.setText(builder);

                // A stored 0 is taken to mean the value was never computed. The value is the
                // display height in dp, less 204, divided by 90; a display 834 dp tall gives (834
                // - 204) / 90 = 7.
                if (PrefsUtil.get("app_listSample_cache_sum") == 0) {
                    PrefsUtil.put("app_listSample_cache_sum", (DScreenUtil.px2dip(DScreenUtil.getDisplayHeight()) - 204) / 90);
                }
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    createStatusHandler();
                } else {
                    requestStoragePermission();
                }
            }



    }

    /**
     * Called when storage permission is missing. createStatusHandler is reached only through the
     * empty-result branch.
     */
    private void requestStoragePermission() {
        // Null results ask again, and empty results proceed as granted. A never-ask-again denial
        // on the first entry opens the settings dialog. Any other denial asks again.
        requestPermission(results -> {
            if(results == null){
                requestStoragePermission();
            }else{
                if(results.isEmpty()){
                    createStatusHandler();
                }else if(results.get(0).isNeverAskAgain()){
                    showPermissionSettingDialog();
                }else{
                    requestStoragePermission();
                }
            }

        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback, so neither the two-second task nor the
            // delayed finish runs on a destroyed activity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
        }

    }

    void createStatusHandler() {

        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If another tracked activity is already open, this screen closes instead of
                // navigating.
                if (AccountManager.getInstance().activityList.size() > 1) {
                    finish();
                    return;
                }
                if ("welnolix".equals(getIntent().getScheme())) {
                    finish();
                }
                // 服务器地址与保存的不一致时退出登录
                if (AccountManager.getInstance().getLoginState() && !ApiConfig.baseUrl.equals(UserPrefs.parseUrl(UserPrefs.getSavedUrl()))) {
                    AccountLogout.logout();
                    // The toast names the environment of the configured address by comparing it
                    // with one fixed production URL.
                    if (ApiConfig.baseUrl.equals("https://api.service.example")) {
                        GToastUtils.showShortToast("正式环境");
                    } else {
                        GToastUtils.showShortToast("测试环境");
                    }

                }
                // Only enterMainActivity sets this flag, so the agreement panel keeps appearing
                // until the user agrees once.
                if (UserPrefs.getBoolean("UserData_frist_app")) {
                    enterMainActivity();
                } else {
                    try {
                        StatusBarUtil.setStatusBarColor(getWindow(), ContextCompat.getColor(mContext, R.color.ban_tant));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    findViewById(R.id.lin_xieyi).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_cancel).setOnClickListener(v -> {
                        finish();
                    });
                    agreementText.setOnClickListener(v -> {
                        h5Go("热爱服务协议", UrlConfig.agreementUrl);
                    });
                    findViewById(R.id.btn_sure).setOnClickListener(v -> {
                        enterMainActivity();
                    });
                }
            }
        }, 2000);
    }

    private void enterMainActivity() {
        UserPrefs.putBoolean("UserData_frist_app", true);

        startActivity(new Intent(mContext, NewMainActivity.class));

        // The launch screen finishes itself 500 ms after starting the main screen, using the same
        // handler that onDestroy clears.
        handler.postDelayed(() -> {
            finish();
        }, 500);

    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.cyx_color_ffffff);//设置状态栏颜色
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }


    @Override
    public void initData(@NullableParam Bundle savedInstanceState) {

    }

    @Override
    public String getUmengPageName() {
        return "启动页面";
    }

    @Override
    public void initView(@NullableParam Bundle savedInstanceState) {

    }

    @Override
    public int getlayoutResID() {
        // onCreate sets this screen's layout itself with setContentView.
        return 0;
    }
}
