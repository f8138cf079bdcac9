/*
 * This is the last profile step of registration, where the user may enter a school and pick an
 * industry, or skip. Finishing, skipping, the toolbar back action and the system back key all end
 * in saveAndGo. saveAndGo records school and job in UserDataStore, opens the tag page and closes
 * this screen. Finishing and skipping first call ProfileApi and continue only when the server
 * returns code 1.
 */
package net.welnolix.hotlove.ui.register;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.DialogUtils;

import org.json.JSONObject;

@Route(path = "/register/PerfectStep4Activity")
public class PerfectStep4Activity extends BaseActivity {

    AbortableFuture<LoginInfo> loginFuture;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.tv_school)
    AppCompatEditText tvSchool;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.btn_finsh)
    Button btnFinsh;

    @Override
    public String getUmengPageName() {
        return "完善学校行业信息页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_step4);
        ButterKnife.bind(this);

        // Fills the fields from stored values, so coming back here shows whatever saveAndGo last
        // stored.
        tvJob.setText(UserDataStore.get("UserData_job"));//行业
        tvSchool.setText(UserDataStore.get("UserData_school"));
        AnalyticsUtils.trackEvent(this, "sgl_login_induction_5");
    }

    @OnClick({R.id.btn_finsh, R.id.tv_skip, R.id.tv_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finsh:
                submitProfile();
                break;
            case R.id.tv_skip:
                skipProfile();
                break;
            case R.id.tv_job:
                //行业选择
                DialogUtils.showOptions(this, tvJob, null);
                break;
            default:
                break;
        }
    }

    private void skipProfile() {
        ProfileApi.skip(this, new LoadingCallback(this, "请求中...") {

            @Override
            public void onSuccess(Response<String> response) {
                // parseCode reads only the status; for any code other than 1 the user stays on
                // this screen.
                int code = CommonUtils.parseCode(response);
                if (code == 1) {
                    // Skipping stores empty strings, which differ from the nulls stored when the
                    // user goes back.
                    saveAndGo("", "");
                }
            }
        });
    }

    private void submitProfile() {
        // Both values are sent as read, with no check for empty text; they are final so the
        // callback can hand them to saveAndGo.
        final String school = tvSchool.getText().toString().trim();
        final String job = tvJob.getText().toString().trim();

        ProfileApi.save(this, school, job, new LoadingCallback(this, "提交中...") {

            @Override
            public void onSuccess(Response<String> response) {


                try {
                    JSONObject jsonObject = CommonUtils.parseJson(response);
                    if (jsonObject.getInt("code") == 1) {
                        saveAndGo(school, job);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.showToast("参数异常");
                }

            }

        });
    }


    @Override
    public void pageBack(View view) {
        saveAndGo(null, null);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same forward path as pageBack instead of popping this
        // screen normally.
        saveAndGo(null, null);
    }

    private void saveAndGo(String school, String job) {

        UserDataStore.put("UserData_school", school);
        UserDataStore.put("UserData_job", job);

        // finish after pageGo removes this screen, so going back from the tag page does not land
        // here again.
        pageGo("/persional/TagActivity_url");
        finish();
    }


}
