package net.welnolix.hotlove.api;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import android.content.Context;
import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.callback.DataCallback;
import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.ui.main.v6.adapter.Match4Image;
import sdk.app.base.http.HttpRequestUtil;
import net.welnolix.hotlove.ui.main.entity.ImageEntity;

/**
 * Requests of the match.
 */
public class AppStartHelper {

    /** The four faces of a match with the user of this IM account. */
    public static void getMatch4Image(Activity context, String oppositeAccid, DataCallback<Match4Image> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeAccid", oppositeAccid);
        HttpRequestUtil.get(context, ApiUrls.MATCH_FOUR_IMAGE, aReq, callback);
    }

    /** What the user has done of the match checklist: data, test, photo, liked faces. */
    public static void loadPerfectInfo(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.PERFECT_INFO, new HashMap<String, String>(), callback);
    }

    /** A user's page (HomeEntity): profile, tags, position, match. */
    public static void getUserHome(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.USER_HOME, params, callback);
    }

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

    /** Me: the photo wall of a user. */
    public static void getPhotos(Activity context, String userId, DataCallback<ImageEntity> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("userId", userId);
        HttpRequestUtil.get(context, ApiUrls.LIST_PHOTOS, aReq, callback);
    }
}
