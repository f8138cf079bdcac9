// Stand-in for the NetEase NIM SDK (not served): its service registry.
package com.netease.nimlib.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the SDK's services: one instance per service class, made on first use and kept in
 * memory for the process. Each service of this stand-in is a class with a no-argument
 * constructor.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> service) {
        return service.cast(services.computeIfAbsent(service, NIMClient::create));
    }

    private static Object create(Class<?> service) {
        try {
            return service.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no service " + service.getName(), e);
        }
    }

    private static volatile boolean notificationOn = true;

    /** Whether new messages show as notifications of the device. */
    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }
}
