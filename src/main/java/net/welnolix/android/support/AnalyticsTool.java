package net.welnolix.android.support;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;

/**
 * The app's side of the IM client: keeps it logged in as the app's user (the IM account and token
 * the app stored at log-in), and reads users' profiles and the official account's chat.
 */
public class AnalyticsTool {
    /** The official account, whose chat heads the message list. */
    public static final String ADMIN_ACCOUNT = "cyx_admin";

    /** Logs the IM client in as the app's user when it is not yet; the callback hears how it went. */
    public static void ensureLogin(final RequestCallback<Boolean> callback) {
        String account = UserPrefs.getAccount();
        if (account.isEmpty()) {
            callback.onFailed(302);
            return;
        }
        if (account.equals(NimUIKit.getAccount())) {
            callback.onSuccess(true);
            return;
        }
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, UserPrefs.getToken()))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onException(exception);
                    }
                });
    }

    /** Logs the IM client in again when the app's user is logged in and the IM client is not. */
    public static void refreshState() {
        if (!AccountManager.getInstance().getLoginState()) {
            return;
        }
        ensureLogin(new RequestCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /** The official account's chat, or null when it has none. */
    public static RecentContact getAdminContact() {
        return NIMClient.getService(MsgService.class).queryRecentContact(ADMIN_ACCOUNT, SessionTypeEnum.P2P);
    }

    /** The user's profile: the one known at once, else fetched from the IM service. */
    public static void getUserInfo(String account, final RequestCallback<NimUserInfo> callback) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        if (info != null) {
            callback.onSuccess(info);
            return;
        }
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        if (param.isEmpty()) {
                            callback.onFailed(404);
                        } else {
                            callback.onSuccess(param.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onException(exception);
                    }
                });
    }
}
