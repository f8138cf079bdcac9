package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about matchmakers. Each builds a string parameter map for one ApiUrls endpoint and
 * passes the callback on unchanged.
 */
public class HotLoveApi {

    /** A matchmaker's page: the profile, the counts, and whether the caller follows. */
    public static void getHomeInfo(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HOME_INFO, params, callback);
    }

    public static void follow(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_FOLLOW, params, callback);
    }

    public static void cancelFollow(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_CANCEL_FOLLOW, params, callback);
    }

    /** One page of a matchmaker's singles of one gender (0 women, 1 men). */
    public static void getMeipoHomeList(Context context, String oppositeId, String gender, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("gender", gender);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HOME_LIST, params, callback);
    }
}
