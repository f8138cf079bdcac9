/*
 * Sends collect and like changes and fetches a post's counts through the app's API helpers with
 * OkGo string callbacks. Collect and like ignore the answer and only log a failure, so the screen
 * keeps its own shown state. loadCommentNum parses the answer into a CommentNum and publishes it
 * to the LiveData that getCommentNumLiveData hands out.
 */
package net.welnolix.hotlove.newUi.home.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.newUi.web.CommentNum;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a post's screens change on the server.
 */
public class HomeFeedViewModel extends ViewModel {

    /** Collects (1) or takes back the collection of (2) the post. */
    public void updateCollect(String id, int collect) {
        // The flag goes as its string, "1" or "2", after the id; support below takes them in the
        // other order.
        DynamicApi2.collect(null, id, String.valueOf(collect), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                BLogUtil.i("collect " + id + " failed: " + response.getException());
            }
        });
    }

    private final MutableLiveData<CommentNum> commentNum = new MutableLiveData<>();

    /** The post's counts and the reader's flags, as loadCommentNum read them. */
    public LiveData<CommentNum> getCommentNumLiveData() {
        return commentNum;
    }

    public void loadCommentNum(String id) {
        // Only onSuccess is handled here.
        ApiClient.getCommentNum(null, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (json.getInt("code") == 1) {
                        // Only code 1 replaces the value; any other code keeps the old one. A
                        // missing code or data object throws JSONException and is only logged.
                        commentNum.setValue(new Gson().fromJson(json.getJSONObject("data").toString(), CommentNum.class));
                    }
                } catch (JSONException e) {
                    BLogUtil.i("comment num of " + id + ": " + e);
                }
            }
        });
    }

    /** Likes (1) or takes back the like of (2) the post. */
    public void updateLike(String id, int like) {
        // Here the flag comes before the id, the reverse of collect.
        DynamicApi2.support(null, String.valueOf(like), id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
                BLogUtil.i("like " + id + " failed: " + response.getException());
            }
        });
    }
}
