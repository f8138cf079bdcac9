package net.welnolix.hotlove.newUi.base;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the new UI that are open, and how many of them are started.
 */
public class ActivityLifecycleManager {
    private static final ActivityLifecycleManager INSTANCE = new ActivityLifecycleManager();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityLifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The screen opened last that is still open, or null. */
    public FragmentActivity getCurrentActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof FragmentActivity) {
                return (FragmentActivity) activities.get(i);
            }
        }
        return null;
    }

    public void onActivityStarted() {
        startedCount++;
    }

    public void onActivityStopped() {
        startedCount--;
    }
}
