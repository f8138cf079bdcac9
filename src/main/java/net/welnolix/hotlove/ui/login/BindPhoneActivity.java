/*
 * Attaches a phone number to the account. The code field's button sends a verification code to a
 * valid number. The finish button checks the number and code, then submits them with the stored
 * role. When the server returns code 1, the phone is saved and the response goes to
 * handleLoginResponse from LoginBaseActivity.
 */
package net.welnolix.hotlove.ui.login;

import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.base.LoginBaseActivity;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.views.editview.CommEditText;

@Route(path = "/login/BindPhoneActivity")
public class BindPhoneActivity extends LoginBaseActivity {

    @Bind(R.id.com_ed_phone)
    CommEditText comEdPhone;
    @Bind(R.id.com_code)
    CommEditText comCode;
    @Bind(R.id.btn_finsh)
    Button btnFinsh;

    /**
     * Read once in onCreate from the stored user role. It is sent as a string with the bind
     * request and passed on to handleLoginResponse.
     */
    int role;

    @Override
    public String getUmengPageName() {
        return "绑定手机号码";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // login type 2: binding a phone number
        loginType = 2;
        role = UserDataStore.getInt("UserData_user_role");
        comCode.setButtomonClick(new CommEditText.ButtomonClick() {
            @Override
            public void onButtomonClick() {
                // A code is sent only when checkPhone accepts the field. comCode is passed along
                // so startCode can be called on it after a successful send.
                if (StringUtils.checkPhone(comEdPhone.getEditeView())) {
                    sendCode(comEdPhone.getEditeView().getText().toString().trim(), comCode);
                }
            }
        });
    }

    @OnClick(R.id.btn_finsh)
    public void onViewClicked() {
        AnalyticsUtils.onEvent(this, "binding_phone");
        if (StringUtils.checkPhone(comEdPhone.getEditeView())) {
            final String phone = comEdPhone.getEditeView().getText().toString().trim();
            String code = comCode.getEditeView().getText().toString().trim();
            // Checks run in order: empty first, then fewer than 4 characters. For example, "123"
            // gets the second toast, and any code of 4 or more characters is submitted.
            if (CommonUtils.isEmpty(code)) {
                CommonUtils.showToast("请输入验证码");
            } else if (code.length() < 4) {
                CommonUtils.showToast("请输入正确的验证码");
            } else {
                bindPhone(phone, code);
            }
        }
    }

    private void bindPhone(final String phone, String code) {
        // ProfileApi.bindPhone takes the code before the phone, and the role as a string.
        ProfileApi.bindPhone(BindPhoneActivity.this, code, phone, String.valueOf(role), new LoadingCallback(BindPhoneActivity.this, "绑定中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Only a JSON code of 1 counts as success; other codes do nothing here. A
                    // parse failure is caught and printed, so nothing is stored.
                    if (CommonUtils.parseJson(response).getInt("code") == 1) {
                        // The phone is stored before handleLoginResponse runs, so it is already
                        // saved when that method is called.
                        UserDataStore.putString("uwxin_openidCellPhone", phone);
                        handleLoginResponse(response, role);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendCode(String phone, final CommEditText comEdCode) {
        ProfileApi.sendCode(BindPhoneActivity.this, phone, new LoadingCallback(BindPhoneActivity.this, "获取中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // startCode is called only when the response code is 1; any other code leaves the
                // field as it was.
                int code = CommonUtils.getResponseCode(response);
                if (code == 1) {
                    comEdCode.startCode();
                }
            }
        });
    }

}
