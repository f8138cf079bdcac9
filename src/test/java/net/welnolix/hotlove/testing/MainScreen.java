/*
 * Opens MainActivity the way the app's own navigation reaches it. ARouter is restarted with this
 * test's application, the main route is navigated to, and the intent that navigation recorded is
 * built into a fully set-up activity.
 */
package net.welnolix.hotlove.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.hotlove.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen as a sign-up or the role switch reaches it: by its route. */
public final class MainScreen {
    private MainScreen() {
    }

    public static ActivityController<MainActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        Routes.startWith(app);
        // The navigation only records a start; the next line takes that intent from the
        // application's shadow, so the extras set by the route reach the activity.
        ARouter.getInstance().build("/main/MainActivity").navigation();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }
}
