/*
 * Lets the user edit a personal signature. The editor is loaded from the value stored under
 * "UserData_self_intro" and shows a live length counter against a limit of 100. The right-side
 * save button trims the text and hands it to saveSignature, which sends it through ApiClient. The
 * new text is written back under the same key only when the server result code is 1.
 */
package net.welnolix.hotlove.ui.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 *
 * 编辑个性签名页
 *
 */
@Route(path = "/person/SigenActivity_url_url")
public class EditSigenActivity extends BaseActivity {

    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_feedback_text_sum)
    TextView tvFeedbackTextSum;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_title)
    TextView tvTitle;
    /**
     * Whitespace-only input reaches this method already trimmed to empty. It then shows a toast
     * and returns without sending any request.
     */
    private void saveSignature(final String text) {
        if (EStringUtils.isEmpty(text)) {
            GToastUtils.showShortToast("请输入个性签名");
            return;
        }
        ApiClient.updateSignature(this, text, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // A result other than 1 leaves the old signature in UserPrefs. The event is still
                // logged and the screen still closes either way.
                if (ZCommonTools.response(response) == 1) {
                    UserPrefs.putString("UserData_self_intro", text);
                }
                NUmengTools.onEvent(EditSigenActivity.this.mContext, "signature_accomplished");
                EditSigenActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sigen);
        // Must follow setContentView, because the required views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        setTitle("编辑个性签名");
        edFeedback.setText(UserPrefs.getString("UserData_self_intro"));
        // Places the cursor after the loaded text so that typing continues at its end.
        edFeedback.setSelection(edFeedback.getText().toString().length());
        // Sets the counter once for the preloaded text. For example, a stored 12-character
        // signature shows "12/100" before any edit.
        tvFeedbackTextSum.setText(edFeedback.getText().toString().length() + "/100");
        // Passes the same limit of 100 that the initial counter text uses, so both figures stay
        // consistent.
        LUItools.setAddTextChangedListenerTextLeng(edFeedback, tvFeedbackTextSum, 100);
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSignature(edFeedback.getText().toString().trim());
            }
        });
        NUmengTools.onEvent(mContext, "page_signature_view");
    }

    @Override
    public String getUmengPageName() {
        return "编辑个性签名";
    }
}
