package net.welnolix.hotlovesdk.upload;

import android.graphics.Bitmap;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import lib.common.util.upload.ImageUploadTask;
import net.welnolix.android.ApiUrls;
import net.welnolix.android.BaseApplication;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;
import sdk.core.base.config.ApiConfig;

/**
 * ImageUploadTask under the names the hotlovesdk screens use: the file at paths[i] is uploaded
 * under the upload key names[i], one after the other on the task's own thread. upload() sends a
 * picture, as a JPEG, on a thread of its own; the server stores it under the last part of its key
 * (for example "image/1b2c.jpg" is stored as "1b2c.jpg").
 */
public class UploadTask extends ImageUploadTask {

    public UploadTask(UploadProgressListener progressListener, List<String> names, List<String> paths,
                      UploadResultListener resultListener) {
        super(progressListener::onProgress, names, paths, resultListener::onResult);
    }

    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    public static void upload(final String key, final Bitmap bitmap, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (send(key.substring(key.lastIndexOf('/') + 1), bitmap)) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        }).start();
    }

    private static boolean send(String name, Bitmap bitmap) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : BaseApplication.commonParams().getParams().entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("file", name, RequestBody.create(JPEG, jpeg.toByteArray()));
        Request request = new Request.Builder()
                .url(ApiConfig.baseUrl + ApiUrls.UPLOAD_IMAGE)
                .post(body.build())
                .build();
        try (Response response = BaseApplication.getHttpClient().newCall(request).execute()) {
            return response.isSuccessful() && new JSONObject(response.body().string()).optInt("code") == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
