package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The partner criteria (age, height, income, degree the user wants in a partner).
 */
public class HttpApi {

    public static void getMateCondition(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.GET_MATE_CONDITION, new HashMap<String, String>(), callback);
    }

    public static void saveMateCondition(Context context, String age, String stature, String income, String degree,
                                         AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("age", age);
        params.put("stature", stature);
        params.put("income", income);
        params.put("degree", degree);
        HttpRequestUtil.post(context, ApiUrls.SAVE_MATE_CONDITION, params, callback);
    }
}
