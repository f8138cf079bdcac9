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

    /** One page of a matchmaker's singles of one gender (2 women, 1 men). */
    public static void getMeipoHomeList(Context context, String oppositeId, String gender, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("gender", gender);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HOME_LIST, params, callback);
    }

    // The single's hub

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

    // The matchmaker

    /** One page of the caller's singles of one sex (type: 2 women, 1 men). */
    public static void getIndexSigenList(Context context, String type, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_SIGEN_LIST, params, callback);
    }

    /** Takes a single out of the caller's group (opear 1), or out for good (2). */
    public static void removeSigenMember(Context context, String userId, String opear, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("opear", opear);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_REMOVE_SIGEN, params, callback);
    }

    /** How many women (female_count) and men (male_count) the caller's group has. */
    public static void getSexCount(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.get(context, ApiUrls.MEIPO_SEX_COUNT, params, callback);
    }

    /** The caller's words about one of the caller's singles. */
    public static void getMatchTalk(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_GET_TALK, params, callback);
    }

    public static void saveMatchTalk(Context context, String oppositeId, String content, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("content", content);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_SAVE_TALK, params, callback);
    }

    /** Who sent the single a heart. */
    public static void getReceivedList(Context context, String oppositeId, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_RECEIVED_LIST, params, callback);
    }

    /** Whom the single was put in contact with. */
    public static void getContactedList(Context context, String oppositeId, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_CONTACTED_LIST, params, callback);
    }

    /** The news of the caller's singles. */
    public static void getSigenDynaicList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_SIGEN_DYNAMIC, params, callback);
    }

    /** The caller's data as a matchmaker. */
    public static void getUserInfo(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.get(context, ApiUrls.MEIPO_USER_INFO, params, callback);
    }

    /** Saves the changed fields of the matchmaker's data (userNick, userPhoto, location, vocation, intro). */
    public static void updateUserInfo(Context context, Map<String, String> fields, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>(fields);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_UPDATE_USER_INFO, params, callback);
    }

    /** The matchmaker's "me": name, photo, balance, counts. */
    public static void getPersonalInfo(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.get(context, ApiUrls.MEIPO_PERSONAL_INFO, params, callback);
    }

    /** The matchmaker's photo, by its upload key. */
    public static void saveAvatar(Context context, String userPhoto, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userPhoto", userPhoto);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_SAVE_AVATAR, params, callback);
    }

    /** One page of the users who follow the caller, and their number. */
    public static void getFansList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_FANS_LIST, params, callback);
    }

    /** 2 while the caller's contacts are not imported, else 1. */
    public static void getFriendMeipoType(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.get(context, ApiUrls.MEIPO_FRIEND_TYPE, params, callback);
    }

    /** The matchmakers among the caller's contacts. */
    public static void getFriendMeipoList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_FRIEND_LIST, params, callback);
    }

    /** The couples the caller brought together. */
    public static void getHandSuccessList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_HAND_LIST, params, callback);
    }

    /** The caller's balance and all earnings, in fen. */
    public static void getProfitInfo(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.get(context, ApiUrls.MEIPO_PROFIT_INFO, params, callback);
    }

    public static void getProfitList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_PROFIT_LIST, params, callback);
    }

    public static void getSettlementList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.MEIPO_SETTLEMENT_LIST, params, callback);
    }

    /** A new matchmaker goes on without importing the contacts. */
    public static void skipContacts(Context context, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        HttpRequestUtil.post(context, ApiUrls.MEIPO_SKIP_CONTACTS, params, callback);
    }

    /** Makes the caller a matchmaker: name, photo (upload key), trade, position, place. */
    public static void registerMeipo(Context context, String name, String photo, String job, String jobDes, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("photo", photo);
        params.put("job", job);
        params.put("jobDes", jobDes);
        HttpRequestUtil.post(context, ApiUrls.MEIPO_REGISTER, params, callback);
    }
}
