/*
 * Builds the web page screen from an intent carrying a title, an address and a type. It checks the
 * title bar, the address handed to the WebView, and that the share button starts a chooser. A
 * second test opens the about page and checks its version line and title. Each activity is taken
 * through pause, stop and destroy at the end.
 */
package net.welnolix.hotlove.ui.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.personal.AboutActivity;

/**
 * The web page screen (H5Activity) and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aWebPageLoadsItsAddressUnderItsTitleAndCanBeShared() {
        // The shadow WebView records the last URL instead of fetching it, so the address never has
        // to answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("title", "热爱服务协议").putExtra("url", "http://127.0.0.1:1/h5/serviceAgreement")
                .putExtra("type", 1);
        ActivityController<H5Activity> controller = Robolectric.buildActivity(H5Activity.class, intent).setup();
        H5Activity activity = controller.get();
        assertEquals("热爱服务协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://127.0.0.1:1/h5/serviceAgreement",
                shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());

        View share = activity.findViewById(R.id.im_right_button);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The share tap starts a chooser rather than one particular app; the shadow activity keeps
        // the started intent for inspection.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        controller.pause().stop().destroy();
    }

    @Test
    public void theAboutPageShowsTheVersion() {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // Only the prefix is checked, since the version text after it depends on the build.
        assertTrue(((TextView) controller.get().findViewById(R.id.tv_version)).getText().toString().startsWith("版本"));
        assertEquals("关于热爱", ((TextView) controller.get().findViewById(R.id.tv_title)).getText().toString());
        controller.pause().stop().destroy();
    }
}
