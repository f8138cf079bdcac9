package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the older screens. Each builds a string parameter map for one ApiUrls endpoint and
 * passes the callback on unchanged.
 */
public class AppStartHelper {

    /** A user's page (HomeEntity): profile, tags, position, match. */
    public static void getUserHome(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.USER_HOME, params, callback);
    }
}
