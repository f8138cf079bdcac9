package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The faces of a match.
 */
public class UploadApi {

    /** The faces to choose the liked ones from: a list of photo URLs. */
    public static void getSampleList(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.SAMPLE_LIST, new HashMap<String, String>(), callback);
    }

    /** The users found for the user's liked faces, each with a location, and the account picked. */
    public static void searchMatch(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.MAP_SEARCH, new HashMap<String, String>(), callback);
    }
}
