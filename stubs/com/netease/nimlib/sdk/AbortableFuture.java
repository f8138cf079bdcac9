// Stand-in for the NetEase NIM SDK (not served): a pending request that can be called off.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> {
    private final InvocationFuture<T> future;
    private boolean aborted;

    public AbortableFuture(InvocationFuture<T> future) {
        this.future = future;
    }

    public void setCallback(final RequestCallback<T> callback) {
        future.setCallback(new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                if (!aborted) {
                    callback.onSuccess(param);
                }
            }

            @Override
            public void onFailed(int code) {
                if (!aborted) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!aborted) {
                    callback.onException(exception);
                }
            }
        });
    }

    /**
     * This only mutes the callback and always returns true; unlike the SDK's abort, the request
     * still runs.
     */
    public boolean abort() {
        aborted = true;
        return true;
    }
}
