package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about uploaded pictures. Each builds a string parameter map for one ApiUrls endpoint
 * and passes the callback on unchanged.
 */
public class UploadApi {

    /** The sample photos the server shows new users (data: their URLs). */
    public static void getListSample(AbsCallback<?> callback) {
        HttpRequestUtil.get(null, ApiUrls.LIST_SAMPLE, new HashMap<String, String>(), callback);
    }

    /** The uploaded picture at this URL as the user's avatar. */
    public static void uploadAvatar(Context context, String url, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_photo", url);
        HttpRequestUtil.post(context, ApiUrls.UPLOAD_AVATAR, params, callback);
    }
}
