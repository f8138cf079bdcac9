// Stand-in for the Bugly crash-report and upgrade SDK: the served one sends to its vendor's
// servers from init, which a run here must not call. The called members only; it reports nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
    }
}
