/*
 * Tests the update check against the test server. It passes only when a version code above the
 * app's own opens HlVersionDialogActivity with the server's update text, and a code equal to the
 * app's opens nothing. Each test publishes a version, runs startCheck to drive UpVersionService by
 * hand, then uses waitFor to poll the "version_new" preference until it shows that the server's
 * answer was handled. Only after that does it read which activity was started.
 */
package net.welnolix.hotlovesdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import net.welnolix.android.ApiUrls;
import net.welnolix.hotlovesdk.prefs.PreferenceUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.RegisterEndpoints;
import server.ServerTest;

/**
 * The update check: the server's current version against the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class UpVersionServiceTest extends ServerTest {

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialog() {
        // The code is one above the app's own (for example 7 becomes 8), so the server reports a
        // newer version.
        RegisterEndpoints.publishVersion(StringUtils.getVersionCode() + 1, 1, server.baseUrl() + "/media/hotlove.apk", "修复了已知问题");
        Application app = startCheck();

        // The answer comes back on OkHttp's thread and is posted to the main looper, so the
        // started activity can only be read once this flag has turned true.
        waitFor(() -> PreferenceUtils.getBoolean("version_new"));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(HlVersionDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // Builds the screen from the very intent that was started, so its title, text and
        // downloadUrl extras reach onCreate; setup runs the lifecycle far enough for the dialog to
        // show.
        Robolectric.buildActivity(HlVersionDialogActivity.class, dialog).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // android.R.id.message is the AlertDialog's message view, which holds the text the server
        // published.
        assertEquals("修复了已知问题", ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void sameVersionShowsNothing() {
        RegisterEndpoints.publishVersion(StringUtils.getVersionCode(), 1, server.baseUrl() + "/media/hotlove.apk", "同一版本");
        // Setting the flag true first lets the wait below prove that the answer was processed;
        // otherwise a flag that was never set would pass at once.
        PreferenceUtils.putBoolean("version_new", true);
        Application app = startCheck();

        waitFor(() -> !PreferenceUtils.getBoolean("version_new"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Starts the check as the app's host would: the service asks the server's version URL. */
    private static Application startCheck() {
        Application app = RuntimeEnvironment.getApplication();
        AllenChecker.startVersionCheck(app, new VersionParams.Builder()
                .setRequestUrl(server.baseUrl() + ApiUrls.CHECK_VERSION)
                .setService(UpVersionService.class)
                .setCustomDownloadActivityClass(HlVersionDialogActivity.class)
                .build());
        // Under Robolectric, startVersionCheck only records the service start, so the test takes
        // that intent and runs the service itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpVersionService.class.getName(), start.getComponent().getClassName());
        // startCommand runs onStartCommand, which reads the params from the intent and sends the
        // GET to the server.
        Robolectric.buildService(UpVersionService.class, start).create().startCommand(0, 1);
        assertFalse(start.getExtras().isEmpty());
        return app;
    }

    /** Waits (up to 5 s) for the server's answer to reach the service. */
    private static void waitFor(BooleanSupplier condition) {
        // Allows at most 250 rounds of 20 ms, about 5 s. Each round sleeps so the HTTP thread can
        // answer, then idles the main looper so the callbacks it posted run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }
}
