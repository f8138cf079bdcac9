package net.welnolix.android;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import sdk.app.base.http.HttpRequestUtil;
import lib.common.base.prefs.UserPrefs;

/**
 * Wrappers over HttpRequestUtil. Each builds a string parameter map for one ApiUrls endpoint and
 * passes the callback on unchanged. Values taken from UserPrefs.getAccount() are read at call
 * time, so they follow the currently stored account.
 */
public class MessageApi {


    public static void sendSameFeature(Activity context, String oppositeId, int type, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        // The int is sent as its decimal string; for example, 3 becomes "3".
        aReq.put("type", String.valueOf(type));
        HttpRequestUtil.get(context, ApiUrls.SEND_SAME_FEATURE, aReq, callback);
    }

    public static void getSingleBalance(Activity activity, StringCallback callback) {
        HashMap<String, String> arg = new HashMap<>();
        // The request carries an empty parameter map, so no query values are added here.
        HttpRequestUtil.get(activity, ApiUrls.GET_SINGLE_BALANCE, arg, callback);
    }

    public static void give(Activity context, String oppositeId, String type, LoadingCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        aReq.put("type", type);
        HttpRequestUtil.post(context, ApiUrls.GIVE, aReq, callback);
    }

    public static void wanttochat(Activity context, String oppositeId, String matcherId, String count, String word, LoadingCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        aReq.put("matcherId", matcherId);
        aReq.put("count", count);
        aReq.put("word", word);
        HttpRequestUtil.post(context, ApiUrls.WANT_TO_CHAT, aReq, callback);
    }

    public static void createTeam(Activity context, String applyId, String oppositeId, String icon, String orderId, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("applyId", applyId);
        aReq.put("oppositeId", oppositeId);
        aReq.put("icon", icon);
        aReq.put("orderId", orderId);
        HttpRequestUtil.post(context, ApiUrls.CREATE_TEAM, aReq, callback);
    }

    public static void deleteTeam(Activity context, String tid, LoadingCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("tid", tid);
        // Callers supply only the team id; the stored account is added as "accid".
        aReq.put("accid", UserPrefs.getAccount());
        HttpRequestUtil.post(context, ApiUrls.DELETE_TEAM, aReq, callback);
    }

    public static void wantChat(Activity context, String oppositeId, String matcherId, String matcherAccid, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        aReq.put("matcherId", matcherId);
        aReq.put("matcherAccid", matcherAccid);
        HttpRequestUtil.get(context, ApiUrls.WANT_CHAT, aReq, callback);
    }

    public static void checkChatTip(Activity context, String opAccid) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("opAccid", opAccid);
        // The response is ignored, so callers get no result or error from this check.
        HttpRequestUtil.get(context, ApiUrls.CHECK_CHAT_TIP, aReq, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    public static void ableChat(Activity context, String oppositeId, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.ABLE_CHAT, aReq, callback);
    }

    public static void isOnline(Activity context, String opAccid, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("opAccid", opAccid);
        HttpRequestUtil.get(context, ApiUrls.IS_ONLINE, aReq, callback);
    }

    public static void transferMsg(Activity context, String toAccid,  StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("toAccid", toAccid);
        // The sending side is always the stored account; callers choose only the receiving
        // account.
        aReq.put("fromAccid", UserPrefs.getAccount());
        HttpRequestUtil.get(context, ApiUrls.TRANSFER_MSG, aReq, callback);
    }

    public static void cancelAssist(Activity context, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        // The user is always the stored account; this call takes no other parameters.
        aReq.put("userAccid", UserPrefs.getAccount());
        HttpRequestUtil.post(context, ApiUrls.CANCEL_ASSIST, aReq, callback);
    }

    public static void confirmAssist(Activity context, String opAccid, String type, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("userAccid", UserPrefs.getAccount());
        aReq.put("opAccid", opAccid);
        aReq.put("type", type);
        HttpRequestUtil.post(context, ApiUrls.CONFIRM_ASSIST, aReq, callback);
    }

    public static void isAssist(Activity context, String opAccid, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("userAccid", UserPrefs.getAccount());
        aReq.put("opAccid", opAccid);
        HttpRequestUtil.get(context, ApiUrls.IS_ASSIST, aReq, callback);
    }

    public static void applyAssist(Activity context, String opAccid, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("userAccid", UserPrefs.getAccount());
        aReq.put("opAccid", opAccid);
        HttpRequestUtil.post(context, ApiUrls.APPLY_ASSIST, aReq, callback);
    }


    public static void listMatcherSinglePhoto(Activity context, String oppositeId, DataCallback<SigenModel> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        // Always asks for page 1 with 100 items, so at most the first 100 results are fetched.
        aReq.put("pageNum", String.valueOf(1));
        // Asks for the other sex than the stored one. "1" maps to "2"; any other value, including
        // a missing one, maps to "1".
        String sex = "1".equals(UserPrefs.getString("UserData_user_sex")) ? "2" : "1";
        aReq.put("sex", sex);
        aReq.put("pageSize", String.valueOf(100));
        HttpRequestUtil.get(context, ApiUrls.LIST_MATCHER_SINGLE_PHOTO, aReq, callback);
    }

    public static void sendCard(Activity context, String oppositeId, String matcherId, LoadingCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        aReq.put("matcherId", matcherId);
        HttpRequestUtil.get(context, ApiUrls.SEND_CARD, aReq, callback);
    }

    public static void getMatcherNete(Activity context, String oppositeId, LoadingCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("oppositeId", oppositeId);
        BLogUtil.i("getMatcherNete-->>" + oppositeId);
        HttpRequestUtil.get(context, ApiUrls.GET_MATCHER_NETE, aReq, callback);
    }
}
