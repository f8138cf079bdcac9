/*
 * Checks how CommonActivity handles push data passed in the "data" extra. A payload of type 54
 * opens the pop-up and a tap on its content closes it, while any other type or text that is not
 * JSON makes it finish during setup.
 */
package net.welnolix.hotlove.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import net.welnolix.hotlove.testing.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The push pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    @Test
    public void pushOfItsTypeOpensThePopUpWhichATapCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The Intent is read from the application's shadow, since launch starts the screen from
        // the app.
        Routes.startWith(app);
        CommonActivity.launch("{\"type\":54}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class, opened).setup();
        assertFalse(controller.get().isFinishing());
        // The tap goes to the root content view.
        controller.get().findViewById(android.R.id.content).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void otherTypesAndBrokenDataCloseAtOnce() {
        // Both payloads must leave the screen finishing right after setup, before any tap.
        for (String data : new String[]{"{\"type\":1}", "not json"}) {
            ActivityController<CommonActivity> controller = Robolectric.buildActivity(CommonActivity.class,
                    new Intent().putExtra("data", data)).setup();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        }
    }
}
