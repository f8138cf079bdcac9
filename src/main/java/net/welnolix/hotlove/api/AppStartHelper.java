package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about the app's start and the sign-up path. Each builds a string parameter map for
 * one ApiUrls endpoint.
 */
public class AppStartHelper {

    /** Tells the server which step of the sign-up path this device reached (0 the guide, 2 the profile). */
    public static void start(Context context, int step) {
        Map<String, String> params = new HashMap<>();
        params.put("step", String.valueOf(step));
        HttpRequestUtil.post(context, ApiUrls.APP_START, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
