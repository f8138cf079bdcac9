// Stand-in for the NetEase NIM SDK (not served): an IM user's profile (nick, avatar and the
// extension fields the app's server sets, such as userId and role).
package com.netease.nimlib.sdk.uinfo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class NimUserInfo implements UserInfo {
    private final String account;
    private final String name;
    private final String avatar;
    private final Map<String, Object> extension;

    public NimUserInfo(String account, String name, String avatar, Map<String, Object> extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.extension = extension == null ? null : Collections.unmodifiableMap(new LinkedHashMap<>(extension));
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtensionMap() {
        return extension;
    }
}
