package net.welnolix.hotlove.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import net.welnolix.android.BaseApplication;

/**
 * Waits for the server's answers (OkHttp threads) to reach the paused main looper.
 */
public final class Wait {
    private Wait() {
    }

    /** Runs the main looper (at least once) until the condition holds, up to 30 s (a loaded machine is slow). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until no request is under way and its answer has reached the screen. */
    public static void requestsDone() {
        until(() -> BaseApplication.getHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
