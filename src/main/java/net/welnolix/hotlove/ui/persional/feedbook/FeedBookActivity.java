/*
 * Screen where the user types feedback and submits it to one of two endpoints. onCreate binds the
 * views, reads pageType from the launching intent, attaches TextLimitWatcher with a limit of 400
 * to link the text box with its count label, and wires the title-bar action to sendFeedback.
 * sendFeedback rejects blank text, runs the request with a loading callback and closes the screen
 * only when the response code is 1. Both back paths go through exitWithConfirm, which asks for
 * confirmation when text would be discarded.
 */
package net.welnolix.hotlove.ui.persional.feedbook;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.TextLimitWatcher;

@Route(path = "/persional/FeedBookActivity_url")
public class FeedBookActivity extends BaseActivity {

    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    @Bind(R.id.tv_feedback_text_sum)
    TextView tvFeedbackTextSum;

    // Selects which endpoint receives the feedback (0 = profile feedback)
    int pageType;

    @Override
    public String getUmengPageName() {
        return "意见反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_book);
        // Must come after setContentView so the bound ids exist in the inflated layout; the
        // TextLimitWatcher call and every later use of edFeedback depend on these fields being
        // set.
        ButterKnife.bind(this);
        // A missing extra gives 0, which routes submission through ProfileApi; any other value
        // routes it through HotLoveApi.
        pageType = getIntent().getIntExtra("pageType", 0);
        setTitle("意见反馈");
        TextLimitWatcher.attach(edFeedback, tvFeedbackTextSum, 400);

        setRightText("提交").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leading and trailing whitespace is trimmed before sendFeedback checks the text,
                // so input made only of spaces is treated like no input.
                sendFeedback(edFeedback.getText().toString().trim());
            }
        });
    }

    private void sendFeedback(String content) {
        if (CommonUtils.isEmpty(content)) {
            CommonUtils.showToast("请输入内容再提交~");
            return;
        }
        if (pageType != 0) {
            HotLoveApi.submitFeedback(this, content, new LoadingCallback(this, "提交中...") {
                @Override
                public void onSuccess(Response<String> response) {
                    // Any response code other than 1 leaves the screen open with the typed text
                    // intact, so the user can submit again.
                    if (CommonUtils.getResponseCode(response) == 1)
                        FeedBookActivity.this.finish();
                }
            });
        } else
            ProfileApi.submitFeedback(this, content, new LoadingCallback(this, "提交中...") {
                @Override
                public void onSuccess(Response<String> response) {
                    if (CommonUtils.getResponseCode(response) == 1)
                        FeedBookActivity.this.finish();
                }
            });
    }

    @Override
    public void pageBack(View view) {
        exitWithConfirm();
    }

    @Override
    public void onBackPressed() {
        exitWithConfirm();
    }

    // Leaves directly when nothing was typed, otherwise asks before discarding the text
    private void exitWithConfirm() {
        // Uses the same trim as submission, so whitespace-only text exits at once without the
        // dialog.
        if (CommonUtils.isEmpty(edFeedback.getText().toString().trim())) {
            finish();
            return;
        }
        DialogUtils.showConfirmDialog(this, "取消", "放弃保存返回", "", "修改未保存，如要保存修改，请点击屏幕右上角保存按钮", new ConfirmCallback() {
            @Override
            public void onSuccess(String data) {
                // Only the callback value "2" closes the screen; any other value leaves the screen
                // and the typed text as they are.
                if ("2".equals(data))
                    FeedBookActivity.this.finish();
            }
        });
    }
}
