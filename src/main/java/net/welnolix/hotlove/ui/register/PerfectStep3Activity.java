/*
 * This is the third profile-completion screen of registration, where the user picks education,
 * income and an industry, may type a duty, and may hide their income before submitting. onCreate
 * fills education and income from UserDataStore. onViewClicked sends every click, by view id, to a
 * picker, to the income visibility toggle, or to submitInfo. submitInfo checks the chosen values
 * and posts them through ProfileApi.saveInfo; when the reply code is 1 it stores the returned user
 * data and moves on to the face-photo page. The showIncome flag is the state shared by the toggle
 * and the submit.
 */
package net.welnolix.hotlove.ui.register;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.model.Response;

import java.util.Arrays;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;

import org.json.JSONObject;

@Route(path = "/register/PerfectStep3Activity")
public class PerfectStep3Activity extends BaseActivity {

    @Bind(R.id.tv_education)
    AppCompatTextView tvEducation;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;
    @Bind(R.id.radio_show_income)
    ImageView radioShowIncome;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.im_finsh)
    ImageView imFinsh;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.tv_duty)
    AppCompatEditText tvDuty;
    @Bind(R.id.lin_job)
    LinearLayout linJob;
    /**
     * Starts true, so income counts as shown unless the user confirms hiding it; submitInfo turns
     * it into "1" for shown or "2" for hidden.
     */
    boolean showIncome = true;//是否收入显示

    @Override
    public String getUmengPageName() {
        return "完善学历信息页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_step3);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and the prefill below uses the bound fields.
        ButterKnife.bind(this);

        tvEducation.setText(UserDataStore.get("UserData_degree")); //学历
        tvIncome.setText(UserDataStore.get("UserData_income"));
        AnalyticsUtils.trackEvent(this, "sgl_login_induction_4");
    }


    @OnClick({R.id.tv_job, R.id.btn_next, R.id.tv_education, R.id.tv_income, R.id.radio_show_income})
    public void onViewClicked(View view) {
        // Runs for every click, so the keyboard opened by the duty field never covers a picker or
        // dialog.
        CommonUtils.hideKeyboard(tvDuty);
        switch (view.getId()) {
            case R.id.tv_job://选择行业
                //行业选择
                DialogUtils.showOptions(this, tvJob, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tvDuty.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.btn_next:
                AnalyticsUtils.trackEvent(this, "sgl_login_induction3_continue");
                submitInfo();
                break;
            case R.id.tv_education://学历
                // The choices come from the array_education resource; the text left in tvEducation
                // is what submitInfo reads back.
                DialogUtils.showPicker(this, tvEducation, Arrays.asList(getResources().getStringArray(R.array.array_education)),
                        "选择学历", 1, null);
                break;
            case R.id.tv_income://收入
                DialogUtils.showPicker(this, tvIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom)),
                        "选择收入", 2, null);
                break;
            case R.id.radio_show_income:
                // Hiding needs confirmation but showing again does not: only a dialog tag of "1"
                // clears the flag, masks the income text and swaps the eye icon.
                if (showIncome)
                    DialogUtils.showConfirm(this, "确定隐藏", "取消", null, "选择隐藏后，收入信息仅对自己可见，隐藏收入不会影响智能匹配。", new ConfirmCallback() {
                        @Override
                        public void onSuccess(String tag) {
                            if ("1".equals(tag)) {
                                showIncome = false;
                                radioShowIncome.setImageResource(R.mipmap.loadings_eyes_selected);
                                // The transformation only changes how the income is drawn; getText
                                // still returns the real value, so submitInfo sends the actual
                                // income whether it is masked or not.
                                tvIncome.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            }
                        }
                    });
                else {
                    showIncome = true;
                    tvIncome.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    radioShowIncome.setImageResource(R.mipmap.loadings_eyes_normal);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交信息资料
     */

    private void submitInfo() {
        // The checks run in the order job, education, income and stop at the first empty one with
        // a toast; duty may be empty and is sent trimmed.
        String job = tvJob.getText().toString().trim();
        String duty = tvDuty.getText().toString().trim();
        if (CommonUtils.isEmpty(job)) {
            CommonUtils.showToast("你的行业/职业");
            return;
        }
        String degree = tvEducation.getText().toString().trim();
        if (CommonUtils.isEmpty(degree)) {
            CommonUtils.showToast("请选择学历");
            return;
        }
        String income = tvIncome.getText().toString().trim();
        if (CommonUtils.isEmpty(income)) {
            CommonUtils.showToast("请选择收入");
            return;
        }
        // Example: after the user confirms hiding, showIncome is false and the server receives
        // "2"; with the default true it receives "1".
        String showIncomeStr = (!showIncome) ? "2" : "1";

        ProfileApi.saveInfo(this, job, duty, degree, income, showIncomeStr, new LoadingCallback(this, "提交中...") {

            @Override
            public void onSuccess(Response<String> response) {


                try {
                    JSONObject jsonObject = CommonUtils.parseJson(response);
                    // Only code 1 leads to any action; any other code leaves the user on this
                    // screen with no message from this method. A missing data object or user_id
                    // throws into the catch below.
                    if (jsonObject.getInt("code") == 1) {
                        // user_id is stored under temp_userid before the full user data is saved,
                        // and navigation happens only after both writes succeed.
                        PreferenceUtils.put("temp_userid", jsonObject.getJSONObject("data").getString("user_id"));//存储临时用户id
                        UserDataStore.saveUserData(jsonObject.getJSONObject("data"), false);//存储用户数据
                        PerfectStep3Activity.this.pageGo("/persional/GetFacePhotoActivity_url");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showToast("参数异常");
                }

            }

        });


    }


}
