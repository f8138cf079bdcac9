// Stand-in for the LinkedME deep-link SDK (not served): the called members only. Deep links need
// the vendor's service, which can't be had, so it keeps its settings and sends nothing.
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
    private static LinkedME instance;
    private boolean debug;
    private boolean immediate = true;

    public static LinkedME getInstance(Context context) {
        if (instance == null) {
            instance = new LinkedME();
        }
        return instance;
    }

    public static LinkedME getInstance() {
        return instance;
    }

    public void setDebug() {
        debug = true;
    }

    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }
}
