package net.welnolix.hotlove.api;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;

/**
 * Requests of the Q&A: the questions, the answers and what two users answered alike. Each builds
 * a string parameter map for one ApiUrls endpoint and passes the callback on unchanged.
 */
public class HotLoveApi2 {

    /** A user's Q&A summary on the profile: the count and the match of each question type. */
    public static void getQaData(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.QA_DATA, params, callback);
    }

    /** How many questions the caller and the user both answered (m) and how many are left (d). */
    public static void getCommonQaCount(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.QA_COMMON_COUNT, params, callback);
    }

    /** The user's questions that the caller has not answered yet, with the user. */
    public static void getQaQuestions(Context context, String oppositeId, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.QA_QUESTIONS, params, callback);
    }

    /** One page of the questions both answered, with both answers. */
    public static void getCommonQaList(Context context, String oppositeId, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.QA_COMMON_LIST, params, callback);
    }

    /** A question the caller has not answered yet. */
    public static void getRandomQuestion(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.QA_RANDOM, params, callback);
    }

    /** The caller's answer: the index of the option chosen. */
    public static void submitAnswer(Context context, String qId, String option, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("qId", qId);
        params.put("option", option);
        HttpRequestUtil.post(context, ApiUrls.QA_SUBMIT, params, callback);
    }

    /** The caller's answer to a user's question; the answer's data is the user's own option. */
    public static void submitAnswerToUser(Context context, String qId, String option, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("qId", qId);
        params.put("option", option);
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.post(context, ApiUrls.QA_SUBMIT_TO_USER, params, callback);
    }

    /** One page of the questions the caller answered. */
    public static void getFinishedQaList(Context context, String page, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.QA_FINISHED, params, callback);
    }
}
