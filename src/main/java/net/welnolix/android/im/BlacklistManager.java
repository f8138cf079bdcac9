package net.welnolix.android.im;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;

import net.welnolix.android.support.AnalyticsTool;

/**
 * The IM blacklist of the user logged in (a blocked account's messages no longer reach the user)
 * and the IM profiles of the accounts it lists.
 */
public class BlacklistManager {

    public static boolean isBlacklisted(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    /** The official account: it has no user page to open. */
    public static boolean isExcludedAccount(String account) {
        return AnalyticsTool.ADMIN_ACCOUNT.equals(account);
    }

    public static void addToBlacklist(Context context, String account, RequestCallback<Void> callback) {
        NIMClient.getService(FriendService.class).addToBlackList(account).setCallback(callback);
    }

    public static void removeFromBlackList(Context context, String account, RequestCallback<Void> callback) {
        NIMClient.getService(FriendService.class).removeFromBlackList(account).setCallback(callback);
    }

    public static List<String> getBlackList() {
        return NIMClient.getService(FriendService.class).getBlackList();
    }

    /** The profile known for the account, or null. */
    public static NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public static void fetchUserInfo(String account, RequestCallback<NimUserInfo> callback) {
        AnalyticsTool.getUserInfo(account, callback);
    }

    public static void fetchUserInfos(List<String> accounts, RequestCallback<List<NimUserInfo>> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(callback);
    }
}
