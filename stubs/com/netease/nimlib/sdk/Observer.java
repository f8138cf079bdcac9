// Stand-in for the NetEase NIM SDK (not served): an observer of the IM client's events.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
