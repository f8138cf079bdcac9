package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about the user's profile and phone. Each builds a string parameter map for one
 * ApiUrls endpoint and passes the callback on unchanged.
 */
public class ProfileApi {

    /** Has the server send an SMS code to the phone. */
    public static void sendCode(Context context, String phone, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        HttpRequestUtil.post(context, ApiUrls.SEND_CODE, params, callback);
    }
}
