package sdk.app.base.http;

import android.content.Context;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.welnolix.android.BaseApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import sdk.core.base.config.ApiConfig;

/**
 * Sends the app's requests with the OkHttp client of BaseApplication. The URL is
 * ApiConfig.baseUrl + path, read at call time. Every request carries the common parameters
 * first and then the caller's (a caller's value wins on the same name; null values are left
 * out): in the query string for get, as a form body for post. The callback hears onStart, then
 * onSuccess or onError, then onFinish, each posted to the main thread.
 */
public class HttpRequestUtil {

    public static <T> void get(Context context, String path, Map<String, String> params, AbsCallback<T> callback) {
        send(context, path, params, false, callback);
    }

    public static <T> void post(Context context, String path, Map<String, String> params, AbsCallback<T> callback) {
        send(context, path, params, true, callback);
    }

    private static <T> void send(Context context, String path, Map<String, String> params, boolean post,
                                 AbsCallback<T> callback) {
        HttpUtils.runOnUiThread(() -> callback.onStart(new Request<>()));

        HttpUrl url = HttpUrl.parse(ApiConfig.baseUrl + path);
        if (url == null) {
            deliver(callback, Response.error(-1, new IOException("not a URL: " + ApiConfig.baseUrl + path)));
            return;
        }
        Map<String, String> all = new LinkedHashMap<>(BaseApplication.commonParams().getParams());
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                all.put(param.getKey(), param.getValue());
            }
        }

        // The caller's screen is the request's tag, as OkGo did.
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().tag(context);
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : all.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> param : all.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            request.url(query.build());
        }

        BaseApplication.getHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response answer) {
                Response<T> response;
                try (okhttp3.Response closed = answer) {
                    if (closed.isSuccessful()) {
                        response = Response.success(closed.code(), callback.convertResponse(closed));
                    } else {
                        response = Response.error(closed.code(), new IOException("HTTP " + closed.code()));
                    }
                } catch (Throwable t) {
                    // The body could not be read or converted into T.
                    response = Response.error(answer.code(), t);
                }
                deliver(callback, response);
            }
        });
    }

    private static <T> void deliver(AbsCallback<T> callback, Response<T> response) {
        HttpUtils.runOnUiThread(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
