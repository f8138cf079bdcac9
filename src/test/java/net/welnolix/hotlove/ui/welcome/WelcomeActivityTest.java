/*
 * Starts WelcomeActivity, waits out the splash, then follows each exit from the agreement panel.
 * Agreeing stores the first-launch flag and opens NewMainActivity; the link opens H5Activity with
 * the agreement title and address; cancelling closes without storing the flag. The flag persists
 * in UserPrefs within a test, so a second launch in the same test is expected to skip the panel
 * and go straight to the main screen.
 */
package net.welnolix.hotlove.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.config.UrlConfig;
import net.welnolix.hotlove.ui.comm.H5Activity;
import net.welnolix.hotlove.ui.main.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void freshStartWithStorageGranted() {
        // AccountManager is a singleton; emptying its activity list keeps activities recorded by
        // an earlier test from affecting this one.
        AccountManager.getInstance().activityList.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static ActivityController<WelcomeActivity> launchAndWaitSplash() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Two seconds of main-looper time carry the activity past its splash before the agreement
        // panel is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return controller;
    }

    @Test
    public void firstLaunchShowsAgreementAndAgreeingOpensMainThenLaterLaunchSkipsIt() {
        ActivityController<WelcomeActivity> first = launchAndWaitSplash();
        WelcomeActivity activity = first.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_xieyi).getVisibility());

        activity.findViewById(R.id.btn_sure).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserPrefs.getBoolean("UserData_frist_app"));
        // Finishing is expected only after a delay, so half a second of looper time passes before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
        first.pause().stop().destroy();

        // The flag stored above makes this launch skip the panel.
        WelcomeActivity second = launchAndWaitSplash().get();
        assertEquals(View.GONE, second.findViewById(R.id.lin_xieyi).getVisibility());
        assertEquals(NewMainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAgreementLinkFollowsItsRouteToTheWebPage() {
        WelcomeActivity activity = launchAndWaitSplash().get();
        activity.findViewById(R.id.agreement_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("热爱服务协议", next.getStringExtra("title"));
        assertEquals(UrlConfig.agreementUrl, next.getStringExtra("url"));
    }

    @Test
    public void cancelFinishesWithoutStoringTheFlag() {
        ActivityController<WelcomeActivity> controller = launchAndWaitSplash();
        WelcomeActivity activity = controller.get();
        activity.findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
        // Reads false because nothing stored the flag in this test.
        assertFalse(UserPrefs.getBoolean("UserData_frist_app"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().destroy();
    }
}
