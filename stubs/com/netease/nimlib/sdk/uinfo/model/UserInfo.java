// Stand-in for the NetEase NIM SDK (not served): what the UIKit shows of a user.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
