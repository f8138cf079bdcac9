// Stand-in for the NetEase NIM SDK (not served): observers of the IM client's online state.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posts statuses to observers on the main looper via dispatch, a method the NIM SDK lacks.
 */
public class AuthServiceObserver {
    private final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    public void dispatch(final StatusCode code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<StatusCode> observer : statusObservers) {
                observer.onEvent(code);
            }
        });
    }
}
