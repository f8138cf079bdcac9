// Stand-in for the OkGo library (not served); the requests themselves are made with OkHttp.
package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * A callback that hands on the body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
