package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the home cards. Each builds a string parameter map for one ApiUrls endpoint and
 * passes the callback on unchanged.
 */
public class HttpApi {

    /** The first page of the cards of the day. */
    public static void getIndexList(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.INDEX_LIST, new HashMap<String, String>(), callback);
    }

    /** One page of the cards of the day, size cards a page. */
    public static void fetchIndexList(Context context, String page, int size, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("size", String.valueOf(size));
        HttpRequestUtil.get(context, ApiUrls.INDEX_LIST, params, callback);
    }

    /** How many users like the caller, and the caller's matchmaker. */
    public static void getLikeInfo(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.LIKE_INFO, new HashMap<String, String>(), callback);
    }

    /** The partner criteria (age, height, income, degree the user wants in a partner). */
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
