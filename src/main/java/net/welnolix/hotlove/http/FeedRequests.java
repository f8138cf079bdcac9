/*
 * Sends a feed search as a GET request whose query holds the page and keyword, and passes the
 * parsed FeedFindEntity to the caller's callback.
 */
package net.welnolix.hotlove.http;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import lib.common.base.callback.DataCallback;
import net.welnolix.android.ApiUrls;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedFindEntity;
import sdk.app.base.http.HttpRequestUtil;

/**
 * The video search of the feed, one page of 20 at a time.
 */
public class FeedRequests {

    public static void searchFeed(Activity context, String page, String keyword, DataCallback<FeedFindEntity> callback) {
        // Both values go into the query as given, so the caller picks the page number and keeps
        // count of pages.
        Map<String, String> aReq = new HashMap<>();
        aReq.put("page", page);
        aReq.put("keyword", keyword);
        HttpRequestUtil.get(context, ApiUrls.FEED_SEARCH, aReq, callback);
    }
}
