package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the matchmaker side and the follows between users and matchmakers. Each builds a
 * string parameter map for one ApiUrls endpoint and passes the callback on unchanged.
 */
public class HotLoveApi {

    /** Feedback sent from the matchmaker's pages. */
    public static void submitFeedback(Context context, String content, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("role", "1");
        HttpRequestUtil.post(context, ApiUrls.FEEDBACK, params, callback);
    }

    public static void followMeipo(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.FOLLOW_MEIPO, params, callback);
    }

    public static void unfollowMeipo(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.UNFOLLOW_MEIPO, params, callback);
    }

    /** The matchmaker's job or identity introduction. */
    public static void saveIdentityIntro(Context context, String text, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("introduce", text);
        HttpRequestUtil.post(context, ApiUrls.SAVE_IDENTITY_INTRO, params, callback);
    }

    /** Uploads the phone's contacts (a JSON array of {name, phone}). */
    public static void syncContacts(Context context, String contacts, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("contacts", contacts);
        HttpRequestUtil.post(context, ApiUrls.SYNC_CONTACTS, params, callback);
    }
}
