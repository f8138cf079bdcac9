/*
 * On every start request, fetches a list of sample image names, asks Glide to preload a square
 * thumbnail of each, and stores the raw response body in preferences under app_listSample_cache.
 * Nothing can bind to it, since onBind returns null. The work runs from onStartCommand, which
 * returns the parent's default start mode. A response that fails to parse is printed and leaves
 * the stored cache as it was.
 */
package net.welnolix.hotlove.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import sdk.core.base.config.PrefsUtil;

import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

public class DownloadService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command sends a new request, even if an earlier one is still running.
        downloadSampleList();
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadSampleList() {
        UploadApi.getSampleList(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body must be a JSON object with a "data" array. If the key is missing,
                    // iterating the null array throws, and the catch below swallows it.
                    JSONArray imageList = JSON.parseObject(response.body().toString()).getJSONArray("data");
                    // The same pixel size, 90dp converted to pixels, goes to both the URL builder
                    // and preload, so each thumbnail is requested and decoded at one square size.
                    final int reSize = DScreenUtil.dip2px(90);
                    for (Object s : imageList) {
                        Glide.with(getApplicationContext())
                                .load(FPhotoTool.getImageUrl(s + "", reSize, reSize))
                                .preload(reSize, reSize);
                    }
                    // Written only after every preload has been queued, so any exception above
                    // skips the write.
                    PrefsUtil.putString("app_listSample_cache", response.body().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
