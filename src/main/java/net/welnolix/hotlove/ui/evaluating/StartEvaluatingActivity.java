/*
 * Intro screen for the personality test. It starts fetching the question bank in onCreate so the
 * data may already be there when the user taps. The request callback and the click handler share
 * the question and dataLoaded fields. dataLoaded becomes true when a request finishes, whether it
 * succeeded or not. The tap handler then either enters the test, shows loading while the first
 * request is still running, or shows loading and fetches again when the finished request left no
 * entity. The match button is shown only when the intent's pageType is 1.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.EvaluatingApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@Route(path = "/evaluating/StartEvaluatingActivity_url")
public class StartEvaluatingActivity extends NewBaseLoginActvity {
    @Bind(R.id.tv_start_evaluating)
    TextView tvStartEvaluating;
    @Bind(R.id.btn_match)
    ImageView btnMatch;
    /**
     * The initial 1 is always replaced in onCreate by the intent value, which defaults to 0.
     */
    int pageType = 1;// 为 1 时显示匹配按钮

    QuestionEntity question;
    /**
     * This never goes back to false, so after the first request finishes, every later success goes
     * straight into the test.
     */
    boolean dataLoaded = false;

    private void loadQuestion() {
        EvaluatingApi.fetchQuestion(this, "", null, null, new DataCallback<QuestionEntity>() {
            @Override
            public void onFinish() {
                super.onFinish();
                StartEvaluatingActivity.this.dismissLoading();
                // Setting this in onFinish means it also becomes true after a failed request,
                // which leaves question null for the click handler's retry branch.
                dataLoaded = true;
            }

            @Override
            public void onSuccess(Response<QuestionEntity> response) {
                question = response.body();
                // The test opens automatically only when dataLoaded is already true at this point,
                // as on the retry path; otherwise the result is only stored and the user's next
                // tap enters the test.
                if (question != null && dataLoaded) {
                    if (question.getData() != null) {
                        enterEvaluating();
                    } else {
                        GToastUtils.showShortToast("题库为空");
                    }
                }
            }
        });
    }

    private void enterEvaluating() {
        // A complete value of 1 skips the question screen entirely, so the user only sees this
        // screen close.
        if (question.getData().getComplete()!=1){
            EvaluatingActivity.start3(mContext, question);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_evaluating);
        ButterKnife.bind(this);
        NUmengTools.onEvent(mContext, "page_nature_test_intro_view");
        // setFlags replaces every paint flag, which drops anti-aliasing; the next line turns it
        // back on.
        tvStartEvaluating.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvStartEvaluating.getPaint().setAntiAlias(true);
        // This is 0 when the extra is absent, so the match button is made visible only when the
        // caller passes 1.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 1) {
            btnMatch.setVisibility(View.VISIBLE);
        }
        loadQuestion();
    }

    @OnClick({R.id.tv_start_evaluating, R.id.btn_match, })
    public void onViewClicked(View view) {
        // Only the start text has a case here, so a tap on the match button falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_start_evaluating:
                NUmengTools.onEvent(mContext, "btn_nature_test_start_click");
                if (dataLoaded && question != null) {
                    if (question.getData() != null) {
                        enterEvaluating();
                    } else {
                        GToastUtils.showShortToast("题库为空");
                    }
                } else if (!dataLoaded) {
                    // The earlier request is still running, so this waits for it; its onFinish
                    // dismisses the loading indicator.
                    showLoading();
                } else if (dataLoaded && question == null) {
                    // Example: if the first request fails, dataLoaded is true and question is
                    // null. A tap then shows loading and fetches again, and on success onSuccess
                    // sees dataLoaded already true and opens the test with no second tap.
                    showLoading();
                    loadQuestion();
                }
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);  //使用该属性,必须指定状态栏颜色
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // The page name that is reported for this screen's analytics events.
        return "开始匹配页面";
    }
}
