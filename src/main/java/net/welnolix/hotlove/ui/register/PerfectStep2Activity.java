/*
 * Second registration step: the user picks an industry, an education level, a birth date and an
 * income through picker dialogs. Each picker is handed the text view whose text is later read
 * back. Pressing next checks the first three texts in order, stores all four under fixed keys in
 * UserDataStore and routes to the step-three page. Until then the text views are the only place
 * the choices are held.
 */
package net.welnolix.hotlove.ui.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@Route(path = "/register/PerfectStep2Activity")
public class PerfectStep2Activity extends NewBaseLoginActvity {

    @Bind(R.id.im_finsh)
    ImageView imFinsh;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.tv_degree)
    AppCompatTextView tvDegree;
    @Bind(R.id.tv_age)
    AppCompatTextView tvAge;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;

    @Override
    protected void onCreate(Bundle inState) {
        super.onCreate(inState);
        // The layout must be inflated before ButterKnife.bind, which looks up the required views
        // in it and would fail without them.
        setContentView(R.layout.activity_perfect_step2);
        ButterKnife.bind(this);
        NUmengTools.onEvent(this, "page_register_two_view");
    }

    @OnClick({R.id.tv_job, R.id.tv_degree, R.id.tv_age, R.id.btn_next,R.id.tv_income})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_job:
                MDialogTools.choseJob(this,tvJob,null);
                break;
            case R.id.tv_degree:
                // The choices come from a resource string array; Arrays.asList wraps it as a
                // fixed-size list backed by that array.
                String[] strJob = getResources().getStringArray(R.array.array_education);
                List<String> arrayJobs = Arrays.asList(strJob);
                MDialogTools.choseDate(this, tvDegree, arrayJobs, "选择学历", 1, null);
                break;
            case R.id.tv_age:
                MDialogTools.choseAge(this,tvAge,new AppCompatTextView(mContext),new TimePickerView.OnTimeSelectListener(){

                    @Override
                    public void onTimeSelect(Date date, View v) {
                    }
                });
                break;
            case R.id.btn_next:
                // The click is logged before validation, so it is counted even when a check then
                // fails.
                NUmengTools.onEvent(this, "btn_register_two_next");
                validateAndSubmit();
                break;
            case R.id.tv_income:
                String[] strIncom= getResources().getStringArray(R.array.array_incom);
                List<String> arrayIncom= Arrays.asList(strIncom);
                MDialogTools.choseDate(this, tvIncome, arrayIncom, "选择年收入", 1, null);
                break;
        }

    }

    /**
     * Reads all four texts, then checks job, degree and birth date in that order. The first empty
     * one shows a toast and returns, so the user sees one prompt at a time and nothing is stored.
     */
    private void validateAndSubmit() {
        String job = tvJob.getText().toString();
        String degree = tvDegree.getText().toString();
        String age = tvAge.getText().toString();
        String income = tvIncome.getText().toString();

        // 校验行业
        if (EStringUtils.isEmpty(job)) {
            GToastUtils.showShortToast("请选择你的行业");
            return;
        }

        // 校验学历
        if (EStringUtils.isEmpty(degree)) {
            GToastUtils.showShortToast("请选择你的学历");
            return;
        }

        // 校验出生日期
        if (EStringUtils.isEmpty(age)) {
            GToastUtils.showShortToast("请选择你的出生日期");
            return;
        }

        // 所有校验通过后，进行注册操作
        submitRegistration(job, degree, age,income);
    }

    /**
     * Keeps the choices (step 3 fills its form from the degree and income, step 4 from the
     * industry) and goes on to step 3, as step 1 does with its own.
     */
    private void submitRegistration(String job, String degree, String birth, String income) {
        // The keys are fixed strings, and the text read from tvAge is stored under the birth key.
        // Storing happens before pageGo, so the values are in place when navigation starts.
        UserDataStore.put("UserData_job", job);
        UserDataStore.put("UserData_degree", degree);
        UserDataStore.put("UserData_birth", birth);
        UserDataStore.put("UserData_income", income);
        pageGo("/register/PerfectStep3Activity");
    }

    @Override
    public void setImmersionBar() {
        // Settings are chained onto one builder and take effect at init, so any new setting must
        // come before that call. Here they give a white status bar with dark icons, keep content
        // clear of the system bars and turn keyboard handling off.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return"完善学历出生日期页面";
    }
}
