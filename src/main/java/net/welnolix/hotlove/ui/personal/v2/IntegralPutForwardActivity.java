/*
 * Withdraws points through WeChat. onCreate shows the withdrawable amount derived from the stored
 * points and prefills the saved real name. Submitting checks the form locally, saves the name,
 * then asks the server whether the withdrawal may go ahead. On code 1, the withdraw dialog's
 * callback decides whether WeChat is bound first or the withdrawal is submitted. A successful
 * submission opens the withdrawal record screen and closes this one.
 */
package net.welnolix.hotlove.ui.personal.v2;

import androidx.core.content.ContextCompat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.Map;

import net.welnolix.android.WeChatAuthHelper;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.views.WithdrawDialog;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import org.json.JSONObject;

@Route(path = "/user/IntegralPutForwardActivity_url")
public class IntegralPutForwardActivity extends HlTitleBarBaseActivity {


    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.radio_wx)
    RadioButton radioWx;
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.btn_post)
    Button btnPost;
    @Bind(R.id.ed_name)
    EditText edName;
    /**
     * Whole units the user may withdraw, set once in onCreate; a change in stored points is not
     * picked up while the screen stays open.
     */
    int maxWithdrawAmount;
    WithdrawDialog withdrawDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_put_forward);
        ButterKnife.bind(this);
        setTitle("积分提现");
        tvRightText.setEnabled(true);
        tvRightText.setTextColor(ContextCompat.getColorStateList(this, R.drawable.title_right_text_2_selector));
        setRightText("提现记录").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageGo("/user/PutWardRecActivity_url");
            }
        });
        // Stored points are divided by 100 with integer division, so 2550 points give 25 and
        // anything under 100 gives 0.
        maxWithdrawAmount = ZCommonTools.stringToInt(UserPrefs.getString("UserData_user_score")) / 100;
        tvIntegral.setText(String.valueOf(maxWithdrawAmount));

        edName.setText(UserPrefs.getString("UserData_drawout_name"));
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "积分提现页面";
    }

    @OnClick(R.id.btn_post)
    public void onViewClicked() {
        // Checks run in the order method, amount, name, then limit. The first failure shows its
        // toast and stops, so nothing reaches the server until all of them pass.
        if (!radioWx.isChecked()) {
            GToastUtils.showShortToast("请选择提现方式");
            return;
        }
        String content = edContent.getText().toString().trim();
        if (EStringUtils.isEmpty(content)) {
            GToastUtils.showShortToast("请填写你的提现金额");
            return;
        }
        String name = edName.getText().toString().trim();
        if (EStringUtils.isEmpty(name)) {
            GToastUtils.showShortToast("请填写你的真实姓名");
            return;
        }
        // An amount above the limit opens the dialog with no server data and no callback, so no
        // withdrawal can follow from it. For example, with a limit of 25, entering 30 stops here.
        if (ZCommonTools.stringToInt(content) > maxWithdrawAmount) {
            getWithdrawDialog().show(this, null, null);
            return;
        }
        // The name is saved before the server check, so it is prefilled next time even if the
        // check fails.
        UserPrefs.putString("UserData_drawout_name", name);
        ApiClient.checkWithdraw(this, content, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    // A parse failure, or a missing code or msg key, goes to the catch, which only
                    // prints the stack trace.
                    jsonObject = new JSONObject(response.body().toString());
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        // The dialog receives the whole server reply and reports the user's choice
                        // as a string through the callback.
                        getWithdrawDialog().show(IntegralPutForwardActivity.this, jsonObject, new ResultCallback() {
                            @Override
                            public void onSuccess(String s) {
                                // "1": WeChat has to be bound first, otherwise submit directly
                                if ("1".equals(s)) {
                                    bindWeChat();
                                } else {
                                    submitWithdraw();
                                }
                            }

                        });
                    } else {
                        GToastUtils.showShortToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void submitWithdraw() {
        // The amount is read again from the field at submit time rather than carried over from the
        // check, so it is rechecked for emptiness here.
        String content = edContent.getText().toString().trim();
        if (EStringUtils.isEmpty(content)) {
            GToastUtils.showShortToast("请填写你的提现金额");
            return;
        }
        ApiClient.submitWithdraw(this, content, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // ZCommonTools.response returns the server code. Only code 1 opens the record
                // screen and finishes this one; any other code leaves the form open.
                int code = ZCommonTools.response(response, false);
                if (code == 1) {//返回1，便认为是成功了
                    pageGo("/user/PutWardRecActivity_url");
                    finish();
                }

            }
        });
    }

    private void bindWeChat() {
        WeChatAuthHelper.authorize(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA light) {
                showLoading("连接微信中...");
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                dismissLoading();

                BLogUtil.i("微信返回参数-->>" + map.keySet().toString());
                // The union and open ids are stored locally before the bind request, so they stay
                // saved whether or not the server bind succeeds.
                UserPrefs.putString("UserData_wxin_unionid", map.get("unionid"));
                UserPrefs.putString("UserData_wxin_openid", map.get("openid"));
                // The WeChat name and avatar URL from the authorization map go to the server bind
                // call. Its reply is handled by ZCommonTools.response with default arguments.
                ApiClient.bindWeChat(IntegralPutForwardActivity.this, map.get("name"), map.get("iconurl"), new LoadingCallback(IntegralPutForwardActivity.this, "绑定中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZCommonTools.response(response);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA light, int i, Throwable throwable) {
                dismissLoading();
                BLogUtil.i("onError-->>" + i + "throwable-->>" + throwable.toString());
            }

            @Override
            public void onCancel(SHARE_MEDIA light, int i) {
                dismissLoading();
                GToastUtils.showShortToast("取消微信授权");
            }
        });
    }

    public WithdrawDialog getWithdrawDialog() {
        // Created on first use and then reused, so the over-limit path and the server-confirmed
        // path share one dialog instance.
        if (withdrawDialog == null) {
            withdrawDialog = new WithdrawDialog(this);
        }

        return withdrawDialog;
    }
}
