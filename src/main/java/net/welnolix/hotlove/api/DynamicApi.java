package net.welnolix.hotlove.api;

import com.lzy.okgo.callback.AbsCallback;
import android.content.Context;
import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import net.welnolix.android.ApiUrls;
import sdk.app.base.http.HttpRequestUtil;
import lib.common.base.callback.DataCallback;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

/**
 * Publishing a post: a photo post gives its images (JSON of img_url, img_width, img_high), a
 * video post its video and cover URLs with the cover's size. isgood is 1 for a post put first
 * on the home feed ("大喇叭"), 2 otherwise.
 */
public class DynamicApi {

    public static void publishDynamic(Activity context, String title, String videoUrl, String videoFristFrame,
                                      String images, String width, String height, int isgood,
                                      StringCallback callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("title", title);
        aReq.put("videoUrl", videoUrl);
        aReq.put("videoFristFrame", videoFristFrame);
        aReq.put("images", images);
        aReq.put("img_width", width);
        aReq.put("img_high", height);
        aReq.put("isgood", String.valueOf(isgood));
        HttpRequestUtil.post(context, ApiUrls.FEED_PUBLISH, aReq, callback);
    }

    /** The photos of a user's posts. */
    public static void getDynamicPhotos(Context context, String oppositeId, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("oppositeId", oppositeId);
        HttpRequestUtil.get(context, ApiUrls.DYNAMIC_PHOTOS, params, callback);
    }

    // The love lessons' articles.

    /** A page of the articles: those older than the cursor (the last one's createTimestamp), "" for the first. */
    public static void getArticleList(Context context, String next, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("next", next);
        HttpRequestUtil.get(context, ApiUrls.ARTICLE_LIST, params, callback);
    }

    /** Flag "1" likes the article, "2" takes the like back. */
    public static void postLike(Context context, String articleId, String flag, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("flag", flag);
        HttpRequestUtil.post(context, ApiUrls.ARTICLE_LIKE, params, callback);
    }

    /** Flag "1" collects the article, "2" takes it out of the collection. */
    public static void postCollect(Context context, String articleId, String flag, AbsCallback<?> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("flag", flag);
        HttpRequestUtil.post(context, ApiUrls.ARTICLE_COLLECT, params, callback);
    }

    // Me: the posts I collected (as the feed's rows).

    public static void getCollectList(Activity context, String page, DataCallback<NewMainEntity> callback) {
        Map<String, String> aReq = new HashMap<>();
        aReq.put("page", page);
        HttpRequestUtil.get(context, ApiUrls.COLLECT_LIST, aReq, callback);
    }
}
