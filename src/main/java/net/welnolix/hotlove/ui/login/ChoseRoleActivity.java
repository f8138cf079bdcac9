/*
 * Role picker shown during login. It needs a nonzero loginType extra and closes itself without
 * one. Tapping a role stores it, calls sendVoiceCode when loginType is 1 or sendSmsCode otherwise,
 * and logs the choice.
 */
package net.welnolix.hotlove.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.base.LoginBaseActivity;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;

@Route(path = "/login/ChoseRoleActivity")
public class ChoseRoleActivity extends LoginBaseActivity {

    @Bind(R.id.btn_mp)
    Button btnMp;
    @Bind(R.id.btn_sigen)
    Button btnSigen;

    @Override
    public String getUmengPageName() {
        return "角色选择页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_role);
        ButterKnife.bind(this);
        // The default of 0 applies when the extra is absent, so a missing extra closes the screen.
        loginType = getIntent().getIntExtra("loginType", 0);
        if (loginType == 0) {
            finish();
        }
    }

    // role 1: matchmaker, role 2: single
    @OnClick({R.id.btn_mp, R.id.btn_sigen})
    public void onViewClicked(View view) {
        // Any id other than the two buttons does nothing.
        switch (view.getId()) {
            case R.id.btn_mp:
                AnalyticsUtils.onEvent(this, "choose_role_mm");
                chooseRole(1);
                break;
            case R.id.btn_sigen:
                AnalyticsUtils.onEvent(this, "choose_role_sgl");
                chooseRole(2);
                break;
        }
    }

    private void chooseRole(int role) {
        // The role is stored before the code request, so BindPhoneActivity and BindWxActivity read
        // it from UserData_user_role later.
        UserDataStore.putInt("UserData_user_role", role);
        if (loginType == 1) {
            sendVoiceCode(role);
        } else {
            sendSmsCode(role);
        }

        // Logs the role as spec, for example "1" for the matchmaker button.
        Map<String, String> params = new HashMap<String, String>();
        params.put("spec", String.valueOf(role));
        AnalyticsUtils.onEventWithParams(ChoseRoleActivity.this, "page_login_choose", params);
    }

}
