package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about posts. Each builds a string parameter map for one ApiUrls endpoint and passes
 * the callback on unchanged.
 */
public class DynamicApi {

    /** The photos of a user's posts. */
    public static void getDynamicPhotos(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.DYNAMIC_PHOTOS, params, callback);
    }
}
