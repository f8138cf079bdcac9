package net.welnolix.hotlove.api;

import com.lzy.okgo.callback.AbsCallback;
import android.content.Context;
import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The photos the user likes (samples): a JSON array of {like, self, url}.
 */
public class UploadApi {

    public static void uploadSamples(Activity context, String samples, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("samples", samples);
        HttpRequestUtil.post(context, ApiUrls.UPLOAD_SAMPLES, aReq, callback);
    }

    /** The faces to choose the liked ones from: a list of photo URLs. */
    public static void getSampleList(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.SAMPLE_LIST, new HashMap<String, String>(), callback);
    }

    /** The users found for the user's liked faces, each with a location, and the account picked. */
    public static void searchMatch(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.MAP_SEARCH, new HashMap<String, String>(), callback);
    }

    /** Deletes one of the caller's photos by its id. */
    public static void deletePhoto(Context context, String imageId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("imageId", imageId);
        HttpRequestUtil.post(context, ApiUrls.DELETE_PHOTO, params, callback);
    }

    /** The uploaded picture at this URL as the user's avatar. */
    public static void uploadAvatar(Context context, String url, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user_photo", url);
        HttpRequestUtil.post(context, ApiUrls.UPLOAD_AVATAR, params, callback);
    }

    /** Me: the picture behind my page. */
    public static void saveBackground(Activity context, String backgroundUrl, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("background_url", backgroundUrl);
        HttpRequestUtil.post(context, ApiUrls.SAVE_BACKGROUND, aReq, callback);
    }
}
