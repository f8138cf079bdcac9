// Stand-in for versionchecklib's entry point (com.allenliu.versionchecklib, not served).
package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

/** Starts a version check: the params' service asks the params' URL for the current version. */
public class AllenChecker {
    public static void startVersionCheck(Context context, VersionParams params) {
        Intent intent = new Intent(context, params.getService());
        intent.putExtra(AVersionService.VERSION_PARAMS_KEY, params);
        context.startService(intent);
    }
}
