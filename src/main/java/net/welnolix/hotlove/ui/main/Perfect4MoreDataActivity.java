/*
 * Lets the user fill in age, height, weight, income, job and degree through picker dialogs, then
 * saves them to the server and to local prefs. onResume copies the stored values into the six text
 * views and adds CM and KG units for display. Each text view opens its picker through
 * onViewClicked, and the next button runs submitInfo. submitInfo stops at the first empty field
 * with a toast. Otherwise it sends the values with units removed and, on a success code, stores
 * them and routes to one of two screens depending on whether personal tags are saved.
 */
package net.welnolix.hotlove.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UserInfoApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/main/Perfect4MoreDataActivity_url")
public class Perfect4MoreDataActivity extends NewBaseLoginActvity {
    @Bind(R.id.tv_age)
    AppCompatTextView tvAge;
    @Bind(R.id.tv_hight)
    AppCompatTextView tvHight;
    @Bind(R.id.tv_weight)
    AppCompatTextView tvWeight;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.tv_degree)
    AppCompatTextView tvDegree;
    @Bind(R.id.btn_next)
    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect4_more_data);
        ButterKnife.bind(this);


        // Records the view event once per creation, not on each resume.
        NUmengTools.onEvent(mContext, "page_all_match_info_fill_view");
    }


    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the fields are reset to what prefs hold each time the screen
        // comes back to the front.
        tvAge.setText(UserPrefs.getString("UserData_birth"));
        tvIncome.setText(UserPrefs.getString("UserData_income"));
        String hight = UserPrefs.getString("UserData_stature");
        // Units are added only to non-empty values, so an unset height stays empty and submitInfo
        // still rejects it; a stored 170 shows as 170CM.
        if (!EStringUtils.isEmpty(hight)) {
            hight = hight + "CM";
        }
        tvHight.setText(hight);
        String weight = UserPrefs.getString("UserData_weight");
        if (!EStringUtils.isEmpty(weight)) {
            weight = weight + "KG";
        }
        tvWeight.setText(weight);
        tvJob.setText(UserPrefs.getString("UserData_job"));
        tvDegree.setText(UserPrefs.getString("UserData_degree"));

    }



    @Override
    public String getUmengPageName() {
        return "第四个环节完成身高体重资料页面";
    }



    @OnClick({R.id.tv_age, R.id.tv_hight, R.id.tv_weight, R.id.tv_income, R.id.tv_job, R.id.tv_degree, R.id.btn_next})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age:
                MDialogTools.choseAge(this, tvAge, new AppCompatTextView(mContext), null);
                break;
            case R.id.tv_hight: {
                // Sixty options, i from 0 to 59, give 140CM through 199CM.
                List<String> data = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    data.add(String.valueOf(i + 140) + "CM");
                }
                MDialogTools.choseDate(this, tvHight, data, "选择身高", 30, null);
            }
            break;
            case R.id.tv_weight: {
                // The same sixty-step list, shifted to 40KG through 99KG.
                List<String> data = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    data.add(String.valueOf(i + 40) + "KG");
                }
                MDialogTools.choseDate(this, tvWeight, data, "选择体重", 5, null);
            }
            break;
            case R.id.tv_income:
                // Income and degree options come from string array resources, so changing those
                // arrays changes the choices.
                MDialogTools.choseDate(this, tvIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom)), "选择年收入", 1, null);
                break;
            case R.id.tv_job:
                MDialogTools.choseJob(this, tvJob, null);
                break;
            case R.id.tv_degree:
                MDialogTools.choseDate(this, tvDegree, Arrays.asList(getResources().getStringArray(R.array.array_education)), "选择学历", 1, null);
                break;
            case R.id.btn_next:
                NUmengTools.onEvent(mContext, "btn_all_info_fill_next_click");
                submitInfo();
                break;
        }
    }


    private void submitInfo() {

        // Fields are checked top to bottom, and the first empty one shows its toast and returns,
        // so nothing is sent until all six are set.
        final String birth = tvAge.getText().toString();
        if (EStringUtils.isEmpty(birth)) {
            GToastUtils.showShortToast("请选择年龄");
            return;
        }
        final String height = tvHight.getText().toString();
        if (EStringUtils.isEmpty(height)) {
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
        final String job = tvJob.getText().toString();
        if (EStringUtils.isEmpty(job)) {
            GToastUtils.showShortToast("请选择职业");
            return;
        }
        final String degree = tvDegree.getText().toString();
        if (EStringUtils.isEmpty(degree)) {
            GToastUtils.showShortToast("请选择学历");
            return;
        }

        // Units are stripped before sending, so 170CM and 65KG go out as 170 and 65, the same bare
        // numbers onResume later reads from prefs.
        UserInfoApi.saveMoreInfo(this, height.replace("CM", ""), weight.replace("KG", ""), income, birth, degree, job, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a result of 1 counts as success; any other result stores nothing and leaves
                // the form open.
                if (ZCommonTools.response(response, false) == 1) {
                    BLogUtil.i("hight===" + height + "weight==" + weight);
                    UserPrefs.putString("UserData_stature", height.replace("CM", ""));
                    UserPrefs.putString("UserData_weight", weight.replace("KG", ""));
                    UserPrefs.putString("UserData_income", income);
                    UserPrefs.putString("UserData_birth", birth);
                    UserPrefs.putString("UserData_job", job);
                    UserPrefs.putString("UserData_degree", degree);

                    // An empty saved tag value routes to ChoseInterestActivity_url; otherwise the
                    // route is ThereRustActivity_url.
                    if (EStringUtils.isEmpty(UserPrefs.getString("UserData_personal_tag"))) {
                        pageGo("/main/ChoseInterestActivity_url");
                    } else {
                        pageGo("/main/ThereRustActivity_url");
                    }
                    // Closes the form after navigation to the next page has been started.
                    finish();
                }
            }
        });
    }


}
