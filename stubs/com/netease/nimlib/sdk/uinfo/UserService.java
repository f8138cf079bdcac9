// Stand-in for the NetEase NIM SDK (not served): IM users' profiles, as the IM service keeps them.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserService {
    public NimUserInfo getUserInfo(String account) {
        return NimCloud.user(account);
    }

    /** The profiles of the accounts that exist. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> infos = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = NimCloud.user(account);
            if (info != null) {
                infos.add(info);
            }
        }
        return InvocationFuture.success(infos);
    }
}
