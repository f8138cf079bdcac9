package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The data a match needs (interests, height and the like), the character test, and the step the
 * server asks for before a match.
 */
public class EvaluatingApi {

    /** The interest labels (hobby and daily life), each with select 1 when the user chose it. */
    public static void getLabels(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.GET_LABELS, new HashMap<String, String>(), callback);
    }

    /** Saves the chosen labels: a JSON array of {"label_id", "label_name"}. */
    public static void saveLabels(Context context, String labels, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("labels", labels);
        HttpRequestUtil.post(context, ApiUrls.SAVE_LABELS, params, callback);
    }

    public static void saveMoreData(Context context, String stature, String weight, String income, String birth,
                                    AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("stature", stature);
        params.put("weight", weight);
        params.put("income", income);
        params.put("birth", birth);
        HttpRequestUtil.post(context, ApiUrls.SAVE_MORE_DATA, params, callback);
    }

    /** Which step the user must take before a match of this type (1 character, 2 face, 4 all). */
    public static void requestMatch(Context context, int type, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        HttpRequestUtil.post(context, ApiUrls.MATCH_STEP, params, callback);
    }

    /**
     * Answers a question of the character test (when an answer is given) and fetches the next
     * one; complete is 1 once every question is answered.
     */
    public static void fetchQuestion(Context context, String questionId, String answerId, String answerType,
                                     AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("questionId", questionId);
        params.put("answerId", answerId);
        params.put("answerType", answerType);
        HttpRequestUtil.post(context, ApiUrls.FETCH_QUESTION, params, callback);
    }

    /** The user whose character matches the user's, with the reason of the match. */
    public static void fetchMatchUser(Context context, AbsCallback<?> callback) {
        HttpRequestUtil.get(context, ApiUrls.FETCH_MATCH_USER, new HashMap<String, String>(), callback);
    }
}
