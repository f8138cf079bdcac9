// Stand-in for the NetEase NIM SDK (not served): the pending answer of an IM request, delivered
// on the main thread as the SDK does.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
    private final T result;
    private final int failure;

    private InvocationFuture(T result, int failure) {
        this.result = result;
        this.failure = failure;
    }

    /** A request that succeeded with this result. */
    public static <T> InvocationFuture<T> success(T result) {
        return new InvocationFuture<>(result, 0);
    }

    /** A request that failed with this code (a ResponseCode). */
    public static <T> InvocationFuture<T> failure(int code) {
        return new InvocationFuture<>(null, code);
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == 0) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(failure);
                }
            }
        });
    }
}
