package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The user's own photo.
 */
public class UserApi {

    /** Makes the uploaded image at this URL the user's photo. */
    public static void saveUserPhoto(Context context, String url, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("photo", url);
        HttpRequestUtil.post(context, ApiUrls.SAVE_USER_PHOTO, params, callback);
    }
}
