package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.prefs.UserPrefs;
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

    /**
     * Sign-up step 3: industry, duty, education, income and whether the income shows ("1") or not
     * ("2"), with the nick, photo, sex and birth that steps 1 and 2 kept in the store.
     */
    public static void saveInfo(Context context, String job, String duty, String degree, String income, String showIncome, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"user_nick_new", "user_photo_new", "user_sex", "birth"}) {
            params.put(key, UserPrefs.getString("UserData_" + key));
        }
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

    // The single's hub

    /** The hub's profile: nick, photo, counts, state bar, matchmaker and book state. */
    public static void getPersonalInfo(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.PERSONAL_INFO, new HashMap<String, String>(), callback);
    }

    /** Saves the given profile fields (for example user_photo_new). */
    public static void updateProfile(Context context, Map<String, String> fields, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.UPDATE_PROFILE, new HashMap<>(fields), callback);
    }

    /** Opens a recharge order for a candy product; the answer's data is the WeChat pay request. */
    public static void createRechargeOrder(Context context, String productId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        HttpRequestUtil.post(context, ApiUrls.CANDY_ORDER, params, callback);
    }

    public static void getCandyBalance(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.CANDY_BALANCE, new HashMap<String, String>(), callback);
    }

    public static void getCandyRecords(Context context, String page, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.CANDY_RECORDS, page(page), callback);
    }

    /** The people I like. */
    public static void getLikeList(Context context, String page, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.LIKE_LIST, page(page), callback);
    }

    /** The people who like me. */
    public static void getFansList(Context context, String page, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.FANS_LIST, page(page), callback);
    }

    /** The people who like me and whom I like. */
    public static void getMutualLikeList(Context context, String page, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.MUTUAL_LIKE_LIST, page(page), callback);
    }

    /** The matchmakers I follow. */
    public static void getCareMeipoList(Context context, String page, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.CARE_MEIPO_LIST, page(page), callback);
    }

    public static void getPerfectData(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.PERFECT_DATA, new HashMap<String, String>(), callback);
    }

    /** Saves the changed profile fields, each under its own name. */
    public static void updateUserData(Context context, Map<String, String> changedFields, AbsCallback<?> callback) {
        HttpRequestUtil.post(context, ApiUrls.UPDATE_USER_DATA, new HashMap<>(changedFields), callback);
    }

    public static void saveSpecialty(Context context, String text, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("hobby", text);
        HttpRequestUtil.post(context, ApiUrls.SAVE_SPECIALTY, params, callback);
    }

    public static void saveMonologue(Context context, String text, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("inner_word", text);
        HttpRequestUtil.post(context, ApiUrls.SAVE_MONOLOGUE, params, callback);
    }

    /** The profile video's audit status, its URL and first frame. */
    public static void getVideoAuditInfo(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.VIDEO_AUDIT_INFO, new HashMap<String, String>(), callback);
    }

    /** Hands an uploaded video (and its first frame) in for the audit; names are upload keys. */
    public static void saveVideoAudit(Context context, String video, String frame, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("video", video);
        params.put("frame", frame);
        HttpRequestUtil.post(context, ApiUrls.SAVE_VIDEO_AUDIT, params, callback);
    }

    public static void submitFeedback(Context context, String content, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        HttpRequestUtil.post(context, ApiUrls.SEND_FEEDBACK, params, callback);
    }

    /** Checks the SMS code sent to the phone. */
    public static void verifyCode(Context context, String phone, String code, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cellphone", phone);
        params.put("verifyCode", code);
        HttpRequestUtil.post(context, ApiUrls.VERIFY_CODE, params, callback);
    }

    /** Moves the account from the old phone to the new one, with the code sent to the new one. */
    public static void changePhone(Context context, String oldPhone, String newPhone, String code, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oldCellphone", oldPhone);
        params.put("cellphone", newPhone);
        params.put("verifyCode", code);
        HttpRequestUtil.post(context, ApiUrls.CHANGE_PHONE, params, callback);
    }

    private static Map<String, String> page(String page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        return params;
    }
}
