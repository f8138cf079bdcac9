package net.welnolix.hotlove.api;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.ui.personal.integral.IntegralRecEntity;
import net.welnolix.hotlove.ui.personal.v2.ListExpenditureEntity;
import net.welnolix.hotlove.ui.task.TaskCenterEntity;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the "me" screens: the logged-in user's profile, photos, settings, feedback, points,
 * tasks, withdrawals and invitation code. The user is the one of the token the app sends.
 */
public class ApiClient {

    public static void updateNick(Activity context, String nick, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("user_nick", nick);
        HttpRequestUtil.post(context, ApiUrls.UPDATE_NICK, aReq, callback);
    }

    public static void updateSignature(Activity context, String selfIntro, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("self_intro", selfIntro);
        HttpRequestUtil.post(context, ApiUrls.UPDATE_SIGNATURE, aReq, callback);
    }

    public static void sendFeedback(Activity context, String content, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("content", content);
        HttpRequestUtil.post(context, ApiUrls.SEND_FEEDBACK, aReq, callback);
    }

    /** The photo wall's new photos: their URLs joined with commas. */
    public static void savePhotos(Activity context, String photoUrls, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("photo_urls", photoUrls);
        HttpRequestUtil.post(context, ApiUrls.SAVE_PHOTOS, aReq, callback);
    }

    public static void updateUserInfo(Activity context, String nick, String birth, String job, String degree,
                                      String stature, String weight, String selfIntro, String income,
                                      StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("user_nick", nick);
        aReq.put("birth", birth);
        aReq.put("job", job);
        aReq.put("degree", degree);
        aReq.put("stature", stature);
        aReq.put("weight", weight);
        aReq.put("self_intro", selfIntro);
        aReq.put("income", income);
        HttpRequestUtil.post(context, ApiUrls.UPDATE_USER_INFO, aReq, callback);
    }

    public static void updatePortrait(Activity context, String photoUrl, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("user_photo", photoUrl);
        HttpRequestUtil.post(context, ApiUrls.UPDATE_PORTRAIT, aReq, callback);
    }

    /** Whether others see my location: "1" shown, "2" hidden. */
    public static void updateLocationState(String show, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("show_location", show);
        HttpRequestUtil.post(null, ApiUrls.UPDATE_LOCATION_STATE, aReq, callback);
    }

    /** Type 1 the points earned, 2 the points spent; lastTime the create_timestamp of the last one listed ("" for the first page). */
    public static void getIntegralRecords(Activity context, int type, String lastTime, DataCallback<IntegralRecEntity> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("type", String.valueOf(type));
        aReq.put("lastTime", lastTime);
        HttpRequestUtil.get(context, ApiUrls.INTEGRAL_RECORDS, aReq, callback);
    }

    /** Whether this amount (yuan) may be cashed out; data tells the points it takes and whether WeChat is bound. */
    public static void checkWithdraw(Activity context, String amount, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("amount", amount);
        HttpRequestUtil.post(context, ApiUrls.CHECK_WITHDRAW, aReq, callback);
    }

    public static void submitWithdraw(Activity context, String amount, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("amount", amount);
        HttpRequestUtil.post(context, ApiUrls.SUBMIT_WITHDRAW, aReq, callback);
    }

    /** Binds the WeChat account the user authorised (its name and picture) for the cash-outs. */
    public static void bindWeChat(Activity context, String name, String iconUrl, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("name", name);
        aReq.put("iconurl", iconUrl);
        aReq.put("unionid", UserPrefs.getString("UserData_wxin_unionid"));
        aReq.put("openid", UserPrefs.getString("UserData_wxin_openid"));
        HttpRequestUtil.post(context, ApiUrls.BIND_WECHAT, aReq, callback);
    }

    public static void postInviteCode(Activity context, String code, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("code", code);
        HttpRequestUtil.post(context, ApiUrls.POST_INVITE_CODE, aReq, callback);
    }

    /** data: the user's points. */
    public static void getUserScore(Activity context, StringCallback callback) {
        HttpRequestUtil.get(context, ApiUrls.USER_SCORE, new HashMap<String, String>(), callback);
    }

    public static void getWithdrawRecords(Activity context, int page, DataCallback<ListExpenditureEntity> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("page", String.valueOf(page));
        HttpRequestUtil.get(context, ApiUrls.WITHDRAW_RECORDS, aReq, callback);
    }

    /** The sign-in streak and the tasks; the first call of a day signs the user in. */
    public static void getTaskCenter(Activity context, DataCallback<TaskCenterEntity> callback) {
        HttpRequestUtil.get(context, ApiUrls.TASK_CENTER, new HashMap<String, String>(), callback);
    }
}
