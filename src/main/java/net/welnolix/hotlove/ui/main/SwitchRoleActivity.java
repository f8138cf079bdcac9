/*
 * Switches the signed-in account between the single and matchmaker roles. On create it reads the
 * stored role, logs out of the NetEase IM SDK, shows a status and asks the server for the opposite
 * role. handleRoleResponse then replaces the stored user data. Based on the server's resultCode it
 * routes to a registration step, a profile page, or an IM login through loginNim, which opens the
 * main or contacts screen. Request errors, a code other than 1, parse errors and IM login failures
 * all open the login page.
 */
package net.welnolix.hotlove.ui.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.RoleApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.BaseActivity;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.CommonUtils;

import org.json.JSONObject;

@Route(path = "/main/SwitchRoleActivity_url")
public class SwitchRoleActivity extends BaseActivity {


    /**
     * Handle of the IM login in flight, if any. loginNim aborts it before starting another, and
     * each callback outcome resets it to null.
     */
    protected AbortableFuture<LoginInfo> loginFuture;
    @Bind(R.id.im_logo)
    ImageView imLogo;
    @Bind(R.id.tv_text)
    TextView tvText;

    @Override
    public String getUmengPageName() {
        return "切换角色";
    }


    public static void navigate() {
        ARouter.getInstance().build("/main/SwitchRoleActivity_url").navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_role);
        ButterKnife.bind(this);
        // The role read here is the current one; switchRole requests the other.
        switchRole(UserDataStore.getInt("UserData_user_role"));
    }

    /**
     * Maps the current role to the target. A stored 1 shows the single-role text and calls
     * requestSingleRole, which passes the reply on as role 2. Any other value, 2 included, takes
     * the matchmaker path and becomes role 1.
     */
    public void switchRole(int role) {
        // 退出IM
        NIMClient.getService(AuthService.class).logout();
        // Both the SDK and the UI kit are logged out, and the login flag is cleared, before the
        // server call. A failed switch therefore still leaves the account signed out of IM.
        NimUIKit.logout();
        AccountManager.getInstance().isLogin = false;
        if (role == 1) {
            tvText.setText("切换到单身...");
            imLogo.setImageResource(R.mipmap.change_single);
            requestSingleRole();
        } else {
            tvText.setText("切换到媒婆...");
            imLogo.setImageResource(R.mipmap.change_matchmaker);
            requestMatchmakerRole();
        }

    }


    private void requestMatchmakerRole() {
        RoleApi.switchToMatchmaker(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handleRoleResponse(response, 1);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed matchmaker request opens the login page and closes this screen.
                pageGo("/login/LoginActivity");
                finish();
            }
        });
    }

    private void requestSingleRole() {
        RoleApi.switchToSingle(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                handleRoleResponse(response, 2);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed single request also opens the login page, but this screen is not
                // finished here.
                pageGo("/login/LoginActivity");
            }
        });
    }


    // role: 1 媒婆，2 单身
    protected void handleRoleResponse(Response<String> response, int role) {
        // With code 1 the reply must also carry resultCode and a data object; if either is
        // missing, the lookup throws and ends in the catch below.
        try {
            JSONObject object = new JSONObject(response.body());
            if (object.getInt("code") == 1) {
                int resultCode = object.getInt("resultCode");
                // The store is cleared before the new role and data are written, so nothing from
                // the previous role survives. The role is written because the next switch reads it
                // to pick its direction.
                UserDataStore.clear();
                UserDataStore.putInt("UserData_user_role", role);
                UserDataStore.saveUserData(object.getJSONObject("data"), false);
                // Example: a matchmaker reply (role 1) with resultCode 2 logs into IM and goes to
                // the contacts page, while a single reply (role 2) with resultCode 2 opens step 2
                // of the profile flow. A resultCode outside 1 to 5, 7 and 8 leaves this screen
                // open and does nothing further.
                switch (resultCode) {
                    case 1:
                        if (role == 1) {
                            pageGo("/meipo/MeipoRegisterActivity_url");
                            finish();
                        } else {
                            pageGo("/register/PerfectStep1Activity");
                            finish();
                        }
                        break;
                    case 2:
                        if (role == 1) {
                            // loginNim throws if the data lacks the IM account or password, and
                            // the catch below handles that like a bad reply.
                            loginNim(object.getJSONObject("data"), false);
                        } else {
                            pageGo("/register/PerfectStep2Activity");
                            finish();
                        }
                        break;
                    case 3:
                        if (role == 1) {
                            loginNim(object.getJSONObject("data"), true);
                        } else {
                            pageGo("/register/PerfectStep3Activity");
                            finish();
                        }
                        break;
                    case 4:
                        pageGo("/register/PerfectStep4Activity");
                        finish();
                        break;
                    case 5:
                        loginNim(object.getJSONObject("data"), true);
                        break;
                    // Cases 7 and 8 open their page without finishing this screen.
                    case 7:
                        pageGo("/persional/GetFacePhotoActivity_url");
                        break;
                    case 8:
                        pageGo("/persional/TagActivity_url");
                        break;
                }
            } else {
                pageGo("/login/LoginActivity");
                finish();
                CommonUtils.showErrorToast(object.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoading();
            pageGo("/login/LoginActivity");
            finish();
            CommonUtils.showErrorToast("参数异常");
        }
    }


    /**
     * With the flag false, a successful login goes to the matchmaker contacts page; with true, it
     * goes to the main screen.
     */
    private void loginNim(final JSONObject object, final boolean isJumpMainActivity) throws Exception {

        /**
         * 登陆云信
         */
        if (loginFuture != null) {
            // Aborting the earlier attempt keeps two logins from both navigating when they finish.
            loginFuture.abort();
            loginFuture = null;
        }
        LoginInfo info = new LoginInfo(object.getString("nete_account"), object.getString("nete_pwd"));
        loginFuture = NimUIKit.login(info, new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                // The callback is untyped, so the result is cast back to LoginInfo.
                onLoginSuccess((LoginInfo) param);
            }

            public void onLoginSuccess(LoginInfo param) {
                CommonUtils.showSuccessToast("登录成功");
                loginFuture = null;
                // The data is saved a second time, now with the true flag, only after the IM login
                // succeeds.
                UserDataStore.saveUserData(object, true);
                if (isJumpMainActivity) {
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                    finish();
                } else {
                    pageGo("/meipo/MeipoAyncContactsActivity_url");
                    finish();
                }
            }

            @Override
            public void onFailed(int code) {
                loginFuture = null;
                pageGo("/login/LoginActivity");
                finish();
                CommonUtils.showErrorToast("登录失败-" + code);
            }

            @Override
            public void onException(Throwable exception) {
                loginFuture = null;
                pageGo("/login/LoginActivity");
                finish();
                // Exceptions show a fixed code in the toast, unlike onFailed, which shows the
                // SDK's code.
                CommonUtils.showErrorToast("登录失败-301");
            }
        });
    }

}
