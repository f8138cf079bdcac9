package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The match search: the users whose faces are like the ones the user likes, waiting for a
 * mutual match, and the account the user takes as the match.
 */
public class MatchApi {

    /** The photos of the users found for the user's liked faces, and the account picked among them. */
    public static void searchMatch(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.FACE_SEARCH, new HashMap<String, String>(), callback);
    }

    /** Puts the user among those waiting for a match; a mutual one is told by an IM notification. */
    public static void requestSearchMatch(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.START_MATCH, new HashMap<String, String>(), callback);
    }

    /** Tells the server the account the user is matched with; the answer is not read. */
    public static void sendMatchAccount(Context context, String account) {
        Map<String, String> params = new HashMap<>();
        params.put("nete_account", account);
        HttpRequestUtil.post(context, ApiUrls.SEND_MATCH_ACCOUNT, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }
}
