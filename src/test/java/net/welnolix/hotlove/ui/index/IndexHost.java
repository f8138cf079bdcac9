package net.welnolix.hotlove.ui.index;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import net.welnolix.hotlovesdk.callback.ActivityCallback;

/**
 * The host the home tab needs (an activity that is an ActivityCallback); the program has none
 * built yet, so the tests give it one.
 */
public class IndexHost extends FragmentActivity implements ActivityCallback {
    int refreshed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshContent() {
        refreshed++;
    }

    @Override
    public void refreshRedDot() {
    }
}
