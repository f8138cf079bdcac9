package net.welnolix.hotlovesdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;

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

    private static long lastClickTime = -1000;

    /** True for a click that counts: a second or more after the last one that counted. */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** Puts the fragment into the container, in place of what it held. */
    public static void replaceFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    /** A post's or comment's words as sent: without the blanks and line breaks around them. */
    public static String getDynaci(String text) {
        return text == null ? "" : text.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
    }

    /** Whether the words are only blanks and line breaks (ASCII or full-width). */
    public static boolean isDyNull(String text) {
        return text == null || text.replaceAll("[\\s\u3000]", "").isEmpty();
    }

    /** The width and height of the picture in this file (0, 0 when it is none). */
    public static int[] getImageHW(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
