package net.welnolix.hotlove.newUi.home.model;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

/**
 * What a post's screens change on the server.
 */
public class HomeFeedViewModel extends ViewModel {

    /** Collects (1) or takes back the collection of (2) the post. */
    public void updateCollect(String id, int collect) {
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
}
