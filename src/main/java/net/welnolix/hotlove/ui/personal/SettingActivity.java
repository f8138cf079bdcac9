/*
 * Settings screen that shows cache size and app version, toggles location sharing and message
 * notifications, clears the image disk cache, opens feedback, about and service-agreement pages,
 * and logs in or out. ButterKnife fills the view fields in onCreate; initView writes their initial
 * text and states and attaches the switch listeners, onResume refreshes the login button label,
 * and onViewClicked dispatches bound clicks by view id. Switch states persist in UserPrefs, the
 * location choice is also sent to the server, and a forced logout closes the screen.
 */
package net.welnolix.hotlove.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;

import app.core.shared.user.session.AccountManager;

import lib.common.base.callback.ResultCallback;

import lib.common.base.prefs.UserPrefs;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.api.UserSettingApi;
import net.welnolix.hotlove.config.UrlConfig;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.login.fragment.event.ForceLogoutEvent;
import net.welnolix.hotlove.login.LoginChecker;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.utils.glide.GlideCatchUtil;

/**
 * Registered with ARouter under this path so other modules can open the screen by path string
 * rather than by class reference.
 */
@Route(path = "/person/SettingActivity_url")
public class SettingActivity extends BaseActivity {


    /**
     * Bound fields stay package-visible because the binder assigns them directly.
     */
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.check_location)
    CheckBox checkLocation;
    @Bind(R.id.rela_feedbook)
    RelativeLayout relaFeedbook;
    @Bind(R.id.rela_cache)
    RelativeLayout relaCache;
    @Bind(R.id.rela_about)
    RelativeLayout relaAbout;
    @Bind(R.id.btn_outlogin)
    Button btnOutlogin;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;
    @Bind(R.id.check_notion)
    CheckBox checkNotion;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.rela_xieyi)
    RelativeLayout relaXieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Every lookup is required, so the layout must already be inflated here; any use of the
        // bound fields before this call sees null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so coming back after logging in or out updates
        // the label: logged in shows log out, otherwise log in/register.
        if(AccountManager.getInstance().getLoginState()){
            btnOutlogin.setText("退出登录");
        }else{
            btnOutlogin.setText("登录注册");
        }

    }


    @Override
    public void setImmersionBar() {
        // White status bar with dark text, content kept clear of the system bars, and no
        // keyboard-driven layout adjustment.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, .2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "设置页面";
    }

    @Override
    protected void onForceLogout(@Nullable ForceLogoutEvent event) {
        super.onForceLogout(event);
        // Base handling runs first, then the screen closes so it is not left showing after the
        // account is gone.
        finish();
    }

    @Override
    public int getlayoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setTitle("设置");

        // Cache size is read once here and re-read only after a clear in onViewClicked.
        tvCache.setText(String.format("清除缓存（%s）", GlideCatchUtil.getInstance().getCacheSize()));
        tvVersion.setText(String.format("关于热爱（V%s）", ZCommonTools.getAppVersionName()));

        // Only the stored string "1" means on; a missing value or "2" leaves the box unchecked.
        if("1".equals(UserPrefs.getString("UserData_show_location"))){
            checkLocation.setChecked(true);
        }else{
            checkLocation.setChecked(false);
        }
        // Attached after the initial setChecked, so restoring the saved state fires no server
        // update or analytics event.
        checkLocation.setOnCheckedChangeListener((view,checked)->{
            // Checked maps to "1", unchecked to "2"; the preference is written first, then the
            // server update with a callback bound to this activity, then an analytics event tagged
            // on or off.
            String value = checked?"1":"2";
            UserPrefs.putString("UserData_show_location", value);
            UserSettingApi.updateShowLocation(value, new ShowLocationCallback(this));
            Map<String, String> mapTran = new HashMap<>();
            mapTran.put("spec", "1".equals(value)?"on":"off");
            NUmengTools.onEvent(mContext, "btn_geo_switch_click", mapTran);
        });
        // Notifications count as on when nothing has been stored yet.
        boolean isnotion = UserPrefs.getBoolean("UserData_USER_NOTIE_STATE", true);
        checkNotion.setChecked(isnotion);
        checkNotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Applied to the NIM client immediately and persisted locally; unlike location,
                // this switch makes no server request.
                NIMClient.toggleNotification(isChecked);
                UserPrefs.putBoolean("UserData_USER_NOTIE_STATE", isChecked);
            }
        });
        NUmengTools.onEvent(mContext, "page_setup_view");
    }


    @OnClick({R.id.rela_feedbook, R.id.rela_cache, R.id.rela_about, R.id.btn_outlogin,R.id.rela_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_feedbook:
                startActivity(new Intent(this, FeedBookActivity.class));
                break;
            case R.id.rela_cache:
                MDialogTools.choseNodissThirdDialog(this,"确定","取消","","确定清空吗？", new ResultCallback() {
                    @Override
                    public void onSuccess(String type) {
                        // Result "1" is the confirm button; any other value leaves the cache
                        // untouched.
                        if ("1".equals(type)) {
                            showLoading();
                            dialog.getLoadingTextView().setText("清除中...");

                            GlideCatchUtil.getInstance().clearCacheDiskSelf();
                            // The loading overlay is hidden and the label refreshed a fixed 1000
                            // ms after the clear is started, on the UI thread through the
                            // TextView's post queue, showing whatever size getCacheSize reports at
                            // that moment.
                            tvCache.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    tvCache.setText(String.format("清除缓存（%s）", GlideCatchUtil.getInstance().getCacheSize()));
                                }
                            }, 1000);
                        }
                    }
                });
                break;
            case R.id.rela_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_outlogin:
                // Only when checkLogin returns true does the confirm dialog appear; otherwise this
                // handler does nothing more.
                if(LoginChecker.checkLogin(mContext)){
                    MDialogTools.choseNodissThirdDialog(SettingActivity.this,"确定","取消","","确定退出当前账号？", new ResultCallback() {
                        @Override
                        public void onSuccess(String type) {
                            if ("1".equals(type)) {
                                // Logout runs only on confirm ("1"); cancelling keeps the session.
                                AccountLogout.logout(mContext);
                            }
                        }
                    });
                }
                break;
            case R.id.rela_xieyi:
                // Opens the service agreement URL in the web page container under this title.
                h5Go("热爱服务协议",UrlConfig.serviceAgreementUrl);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
