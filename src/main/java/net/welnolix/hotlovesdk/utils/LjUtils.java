package net.welnolix.hotlovesdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Holds the application context for the sdk's helpers.
 */
public class LjUtils {
    private static Application context;

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    /** Whether the installed package is a debuggable build. */
    public static boolean isAppDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Puts the fragment into the container, in place of what it held. */
    public static void replaceFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }
}
