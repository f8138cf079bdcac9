/*
 * Checks the update prompt, whether built through UpdateVersionActivity.start or from a bare
 * Intent. At level 1 the close icon is hidden, back is ignored, and the button opens the download
 * URL in an ACTION_VIEW Intent. At level 2 the close icon finishes the screen and stores a value
 * under update_version_time.
 */
package net.welnolix.hotlove.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The update prompt: a required update can only be taken; another can be put off.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateVersionActivityTest {

    /** Lets the clicks' debouncing end, whatever the test did. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requiredUpdateCannotBeLeftAndItsButtonOpensTheDownload() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL ends in a newline; the download Intent checked below carries it without that
        // newline.
        UpdateVersionActivity.start(host, "2.0", 1, "必须更新", "http://127.0.0.1/hotlove.apk\n", new String[0]);
        Intent start = shadowOf(host).getNextStartedActivity();
        ActivityController<UpdateVersionActivity> controller = Robolectric.buildActivity(UpdateVersionActivity.class, start).setup();
        UpdateVersionActivity activity = controller.get();
        assertEquals("版本更新（2.0）", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.im_del).getVisibility());
        // Back must not close a required update.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_sure).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The parsed Uri compares equal only if the trailing newline was dropped.
        assertEquals(Uri.parse("http://127.0.0.1/hotlove.apk"), download.getData());
        controller.pause().stop().destroy();
    }

    @Test
    public void optionalUpdateCanBePutOffAndTheTimeIsKept() {
        // Built with just the version and the level; the other extras are absent.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateVersionActivity.class)
                .putExtra("version", "2.0").putExtra("version_level", 2);
        ActivityController<UpdateVersionActivity> controller = Robolectric.buildActivity(UpdateVersionActivity.class, start).setup();
        controller.get().findViewById(R.id.im_del).performClick();
        assertTrue(controller.get().isFinishing());
        // Putting the update off stores a non-empty time string.
        assertFalse(UserPrefs.getString("update_version_time").isEmpty());
        controller.pause().stop().destroy();
    }
}
