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
 * Requests about the user's profile and phone. Each builds a string parameter map for one
 * ApiUrls endpoint and passes the callback on unchanged.
 */
public class ProfileApi {

    /** Has the server send an SMS code to the phone. */
    public static void sendCode(Context context, String phone, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        HttpRequestUtil.post(context, ApiUrls.SEND_CODE, params, callback);
    }

    /** The tags the user chose at sign-up, each followed by a comma. */
    public static void submitTags(Context context, String tags, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("tags", tags);
        HttpRequestUtil.post(context, ApiUrls.SUBMIT_TAGS, params, callback);
    }

    /** The user chose no tags at sign-up. */
    public static void skipTags(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.SKIP_TAGS, new HashMap<String, String>(), callback);
    }

    /** A user's profile (IndexModel): brief info, video, matchmaker, photos, tags, likes. */
    public static void getHomePage(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.HOME_PAGE, params, callback);
    }

    /**
     * Likes the user. The answer's resultCode: 1 the like is mutual, 2 a plain like, 3 the user
     * asks likers to answer Q&A first. A null callback sends the like without waiting for it.
     */
    public static void sendLike(Context context, String oppositeId, StringCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.SEND_LIKE, params, callback != null ? callback : new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public static void unlike(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.UNLIKE, params, callback);
    }

    /** Passes on the user's card: the cards of the day no longer show it. Sent without waiting. */
    public static void skipUser(Context context, String oppositeId) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.SKIP_USER, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    public static void reportUser(Context context, String oppositeId, String reason, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("reason", reason);
        HttpRequestUtil.post(context, ApiUrls.REPORT_USER, params, callback);
    }

    /** Tells the server that the caller contacts the user's matchmaker about the user. */
    public static void requestMatch(Context context, String oppositeId, String matcherId, String matcherAccount, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("matcherId", matcherId);
        params.put("nete_account", matcherAccount);
        HttpRequestUtil.post(context, ApiUrls.REQUEST_MATCH, params, callback);
    }

    /** Binds the phone with the code the server sent it; the answer signs the user in (role 1 matchmaker, 2 single). */
    public static void bindPhone(Context context, String code, String phone, String role, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("verifyCode", code);
        params.put("cellphone", phone);
        params.put("role", role);
        HttpRequestUtil.post(context, ApiUrls.BIND_PHONE, params, callback);
    }

    /** Binds the WeChat account that the user signed in to WeChat with. */
    public static void bindWechat(Context context, String userId, String unionid, String openid, String role, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("unionid", unionid);
        params.put("openid", openid);
        params.put("role", role);
        HttpRequestUtil.post(context, ApiUrls.REGISTER_BIND_WECHAT, params, callback);
    }

    /** Sign-up step 3: industry, duty, education, income and whether the income shows ("1") or not ("2"). */
    public static void saveInfo(Context context, String job, String duty, String degree, String income, String showIncome, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("job", job);
        params.put("duty", duty);
        params.put("degree", degree);
        params.put("income", income);
        params.put("showIncome", showIncome);
        HttpRequestUtil.post(context, ApiUrls.SAVE_INFO, params, callback);
    }

    /** Sign-up step 4 left out. */
    public static void skip(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.SKIP_SCHOOL, new HashMap<String, String>(), callback);
    }

    /** Sign-up step 4: school and industry. */
    public static void save(Context context, String school, String job, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("school", school);
        params.put("job", job);
        HttpRequestUtil.post(context, ApiUrls.SAVE_SCHOOL, params, callback);
    }

    /** The uploaded face photo (its upload key) as the user's face. */
    public static void uploadFace(Context context, String face, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("face", face);
        HttpRequestUtil.post(context, ApiUrls.UPLOAD_FACE, params, callback);
    }
}
