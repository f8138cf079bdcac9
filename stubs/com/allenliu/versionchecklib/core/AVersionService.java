// Stand-in for versionchecklib's check service (com.allenliu.versionchecklib, not served).
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the request URL of its VersionParams for the current version (GET) and hands the answer's
 * body to onResponses on the main thread; the subclass decides and may call showVersionDialog,
 * which opens the params' dialog screen with the title, text, download URL and bundle.
 */
public abstract class AVersionService extends Service {
    public static final String VERSION_PARAMS_KEY = "VERSION_PARAMS_KEY";

    private static final OkHttpClient HTTP = new OkHttpClient();
    protected VersionParams versionParams;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        versionParams = intent.getParcelableExtra(VERSION_PARAMS_KEY);
        final Handler main = new Handler(Looper.getMainLooper());
        HTTP.newCall(new Request.Builder().url(versionParams.getRequestUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(AVersionService.this::stopSelf);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                main.post(() -> onResponses(AVersionService.this, body));
            }
        });
        return START_NOT_STICKY;
    }

    public abstract void onResponses(AVersionService service, String response);

    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        versionParams.setParamBundle(paramBundle);
        Intent intent = new Intent(getApplicationContext(), versionParams.getCustomDownloadActivityClass());
        intent.putExtra("title", title);
        intent.putExtra("text", updateMsg);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra(VERSION_PARAMS_KEY, versionParams);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        stopSelf();
    }
}
