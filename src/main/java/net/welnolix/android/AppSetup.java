package net.welnolix.android;

import android.app.Application;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import sdk.core.base.config.ApiConfig;

/**
 * Last step of the application start: the log switch, and the server address setting. The JVM
 * property "hotlove.baseUrl", when given, points the app at another server (a local one), which
 * then also serves the uploaded images.
 */
public class AppSetup {
    public static void init(Application application, boolean debug) {
        BLogUtil.setDebug(debug);
        String baseUrl = System.getProperty("hotlove.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiConfig.baseUrl = baseUrl;
            ApiConfig.imageUrl = baseUrl + ApiUrls.MEDIA;
        }
    }
}
