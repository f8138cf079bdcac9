// Stand-in for the NetEase NIM SDK (not served): the blacklist of the account logged in; a blocked
// account's messages to it fail.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.ResponseCode;

import java.util.List;

/**
 * Updates NimCloud's blacklist at once, not via the NIM server; logged out gives 403, an unknown
 * account 404.
 */
public class FriendService {
    public InvocationFuture<Void> addToBlackList(String account) {
        return update(account, true);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return update(account, false);
    }

    public boolean isInBlackList(String account) {
        String me = NimCloud.currentAccount();
        return me != null && NimCloud.isInBlackList(me, account);
    }

    public List<String> getBlackList() {
        return NimCloud.blacklist();
    }

    private InvocationFuture<Void> update(String account, boolean black) {
        if (NimCloud.currentAccount() == null) {
            return InvocationFuture.failure(ResponseCode.RES_FORBIDDEN);
        }
        if (NimCloud.user(account) == null) {
            return InvocationFuture.failure(ResponseCode.RES_ENONEXIST);
        }
        NimCloud.setBlacklisted(account, black);
        return InvocationFuture.success(null);
    }
}
