package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The switch between the two roles, single and matchmaker. The answer's resultCode says which
 * step the user is at in the new role, and its data is the user's data with the IM account.
 */
public class RoleApi {

    public static void switchToMatchmaker(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.SWITCH_TO_MATCHMAKER, new HashMap<String, String>(), callback);
    }

    public static void switchToSingle(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.SWITCH_TO_SINGLE, new HashMap<String, String>(), callback);
    }
}
