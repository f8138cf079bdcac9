// Stand-in for the ImmersionBar status-bar library (com.gyf.barlibrary is not served): the called
// members only. It sets the status-bar colour, icon shade and fitsSystemWindows on the window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Stub: nothing applies until init, which sets the status-bar colour, the light-icon flag from API
 * 23 and fitsSystemWindows on the content's first child; keyboardEnable and the alpha are ignored,
 * unlike the library.
 */
public class ImmersionBar {
    private final Activity activity;
    private int statusBarColor = -1;
    private boolean fits;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        this.statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        return this;
    }

    public void init() {
        if (statusBarColor != -1) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
        View decor = activity.getWindow().getDecorView();
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }
}
