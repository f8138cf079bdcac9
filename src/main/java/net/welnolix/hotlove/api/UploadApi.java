package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about the user's uploaded photos. Each builds a string parameter map for one ApiUrls
 * endpoint and passes the callback on unchanged.
 */
public class UploadApi {

    /** Deletes one of the caller's photos by its id. */
    public static void deletePhoto(Context context, String imageId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("imageId", imageId);
        HttpRequestUtil.post(context, ApiUrls.DELETE_PHOTO, params, callback);
    }
}
