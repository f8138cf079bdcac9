// Stand-in for Umeng share (not served; WeChat is an outside sign-in service): no platform app is
// here to authorise, so an authorisation is refused unless a test grants it with grant().
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    /** The user data a platform answers with, for the platforms a test granted. */
    private static final Map<SHARE_MEDIA, Map<String, String>> granted = new ConcurrentHashMap<>();
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** From now on the platform authorises with this user data (a test's own call). */
    public static void grant(SHARE_MEDIA media, Map<String, String> userData) {
        granted.put(media, new HashMap<>(userData));
    }

    public static void revoke(SHARE_MEDIA media) {
        granted.remove(media);
    }

    /** Asks the platform for the user's authorisation and data; the listener hears the answer. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        Map<String, String> data = granted.get(media);
        if (data == null) {
            listener.onError(media, 2, new IllegalStateException("no authorisation from " + media));
        } else {
            listener.onComplete(media, 2, new HashMap<>(data));
        }
    }

    /** The platform's answer to a screen: nothing comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
