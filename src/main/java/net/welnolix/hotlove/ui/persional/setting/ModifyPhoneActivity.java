/*
 * Runs a two-step phone change. Step one shows the stored number, sends a code to it and verifies
 * that code. A successful check switches the same layout to step two, where a new number and its
 * own code are submitted. The current step is never stored in a field: onClick reads it from the
 * button text, and the back handlers read it from whether tvPhone is visible. verifyOldPhone and
 * onBackPressed keep those two signals in agreement.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.views.editview.CommEditText;

@Route(path = "/persional/ModifyPhoneActivity_url")
public class ModifyPhoneActivity extends BaseActivity {


    /**
     * Returns the same text that onCreate and onBackPressed set as the step-one title.
     */
    @Override
    public String getUmengPageName() {
        return "解绑手机号";
    }

    @Bind(R.id.lin_top)
    LinearLayout linTop;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.com_ed_phone)
    CommEditText comEdPhone;
    @Bind(R.id.com_ed_code)
    CommEditText comEdCode;
    /**
     * Code input for the new number. verifyOldPhone shows it for step two and onBackPressed hides
     * it again.
     */
    @Bind(R.id.com_new_ed_code)
    CommEditText comNewEdCode;
    @Bind(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Must run after setContentView and before any field access, because the bound fields are
        // null until the binder fills them.
        ButterKnife.bind(this);
        setTitle("解绑手机号");
        // requestCode and verifyOldPhone later read the old number back from this view's text,
        // trimmed, rather than from the store.
        tvPhone.setText(UserDataStore.getPhone());
        bindListeners();
    }


    private void bindListeners() {
        // The code button on the step-one field sends a code to the old number shown in tvPhone.
        comEdCode.setButtomonClick(new CommEditText.ButtomonClick() {
            @Override
            public void onButtomonClick() {
                requestCode(tvPhone.getText().toString().trim(), comEdCode);
            }
        });
        comNewEdCode.setButtomonClick(new CommEditText.ButtomonClick() {
            @Override
            public void onButtomonClick() {
                // The new number is read from comEdPhone when the button is tapped, so a code goes
                // to whatever is typed at that moment.
                requestCode(comEdPhone.getEditeView().getText().toString().trim(), comNewEdCode);
            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // The button text tells which step is currently shown
        if ("下一步".equals(btnSure.getText().toString().trim())) {
            verifyOldPhone();
        } else {
            submitNewPhone();
        }
    }

    private void verifyOldPhone() {
        // An empty code shows a toast and sends nothing.
        if (StringUtils.isEmpty(comEdCode.getmEdCommText())) {
            StringUtils.showToast("请输入验证码");
            return;
        }
        ProfileApi.verifyCode(this, tvPhone.getText().toString().trim(), comEdCode.getmEdCommText(), new LoadingCallback(this, "验证中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only result code 1 switches to step two. Any other code leaves step one as it
                // is, so the user can retry.
                if (CommonUtils.getResultCode(response) == 1) {
                    btnSure.setText("确定");
                    setTitle("修改手机号");
                    // Hiding tvPhone is what pageBack and onBackPressed later check to tell that
                    // step two is active.
                    tvPhone.setVisibility(View.GONE);
                    comEdCode.setVisibility(View.GONE);
                    comEdPhone.setVisibility(View.VISIBLE);
                    comNewEdCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void pageBack(View view) {
        // On step one this leaves the page. On step two it calls onBackPressed, so the toolbar
        // back and the system back both return to step one first.
        if (tvPhone.getVisibility() == View.VISIBLE) {
            super.pageBack(view);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (tvPhone.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            // Return from the new-phone step to the verification step
            tvPhone.setVisibility(View.VISIBLE);
            comEdCode.setVisibility(View.VISIBLE);
            comEdPhone.setVisibility(View.GONE);
            comNewEdCode.setVisibility(View.GONE);
            // Restoring this label is required: without it onClick would keep routing to
            // submitNewPhone after going back.
            btnSure.setText("下一步");
            setTitle("解绑手机号");
        }


    }

    private void submitNewPhone() {
        // The whole submission depends on this check. An invalid number sends no request and shows
        // no toast from here.
        if (StringUtils.isValidPhone(comEdPhone.getEditeView())) {
            if (StringUtils.isEmpty(comNewEdCode.getmEdCommText())) {
                StringUtils.showToast("请输入验证码");
                return;
            }
            // Sends the old number from tvPhone, the new number and the code received on the new
            // number.
            ProfileApi.changePhone(this, tvPhone.getText().toString().trim(), comEdPhone.getmEdCommText(), comNewEdCode.getmEdCommText(), new LoadingCallback(this, "提交中...") {
                @Override
                public void onSuccess(Response<String> response) {
                    if (CommonUtils.getResultCode(response) == 1) {
                        // The new number is saved in the user store under this key before the
                        // activity closes. The screen finishes only when the result code is 1.
                        UserDataStore.put("UserData_cellphone", comEdPhone.getmEdCommText());
                        ModifyPhoneActivity.this.finish();
                    }
                }
            });
        }
    }

    /**
     * The parameter shadows the comEdCode field. The caller chooses which field reacts, either the
     * old-number code field or the new-number one.
     */
    private void requestCode(String phone, final CommEditText comEdCode) {
        ProfileApi.sendCode(ModifyPhoneActivity.this, phone, new LoadingCallback(ModifyPhoneActivity.this, "获取中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getResultCode(response) == 1) {
                    // startCode is called only on result code 1, so a failed send leaves the
                    // field's code button unchanged.
                    comEdCode.startCode();
                }

            }
        });
    }


}
