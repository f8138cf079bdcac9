package net.welnolix.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import sdk.core.base.config.ApiConfig;

/**
 * Last step of the application start: the log switch, and the server address setting. The JVM
 * property "hotlove.baseUrl", when given, points the app at another server (a local one), which
 * then also serves the uploaded images. The IM's custom notifications (the server's notices, such
 * as a match found) go on to the app's screens as the broadcast "bt_observeCustomNotification"
 * with the notification's content as "data".
 */
public class AppSetup {
    public static void init(Application application, boolean debug) {
        BLogUtil.setDebug(debug);
        String baseUrl = System.getProperty("hotlove.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiConfig.baseUrl = baseUrl;
            ApiConfig.imageUrl = baseUrl + ApiUrls.MEDIA;
        }
        if (!observingNotifications) {
            observingNotifications = true;
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
                @Override
                public void onEvent(CustomNotification notification) {
                    Context context = LjUtils.getContext();
                    context.sendBroadcast(new Intent("bt_observeCustomNotification")
                            .setPackage(context.getPackageName()).putExtra("data", notification.getContent()));
                }
            }, true);
        }
    }

    /** The IM client is one for the process: its notifications are observed once. */
    private static boolean observingNotifications;
}
