// Stand-in for the CJT camera library (a device, not served): camera or microphone failures.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
