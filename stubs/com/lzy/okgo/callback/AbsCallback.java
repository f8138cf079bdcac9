// Stand-in for the OkGo library (not served); the requests themselves are made with OkHttp.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * What a request reports to: onStart, then onSuccess or onError, then onFinish, all on the main
 * thread. convertResponse turns the HTTP answer into T on the network thread.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    /** Never called here: there is no cache. Kept because screens override it. */
    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    public void onFinish() {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
