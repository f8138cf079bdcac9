package net.welnolix.hotlove.ui.main.v6;

import android.app.Activity;

import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * Shows the upload of the photo the user liked from the feed, then goes on to the match search
 * once the server took it.
 */
class UploadProgressCallback extends LoadingCallback {
    final NewMainFragment fragment;

    UploadProgressCallback(NewMainFragment fragment, Activity activity, String message) {
        super(activity, message);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (ZCommonTools.response(response, false) == 1) {
            fragment.pageGo("/main/ForSearchMatchActivity_url");
        }
    }
}
