/*
 * Reuses the inherited personal-info form as a profile-completion step, with a new title and a
 * "下一步" button. submitPersonalInfo checks the required fields in a fixed order and stops at the
 * first empty one with a toast. It then submits everything through ApiClient.updateUserInfo. Only
 * on result code 1 does it cache the values in UserPrefs, open the interest-selection route and
 * close this screen.
 */
package net.welnolix.hotlove.ui.personal;

import android.os.Bundle;
import android.view.View;

import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.Calendar;

import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

public class PerfectPersonalActivity extends PersonalActivity {

    private void submitPersonalInfo() {
        // The click event is logged before validation, so it counts attempts that fail on an empty
        // field.
        NUmengTools.onEvent(mContext, "btn_update_info_click");
        final String nick = edNick.getText().toString().trim();
        if (EStringUtils.isEmpty(nick)) {
            GToastUtils.showShortToast("请输入昵称");
            return;
        }
        final String birthDate = tvAge.getText().toString();
        if (EStringUtils.isEmpty(birthDate)) {
            GToastUtils.showShortToast("请选择出生日期");
            return;
        }
        // Age is the current calendar year minus the first four characters of the birth text
        // parsed as a number; month and day are ignored. Birth text shorter than four characters
        // would make substring throw.
        final int age = Calendar.getInstance().get(Calendar.YEAR) - ZCommonTools.stringToInt(birthDate.substring(0, 4));
        final String job = tvJob.getText().toString();
        if (EStringUtils.isEmpty(job)) {
            GToastUtils.showShortToast("请选择行业/职业");
            return;
        }
        final String degree = tvDegree.getText().toString();
        if (EStringUtils.isEmpty(degree)) {
            GToastUtils.showShortToast("请选择学历");
            return;
        }
        final String stature = tvStature.getText().toString();
        if (EStringUtils.isEmpty(stature)) {
            GToastUtils.showShortToast("请选择身高");
            return;
        }
        final String weight = tvWeight.getText().toString();
        if (EStringUtils.isEmpty(weight)) {
            GToastUtils.showShortToast("请选择体重");
            return;
        }
        final String income = tvIncome.getText().toString();
        if (EStringUtils.isEmpty(income)) {
            GToastUtils.showShortToast("请选择年收入");
            return;
        }
        // The signature is the only field sent without an emptiness check.
        final String sign = tvSgien.getText().toString();
        // Unit suffixes are stripped before sending, for example "170CM" becomes "170" and "55KG"
        // becomes "55". The same stripped values are cached on success.
        ApiClient.updateUserInfo(this, nick, birthDate, job, degree, stature.replace("CM", ""), weight.replace("KG", ""), sign, income, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int resultCode = ZCommonTools.response(response, false);
                // Any other code keeps the user on this form with the entered values, and nothing
                // is cached.
                if (resultCode == 1) {
                    UserPrefs.putString("UserData_birth", birthDate);
                    UserPrefs.putString("UserData_degree", degree);
                    UserPrefs.putString("UserData_stature", stature.replace("CM", ""));
                    UserPrefs.putString("UserData_weight", weight.replace("KG", ""));
                    UserPrefs.putString("UserData_job", job);
                    UserPrefs.putString("UserData_income", income);
                    UserPrefs.putString("UserData_age", String.valueOf(age));
                    UserPrefs.putString("UserData_user_nick_new", nick);
                    UserPrefs.putString("UserData_self_intro", sign);
                    // The next page opens before this one finishes, so the profile form does not
                    // stay on the back stack.
                    PerfectPersonalActivity.this.pageGo("/main/ChoseInterestActivity_url");
                    PerfectPersonalActivity.this.finish();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this title replaces whatever the parent set.
        tvTitle.setText("完善资料");
        setRightText("下一步").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPersonalInfo();
            }
        });
    }
}
