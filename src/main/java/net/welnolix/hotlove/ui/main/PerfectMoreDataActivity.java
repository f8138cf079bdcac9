/*
 * Lets the user pick age, height, weight and annual income, then saves them to the server and to
 * local preferences before moving on to the evaluation start page. Each resume fills the four text
 * views from UserPrefs, and a tap on a view opens a picker dialog for it. The next button
 * validates what the views show and submits it. Height and weight are stored as bare numbers; the
 * unit suffix exists only on screen, added on load and stripped before sending and storing.
 */
package net.welnolix.hotlove.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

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
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/*
 * 完善更多资料页面
 * */
@Route(path = "/main/PerfectMoreDataActivity_url")
public class PerfectMoreDataActivity extends NewBaseLoginActvity {


    @Bind(R.id.im_finsh)
    ImageView imFinsh;
    @Bind(R.id.tv_age)
    AppCompatTextView tvAge;
    @Bind(R.id.tv_hight)
    AppCompatTextView tvHight;
    @Bind(R.id.tv_weight)
    AppCompatTextView tvWeight;
    @Bind(R.id.tv_income)
    AppCompatTextView tvIncome;
    @Bind(R.id.btn_next)
    Button btnNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_more_data);
        ButterKnife.bind(this);
        // Records one analytics event each time the page is created, not each time it resumes.
        NUmengTools.onEvent(mContext, "page_nature_info_fill_view");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the views show the last saved values; a pick not
        // yet submitted is replaced by the stored one when the page resumes.
        tvAge.setText(UserPrefs.getString("UserData_birth"));
        tvIncome.setText(UserPrefs.getString("UserData_income"));
        String stature = UserPrefs.getString("UserData_stature");
        // Stored values are bare numbers, so the unit is added for display only: 170 becomes
        // 170CM. An empty value stays empty, so the view shows nothing and submitInfo still treats
        // it as unpicked.
        if (!EStringUtils.isEmpty(stature)){
            stature +="CM";
        }
        tvHight.setText(stature);
        String weight = UserPrefs.getString("UserData_weight");
        if (!EStringUtils.isEmpty(weight)){
            weight +="KG";
        }
        tvWeight.setText(weight);
    }

    @OnClick({R.id.tv_age, R.id.tv_hight, R.id.tv_weight, R.id.tv_income, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_age:
                //选择年龄
                MDialogTools.choseAge(this, tvAge,new AppCompatTextView(mContext), null);
                break;
            case R.id.tv_hight:
                List<String> hights = new ArrayList<>();
                // Sixty entries, from 140CM at i = 0 to 199CM at i = 59; the weight list below
                // runs the same way from 40KG to 99KG.
                for (int i = 0; i < 60; i++) {
                    hights.add(String.valueOf(i + 140) + "CM");
                }
                MDialogTools.choseDate(this, tvHight, hights, "选择身高", 30, null);

                break;
            case R.id.tv_weight:
                List<String> weights = new ArrayList<>();
                for (int i = 0; i < 60; i++) {
                    weights.add(String.valueOf(i + 40) + "KG");
                }
                MDialogTools.choseDate(this, tvWeight, weights, "选择体重", 5, null);

                break;
            case R.id.tv_income:
                MDialogTools.choseDate(this, tvIncome, Arrays.asList(getResources().getStringArray(R.array.array_incom)), "选择年收入", 1, null);
                break;
            case R.id.btn_next:
                NUmengTools.onEvent(mContext,"btn_nature_info_fill_next_click");
                submitInfo();
                break;
        }
    }

    /*
     * 完善信息
     * */
    private void submitInfo() {
        // Fields are checked in screen order, and the first empty one shows its own toast and
        // stops the submit, so at most one message appears per tap.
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

        // The units are stripped before sending, so a picked 175CM and 60KG go out as 175 and 60;
        // income and birth are sent exactly as displayed.
        EvaluatingApi.saveMoreData(this, height.replace("CM", ""), weight.replace("KG", ""), income, birth, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Preferences are written and the page is left only when ZCommonTools.response
                // returns 1; on any other result nothing is stored and the form stays open for
                // another try.
                if (ZCommonTools.response(response, false) == 1) {
                    BLogUtil.i("hight===" + height + "weight==" + weight);
                    UserPrefs.putString("UserData_stature", height.replace("CM", ""));
                    UserPrefs.putString("UserData_weight", weight.replace("KG", ""));
                    UserPrefs.putString("UserData_income", income);
                    UserPrefs.putString("UserData_birth", birth);

                    // Calling finish after navigating removes this page from the back stack, so
                    // going back from the evaluation page does not return to the form.
                    PerfectMoreDataActivity.this.pageGo("/evaluating/StartEvaluatingActivity_url");
                    PerfectMoreDataActivity.this.finish();
                }
            }
        });
    }


    @Override
    public String getUmengPageName() {
        return "完成身高体重资料页面";
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        // init applies the settings made on the lines above, so it has to come after them.
        mImmersionBar.init();
    }
}
