/*
 * Builds the feed's requests: each static method puts its arguments into a new string map under
 * the server's keys and hands it, an ApiUrls endpoint and the callback to HttpRequestUtil. Pages,
 * joiners and search go out through get; likes, collections and comments go out through post.
 */
package net.welnolix.hotlove.api;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.callback.DataCallback;
import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The feed's requests: its pages, and a post's likes, collections, comments and joiners. A flag
 * is "1" to set (like, collect) and "2" to take back.
 */
public class DynamicApi2 {

    public static void loadMainList(Activity context, int page, DataCallback<NewMainEntity> callback) {
        Map<String, String> aReq = new HashMap<>();
        // The page number is sent as text, so 1 goes as "1"; the reply comes as NewMainEntity, the
        // same type DynamicApi.getCollectList uses for collected posts.
        aReq.put("page", String.valueOf(page));
        HttpRequestUtil.get(context, ApiUrls.FEED_LIST, aReq, callback);
    }

    /**
     * support takes flag before id while collect takes id before flag; both are Strings, so
     * swapping them at a call site still compiles but sends each value under the other key.
     */
    public static void support(Activity context, String flag, String id, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("flag", flag);
        aReq.put("id", id);
        HttpRequestUtil.post(context, ApiUrls.FEED_SUPPORT, aReq, callback);
    }

    public static void collect(Activity context, String id, String flag, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("id", id);
        aReq.put("flag", flag);
        HttpRequestUtil.post(context, ApiUrls.FEED_COLLECT, aReq, callback);
    }

    public static void comment(Activity context, String text, String id, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        // The post goes under "id" here, while commentLove sends its article under "articleId" to
        // a different endpoint.
        aReq.put("text", text);
        aReq.put("id", id);
        HttpRequestUtil.post(context, ApiUrls.FEED_COMMENT, aReq, callback);
    }

    /** A comment on a love lesson's article. */
    public static void commentLove(Activity context, String text, String articleId, StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("text", text);
        aReq.put("articleId", articleId);
        HttpRequestUtil.post(context, ApiUrls.ARTICLE_COMMENT, aReq, callback);
    }

    /**
     * Generic in T, so the caller's DataCallback alone decides the type the reply is delivered as;
     * no entity is fixed here.
     */
    public static <T> void getJoinUsers(Activity context, String feedId, DataCallback<T> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("feedId", feedId);
        HttpRequestUtil.get(context, ApiUrls.FEED_JOIN_USERS, aReq, callback);
    }

    // Search: the posts whose title holds the words, a page at a time; suggestions for
    // the text typed in a search (its searchType).
    public static <T> void searchArticles(android.content.Context context, String keyword, int page, DataCallback<T> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("keyword", keyword);
        // Search pages by a number, the same way loadMainList does.
        aReq.put("page", String.valueOf(page));
        HttpRequestUtil.get(context, ApiUrls.SEARCH_ARTICLES, aReq, callback);
    }

    /**
     * Both search calls take an android.content.Context rather than an Activity like the rest of
     * this class, and both send the typed text under the keyword key.
     */
    public static <T> void getSearchSuggestions(android.content.Context context, String keyword, int searchType, DataCallback<T> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("keyword", keyword);
        aReq.put("searchType", String.valueOf(searchType));
        HttpRequestUtil.get(context, ApiUrls.SEARCH_SUGGEST, aReq, callback);
    }
}
