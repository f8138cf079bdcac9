/*
 * Opens LoginGuideActivity with location granted and checks the city stored after the first idle.
 * Log-in must stay disabled until a sex is chosen; choosing female then stores "2" and starts
 * LoginActivity.
 */
package net.welnolix.hotlove.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The guide: the sex picked, then the log-in; the device's place stored on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGuideActivityTest {

    @Test
    public void pickedSexIsStoredAndTheLogInFollows() {
        // Both location permissions are granted before setup so the activity can read the device's
        // place on start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<LoginGuideActivity> controller = Robolectric.buildActivity(LoginGuideActivity.class).setup();
        LoginGuideActivity activity = controller.get();
        // Idling lets the posted location work store the city before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", UserPrefs.getString("UserData_city"));
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());

        activity.findViewById(R.id.radio_female).performClick();
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("2", UserPrefs.getString("UserData_user_sex"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Drains the work posted by the click before teardown.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }
}
