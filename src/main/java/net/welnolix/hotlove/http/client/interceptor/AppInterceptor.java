/*
 * An OkHttp interceptor that may rewrite each outgoing request before passing it on along the
 * chain.
 */
package net.welnolix.hotlove.http.client.interceptor;

import java.io.IOException;

import lib.common.base.prefs.UserPrefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token to every request.
 */
public class AppInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read again for each request, so a new login applies from the next call.
        String token = UserPrefs.getToken();
        // With an empty token the request goes on unchanged; otherwise header() replaces any token
        // header already set.
        if (!token.isEmpty()) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
