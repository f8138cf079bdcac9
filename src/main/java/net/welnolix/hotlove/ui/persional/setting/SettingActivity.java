/*
 * Shows the settings page and dispatches each tap through one id switch. Two rows open other
 * screens by route path; one of those paths is ModifyPhoneActivity's @Route. The cache row clears
 * the cache behind a loading dialog, then refreshes the size label. Logout asks for confirmation,
 * then finishes every tracked activity and clears the stored user data.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.BaseActivity;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.CacheManager;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;

@Route(path = "/persional/SettingActivity")
public class SettingActivity extends BaseActivity {

    @Override
    public String getUmengPageName() {
        return "设置页面";
    }

    @Bind(R.id.rela_black)
    RelativeLayout relaBlack;
    @Bind(R.id.rela_modify_phone)
    RelativeLayout relaModifyPhone;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.rela_clean)
    RelativeLayout relaClean;
    @Bind(R.id.rela_about_us)
    RelativeLayout relaAboutUs;
    @Bind(R.id.btn_outlogin)
    Button btnOutlogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitle("设置");
        // The label is read once here. After that it changes only when the clean-cache row
        // refreshes it.
        tvCache.setText(CacheManager.getInstance().getCacheSize());
    }

    @OnClick({R.id.rela_black, R.id.rela_modify_phone, R.id.rela_clean, R.id.rela_about_us, R.id.btn_outlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rela_black:
                pageGo("/persional/BlackListActivity_url");
                break;
            case R.id.rela_modify_phone:
                pageGo("/persional/ModifyPhoneActivity_url");
                break;
            case R.id.rela_clean:
                // showLoading comes before the text change, so the inherited dialog exists when
                // its text view is set.
                showLoading();
                dialog.getLoadingTextView().setText("清除中...");
                // The cache is cleared in this call, before the delayed refresh below reads the
                // size again.
                CacheManager.getInstance().clearCache();
                // The dialog stays up for a fixed 1000 ms, however long clearing actually took.
                // The size label is then reread so it shows the cache after clearing.
                tvCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        tvCache.setText(CacheManager.getInstance().getCacheSize());
                    }
                }, 1000);
                break;
            case R.id.rela_about_us:

                // Unlike the other row, this one navigates through ARouter by path directly
                // instead of through pageGo.
                ARouter.getInstance().build("/persional/AboutUsActivity_url").navigation();
                break;
            case R.id.btn_outlogin:
                DialogUtils.showConfirmDialog(this, "确定", "取消", "", "确定退出当前账号？", new ConfirmCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // Only the message "1" counts as confirmation. Any other value leaves the
                        // session untouched.
                        if ("1".equals(msg)) {
                            // Every activity in the AccountManager list is finished first, and
                            // only then is the user store cleared.
                            for (Activity activity : AccountManager.getInstance().activityList) {
                                activity.finish();
                            }
                            UserDataStore.clear();
                        }
                    }
                });
                break;
        }
    }
}
