/*
 * Collects feedback text of up to 400 characters and sends it, trimmed, through
 * ApiClient.sendFeedback. After any successful callback, the screen logs an event and closes
 * without checking the result code. Both the system back key and the title-bar back route through
 * handleBack. That method closes at once on an empty editor and otherwise asks for confirmation
 * first.
 */
package net.welnolix.hotlove.ui.personal;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.MyInputFilter;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/personal/FeedBookActivity_url")
public class FeedBookActivity extends HlTitleBarBaseActivity {

    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    @Bind(R.id.tv_feedback_text_sum)
    TextView tvFeedbackTextSum;

    private void submitFeedback(final String text) {
        if (EStringUtils.isEmpty(text)) {
            GToastUtils.showShortToast("请输入内容再提交~");
            return;
        }
        ApiClient.sendFeedback(this, text, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                ZCommonTools.response(response);
                NUmengTools.onEvent(FeedBookActivity.this.mContext, "feedback_accomplished");
                FeedBookActivity.this.finish();
            }

        });
    }


    /**
     * Does not call super, so the system back key never closes the screen directly; handleBack
     * decides instead.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_book);
        ButterKnife.bind(this);
        setTitle("举报反馈");
        // The counter limit of 400 matches the LengthFilter below, so the displayed maximum equals
        // the real cap on input.
        LUItools.setAddTextChangedListenerTextLeng(edFeedback, tvFeedbackTextSum, 400);
        LUItools.setAddTextChangedListenerTextColor(edFeedback, tvRightText);
        // Replaces the right text's colour with a selector state list.
        tvRightText.setTextColor(ContextCompat.getColorStateList(this, R.drawable.title_right_text_2_selector));
        // setFilters replaces any filters already on the editor. MyInputFilter runs first, and the
        // 400-character length cap applies after it.
        edFeedback.setFilters(new InputFilter[]{new MyInputFilter(), new InputFilter.LengthFilter(400)});
        setRightText("发送").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitFeedback(edFeedback.getText().toString().trim());
            }
        });
        NUmengTools.onEvent(mContext, "page_feedback_view");
    }

    /**
     * Title-bar back gets the same confirmation behaviour as the system back key.
     */
    @Override
    public void pageBack(View view) {
        handleBack();
    }

    /**
     * Configures a white status bar with dark icons that fits system windows. The settings are
     * collected first and only applied by the final init call, so init must stay last.
     */
    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    // Leaves directly when nothing was entered, otherwise asks before discarding
    private void handleBack() {
        if (EStringUtils.isEmpty(edFeedback.getText().toString().trim())) {
            finish();
        } else {
            MDialogTools.choseThirdDialog(this, "取消", "放弃保存返回", "", "修改未保存，如要保存修改，请点击屏幕右上角保存按钮", new ResultCallback() {
                @Override
                public void onSuccess(String result) {
                    // Only a dialog result of "2" closes the screen. Any other result keeps the
                    // screen open with the typed text intact.
                    if ("2".equals(result)) {
                        FeedBookActivity.this.finish();
                    }
                }
            });
        }
    }

    @Override
    public String getUmengPageName() {
        return "意见反馈页面";
    }
}
