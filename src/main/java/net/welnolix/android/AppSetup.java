package net.welnolix.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import app.core.shared.user.session.AccountManager;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.common.ReceiveKillLogin;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import sdk.core.base.config.ApiConfig;

/**
 * Last step of the application start: the log switch, and the server address setting. The JVM
 * property "hotlove.baseUrl", when given, points the app at another server (a local one), which
 * then also serves the uploaded images. The IM's custom notifications (the server's notices, such
 * as a match found) go on to the app's screens as the broadcast "bt_observeCustomNotification"
 * with the notification's content as "data". When the IM puts this client out (the account logged
 * in on another device) or forbids the account, ReceiveKillLogin hears it (type 1: forbidden).
 * Every screen is in AccountManager's list of open activities while it lives. A user logged in at
 * the start has the IM client logged in as that user, as the IM SDK's own start would do.
 */
public class AppSetup {
    public static void init(Application application, boolean debug) {
        BLogUtil.setDebug(debug);
        String baseUrl = System.getProperty("hotlove.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            ApiConfig.baseUrl = baseUrl;
            ApiConfig.imageUrl = baseUrl + ApiUrls.MEDIA;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AccountManager.getInstance().activityList.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AccountManager.getInstance().activityList.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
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
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
                @Override
                public void onEvent(StatusCode code) {
                    if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT || code == StatusCode.FORBIDDEN) {
                        Context context = LjUtils.getContext();
                        context.sendBroadcast(new Intent(context, ReceiveKillLogin.class)
                                .putExtra("type", code == StatusCode.FORBIDDEN ? 1 : 0));
                    }
                }
            }, true);
        }
        AnalyticsTool.refreshState();
    }

    /** The IM client is one for the process: its notifications and status are observed once. */
    private static boolean observingNotifications;
}
