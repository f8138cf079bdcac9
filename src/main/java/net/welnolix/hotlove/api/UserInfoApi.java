/*
 * Posts the match fields the caller gathers as one string map to a single endpoint and leaves the
 * answer to the caller's callback.
 */
package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The user's data for a match, with degree and job.
 */
public class UserInfoApi {

    /**
     * Each argument goes in unchanged under its own key; nothing is checked here, so a rejected
     * field shows up only in the server's answer.
     */
    public static void saveMoreInfo(Context context, String stature, String weight, String income, String birth,
                                    String degree, String job, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("stature", stature);
        params.put("weight", weight);
        params.put("income", income);
        params.put("birth", birth);
        params.put("degree", degree);
        params.put("job", job);
        HttpRequestUtil.post(context, ApiUrls.SAVE_MORE_INFO, params, callback);
    }
}
