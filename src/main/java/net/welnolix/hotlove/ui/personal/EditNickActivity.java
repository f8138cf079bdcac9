/*
 * Lets the user change their nickname. onCreate loads the stored nickname into the input, puts the
 * cursor at its end and shows a count out of 12. It also adds a listener that keeps the count
 * current, then turns the title bar's right text into a save button. saveNickname trims the input,
 * rejects empty text with a toast, and sends the name through ApiClient.updateNick behind a
 * loading dialog. When the result is 1, it writes the new name to UserPrefs. The activity closes
 * after any successful response.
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
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/person/EditNickActivity_url")
public class EditNickActivity extends BaseActivity {


    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_title)
    TextView tvTitle;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    @Bind(R.id.tv_feedback_text_sum)
    TextView tvFeedbackTextSum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nick);
        ButterKnife.bind(this);

        setTitle("修改昵称");
        edFeedback.setText(UserPrefs.getString("UserData_user_nick_new"));
        // Setting the selection to the text length puts the cursor after the last character, for
        // example at 5 for a five-letter name.
        edFeedback.setSelection(edFeedback.getText().toString().length());
        // This sets the starting count, such as 5/12. The listener added next updates it as the
        // text changes, using the same limit of 12.
        tvFeedbackTextSum.setText(edFeedback.getText().toString().length() + "/12");
        LUItools.setAddTextChangedListenerTextLeng(edFeedback, tvFeedbackTextSum, 12);
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, a name made only of spaces becomes empty and saveNickname
                // rejects it.
                saveNickname(edFeedback.getText().toString().trim());
            }
        });
    }

    @Override
    public String getUmengPageName() {
        return "修改昵称";
    }

    private void saveNickname(final String nickname) {
        if (EStringUtils.isEmpty(nickname)) {
            GToastUtils.showShortToast("请输入昵称");
            return;
        }
        ApiClient.updateNick(this, nickname, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // UserPrefs is updated only when the server result is 1. For any other code the
                // cached nickname stays as it was.
                if (ZCommonTools.response(response) == 1) {
                    UserPrefs.putString("UserData_user_nick_new", nickname);
                }
                // finish runs for any result code.
                finish();
            }
        });
    }
}
