package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests about matchmakers. Each builds a string parameter map for one ApiUrls endpoint and
 * passes the callback on unchanged.
 */
public class HotLoveApi {

    /** A matchmaker's page: the profile, the counts, and whether the caller follows. */
    public static void getHomeInfo(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HOME_INFO, params, callback);
    }

    public static void follow(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_FOLLOW, params, callback);
    }

    public static void cancelFollow(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_CANCEL_FOLLOW, params, callback);
    }

    /** One page of a matchmaker's singles of one gender (0 women, 1 men). */
    public static void getMeipoHomeList(Context context, String oppositeId, String gender, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("gender", gender);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HOME_LIST, params, callback);
    }

    // The single's hub (issue 9)

    /** Feedback sent from the matchmaker's pages. */
    public static void submitFeedback(Context context, String content, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("role", "1");
        HttpRequestUtil.post(context, ApiUrls.SEND_FEEDBACK, params, callback);
    }

    public static void followMeipo(Context context, String oppositeId, AbsCallback<?> callback) {
        follow(context, oppositeId, callback);
    }

    public static void unfollowMeipo(Context context, String oppositeId, AbsCallback<?> callback) {
        cancelFollow(context, oppositeId, callback);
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
