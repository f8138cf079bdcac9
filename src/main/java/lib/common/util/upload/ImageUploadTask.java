package lib.common.util.upload;

import java.io.File;
import java.util.List;
import java.util.Map;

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
 * Uploads local files to the server on its own thread, one after the other: the file at
 * paths[i] is stored under the name of names[i], an image URL (ApiConfig.imageUrl + file name),
 * so that the server then serves it at that URL. Stops at the first file the server does not
 * store.
 */
public class ImageUploadTask extends Thread {
    public static final int DONE = 2;
    public static final int FAILED = 3;

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final ProgressListener progressListener;
    private final List<String> names;
    private final List<String> paths;
    private final UploadCompleteListener completeListener;

    public ImageUploadTask(ProgressListener progressListener, List<String> names, List<String> paths,
                           UploadCompleteListener completeListener) {
        this.progressListener = progressListener;
        this.names = names;
        this.paths = paths;
        this.completeListener = completeListener;
    }

    @Override
    public void run() {
        for (int i = 0; i < paths.size(); i++) {
            if (!upload(fileName(names.get(i)), new File(paths.get(i)))) {
                completeListener.onComplete(FAILED, i);
                return;
            }
            progressListener.onProgress((i + 1) + "/" + paths.size());
        }
        completeListener.onComplete(DONE, paths.size());
    }

    /** The file name an image URL ends with. */
    private static String fileName(String name) {
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private static boolean upload(String name, File file) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : BaseApplication.commonParams().getParams().entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue());
        }
        body.addFormDataPart("file", name, RequestBody.create(OCTET_STREAM, file));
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

    /** Starts the uploads (the form most callers use). */
    public void execute() {
        start();
    }
}
