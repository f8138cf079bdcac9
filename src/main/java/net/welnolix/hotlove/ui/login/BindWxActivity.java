/*
 * Links a WeChat account. The screen shows a tip chosen by the stored role, and on a button tap it
 * authorises with WeChat. The returned unionid and openid are sent to the server with the user id
 * and role. A response code of 1 stores both ids and hands the response to handleLoginResponse. A
 * loading indicator appears when authorisation starts and is dismissed on completion, error or
 * cancel.
 */
package net.welnolix.hotlove.ui.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.welnolix.android.WeChatAuthHelper;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.base.LoginBaseActivity;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;

@Route(path = "/login/BindWxActivity")
public class BindWxActivity extends LoginBaseActivity {

    @Bind(R.id.btn_bindwx)
    Button btnBindwx;
    @Bind(R.id.tv_text)
    TextView tvText;

    /**
     * Index 1 is shown when the stored role is 1; index 0 is shown for any other role.
     */
    String[] tips = {
            "一键绑定微信，同步微信版热爱数据（绑定后可以同步使用微信公众号版热爱）",
            "热爱上的打赏收入会结算到微信钱包，一键绑定微信，确保结算成功（还可以同步微信的单身团、牵手成功、好友媒婆等记录）"
    };

    /**
     * Read from the stored role in onCreate, before any click can use it.
     */
    int role;

    @Override
    public String getUmengPageName() {
        return "绑定微信页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx);
        ButterKnife.bind(this);

        // login type 1: binding WeChat
        loginType = 1;
        role = UserDataStore.getInt("UserData_user_role");
        if (role == 1) {
            tvText.setText(tips[1]);
        } else {
            tvText.setText(tips[0]);
        }
    }

    @OnClick(R.id.btn_bindwx)
    public void onViewClicked() {
        AnalyticsUtils.onEvent(this, "binding_wechat");
        WeChatAuthHelper.authorize(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                showLoading("连接微信中...");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Loading is dismissed before bindWechat starts, because LoadingCallback shows its
                // own message during the request.
                dismissLoading();
                // Both ids come from the authorisation map by key. A missing key gives null, which
                // is passed on unchanged.
                bindWechat(data.get("unionid"), data.get("openid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Dismissing here and in onCancel keeps the indicator from staying up when
                // authorisation does not complete.
                dismissLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissLoading();
            }
        });
    }

    private void bindWechat(final String unionid, final String openid) {

        // Sends the stored user id, both WeChat ids, and the role as a string.
        ProfileApi.bindWechat(BindWxActivity.this, UserDataStore.getUserId(), unionid, openid, String.valueOf(role), new LoadingCallback(BindWxActivity.this, "绑定中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Both ids are stored only on code 1. A parse error is caught and printed, and
                    // nothing is saved.
                    if (CommonUtils.parseJson(response).getInt("code") == 1) {
                        UserDataStore.putString("UserData_wxin_unionid", unionid);
                        UserDataStore.putString("UserData_wxin_openid", openid);
                        handleLoginResponse(response, role);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


}
