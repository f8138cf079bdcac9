package net.welnolix.hotlovesdk.utils;

import android.content.Context;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;

import java.util.Map;

/**
 * Analytics events. Analytics is an outside service with no use here, so an event is only
 * written to the debug log.
 */
public class AnalyticsUtils {
    public static void onEvent(Context context, String eventId) {
        BLogUtil.i("event " + eventId);
    }

    public static void onEventWithParams(Context context, String eventId, Map<String, String> params) {
        BLogUtil.i("event " + eventId + " " + params);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        onEventWithParams(context, eventId, params);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, Map<String, String> params) {
        onEventWithParams(context, eventId, params);
    }

    public static void recordEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }
}
