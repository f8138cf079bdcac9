/*
 * Starts the start-up service under Robolectric, with and without the fine-location permission,
 * and checks what it leaves in UserPrefs under the province and longitude keys. With the
 * permission granted it stores the fix's values. Without it, values stored earlier stay unchanged.
 */
package net.welnolix.hotlove.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import lib.common.base.prefs.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start-up service: one location fix, kept for the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InitServiceTest {

    @Test
    public void locationFixIsKept() {
        // Granting fine location before the service is created lets the fix succeed; the second
        // test leaves it ungranted so the fix fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // create() then startCommand(0, 1) runs onCreate and then onStartCommand with no flags and
        // start id 1, the order the system uses.
        Robolectric.buildService(InitService.class).create().startCommand(0, 1);
        // The main looper is paused under Robolectric, so idling it runs the queued location
        // callbacks before the prefs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市", UserPrefs.getString("UserData_province"));
        assertEquals("116.39747", UserPrefs.getString("UserData_longitude"));
    }

    @Test
    public void aFailedFixKeepsThePlaceStoredBefore() {
        // no location permission: the fix fails
        UserPrefs.putString("UserData_province", "上海市");
        // These values are stored before the start; the asserts below check that they survive the
        // failed fix.
        UserPrefs.putString("UserData_longitude", "121.47");
        Robolectric.buildService(InitService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上海市", UserPrefs.getString("UserData_province"));
        assertEquals("121.47", UserPrefs.getString("UserData_longitude"));
    }
}
