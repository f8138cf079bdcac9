package net.welnolix.hotlove.newUi.base;

import android.app.Activity;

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

    public void onActivityStarted() {
        startedCount++;
    }

    public void onActivityStopped() {
        startedCount--;
    }
}
