// Stand-in for the NetEase NIM UIKit (not served): users' display names and the observers of
// profile changes.
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoHelper {
    private static final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();

    /** The user's nick, or the account when it has none. */
    public static String getUserDisplayName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info == null || info.getName() == null || info.getName().isEmpty() ? account : info.getName();
    }

    public static void registerObserver(UserInfoObserver observer) {
        observers.add(observer);
    }

    public static void unregisterObserver(UserInfoObserver observer) {
        observers.remove(observer);
    }
}
