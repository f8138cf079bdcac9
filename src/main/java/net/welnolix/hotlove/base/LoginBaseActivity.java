package net.welnolix.hotlove.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;

import org.json.JSONObject;

/**
 * Base of the sign-up screens that bind an account after a role is chosen.
 */
public abstract class LoginBaseActivity extends HlTitleBarBaseActivity {
    /** Which account the sign-up binds: 1 WeChat, 2 phone. */
    protected int loginType;
    protected AbortableFuture<LoginInfo> loginFuture;

    /** Binding WeChat: the user confirms in WeChat rather than with a code. */
    protected void sendVoiceCode(int role) {
        pageGo("/login/BindWxActivity");
    }

    /** Binding a phone: the bind screen has the server send the code by SMS. */
    protected void sendSmsCode(int role) {
        pageGo("/login/BindPhoneActivity");
    }

    /**
     * The server's answer to a bind or a sign-up (role 1 matchmaker, 2 single). On code 1 the
     * user's data is stored and resultCode names the step the account is at: 1 to 4 the sign-up
     * steps (a matchmaker's registration for 1), 7 the face photo, 8 the tags; 5, and 2 or 3 for
     * a matchmaker, a finished account, which logs in to IM. Another code shows its message.
     */
    protected void handleLoginResponse(Response<String> response, int role) {
        try {
            JSONObject object = new JSONObject(response.body());
            if (object.getInt("code") != 1) {
                CommonUtils.showErrorToast(object.getString("msg"));
                return;
            }
            JSONObject data = object.getJSONObject("data");
            UserDataStore.putInt("UserData_user_role", role);
            UserDataStore.saveUserData(data, false);
            switch (object.getInt("resultCode")) {
                case 1:
                    pageGo(role == 1 ? "/meipo/MeipoRegisterActivity_url" : "/register/PerfectStep1Activity");
                    break;
                case 2:
                    if (role == 1) {
                        loginNim(data, false);
                        return;
                    }
                    pageGo("/register/PerfectStep2Activity");
                    break;
                case 3:
                    if (role == 1) {
                        loginNim(data, true);
                        return;
                    }
                    pageGo("/register/PerfectStep3Activity");
                    break;
                case 4:
                    pageGo("/register/PerfectStep4Activity");
                    break;
                case 5:
                    loginNim(data, true);
                    return;
                case 7:
                    pageGo("/persional/GetFacePhotoActivity_url");
                    break;
                case 8:
                    pageGo("/persional/TagActivity_url");
                    break;
                default:
                    return;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.showErrorToast("参数异常");
        }
    }

    /** Logs in to IM with the account's IM id; then the main screen, or a matchmaker's contacts. */
    private void loginNim(final JSONObject data, final boolean toMain) throws Exception {
        if (loginFuture != null) {
            loginFuture.abort();
        }
        loginFuture = NimUIKit.login(new LoginInfo(data.getString("nete_account"), data.getString("nete_pwd")),
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        loginFuture = null;
                        UserDataStore.saveUserData(data, true);
                        if (toMain) {
                            ARouter.getInstance().build("/main/MainActivity").navigation();
                        } else {
                            pageGo("/meipo/MeipoAyncContactsActivity_url");
                        }
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        loginFuture = null;
                        CommonUtils.showErrorToast("登录失败-" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        loginFuture = null;
                        CommonUtils.showErrorToast("登录失败-301");
                    }
                });
    }
}
