package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the match.
 */
public class AppStartHelper {

    /** A page of the users shown on the match home. */
    public static void getMainList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MAIN_LIST, params, callback);
    }

    /** What the user has done of the match checklist: data, test, photo, liked faces. */
    public static void loadPerfectInfo(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.PERFECT_INFO, new HashMap<String, String>(), callback);
    }
}
