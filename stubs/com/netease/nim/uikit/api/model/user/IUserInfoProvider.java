// Stand-in for the NetEase NIM UIKit (not served): where the UIKit gets users' profiles.
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
