// Stand-in for Umeng share's API (Umeng share SDK, not served; WeChat and Weibo are outside services).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Signing in with an outside platform. The platforms (WeChat, Weibo) can't be reached from here,
 * so a sign-in is refused ("no authorisation") unless the user's consent on that platform was
 * granted with {@link #grant}, in which case the listener gets the user's platform data.
 */
public class UMShareAPI {
    /** The action code of a user-info sign-in. */
    public static final int ACTION_INFO = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> GRANTED = new ConcurrentHashMap<>();
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** The user consents on the platform; the data (unionid, openid, name ...) is what it hands over. */
    public static void grant(SHARE_MEDIA platform, Map<String, String> data) {
        GRANTED.put(platform, data);
    }

    public static void revoke(SHARE_MEDIA platform) {
        GRANTED.remove(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = GRANTED.get(platform);
        if (data == null) {
            listener.onError(platform, ACTION_INFO, new IllegalStateException("no authorisation"));
        } else {
            listener.onComplete(platform, ACTION_INFO, data);
        }
    }
}
