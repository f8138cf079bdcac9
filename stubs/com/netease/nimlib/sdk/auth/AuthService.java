// Stand-in for the NetEase NIM SDK (not served): logging the IM client in and out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Logs in synchronously against NimCloud, jumping to LOGINED without the NIM SDK's CONNECTING and
 * LOGINING states.
 */
public class AuthService {
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = NimCloud.login(info.getAccount(), info.getToken());
        NIMClient.getService(AuthServiceObserver.class)
                .dispatch(code == ResponseCode.RES_SUCCESS ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
        return new AbortableFuture<>(code == ResponseCode.RES_SUCCESS
                ? InvocationFuture.success(info) : InvocationFuture.<LoginInfo>failure(code));
    }

    public void logout() {
        NimCloud.logout();
        NIMClient.getService(AuthServiceObserver.class).dispatch(StatusCode.UNLOGIN);
    }
}
