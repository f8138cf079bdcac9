/*
 * Starts the server on a free port and points the app at it through a system property. It then
 * builds the welcome screen, waits out two seconds of splash time, and prints the visible texts of
 * that screen and of the screen it starts next. If the agree button is on screen it is tapped
 * first, and all output goes to standard out.
 */
package net.welnolix.hotlove;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import net.welnolix.hotlove.ui.welcome.WelcomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.HotLoveServer;

/**
 * The start (README): the server stand-in, then the app in its host from the launcher, the
 * splash delay, and the texts of each screen that comes to the front. Run only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static HotLoveServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port; baseUrl reports the one chosen.
        server = HotLoveServer.start(0);
        // Set before any screen is built, so code that reads the property at startup sees this
        // URL.
        System.setProperty("hotlove.baseUrl", server.baseUrl());
        System.out.println("server stand-in at " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Advances the main looper's clock by 2000 ms so that delayed splash work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        print(screen);
        View agree = screen.findViewById(R.id.btn_sure);
        // isShown is false when the view or any ancestor is hidden, so the tap happens only when
        // the agreement is on screen.
        if (agree.isShown()) {
            System.out.println("-- tapping 同意");
            agree.performClick();
        }
        // null when the welcome screen started nothing; in that case only the welcome screen is
        // printed.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            print(Robolectric.buildActivity(classOf(next), next).setup().get());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        // The walk starts at the decor view, so the whole window is printed.
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; a ViewGroup is only walked into, and its own text is not read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
