/*
 * Drives the location picker, both from a chat's location action and on its own. The tests cover
 * picking the device's fix and sending it as a location message, keeping the address of a place
 * the map was moved to when a later fix comes, delivering a pick made after the screen is
 * recreated, and ending permission requests after a final denial. Each test except the denial one
 * grants fine location first. Each builds the map screen from the Intent its caller started, then
 * idles the main looper so the fix and its address are in place before any check.
 */
package net.welnolix.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import net.welnolix.android.location.activity.LocationAmapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationAmapActivityTest {

    @Test
    public void thePlaceWhereTheDeviceIsIsPickedAndSentInTheChat() {
        NimCloud.reset();
        NimCloud.registerUser("hl1", "t1", "阿明", null, null);
        NimCloud.registerUser("hl2", "t2", "小红", null, null);
        NIMClient.getService(AuthService.class).login(new LoginInfo("hl1", "t1"));
        // Granted before any screen starts so the picker gets a fix without asking; the denial
        // test leaves this out so that a request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        ActivityController<P2PMessageActivity> chat = Robolectric.buildActivity(P2PMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), P2PMessageActivity.class).putExtra("account", "hl2"))
                .setup();
        // The location action is the first child of the chat's action bar; its label is checked
        // before the click so that a reordered bar fails here.
        Button locationAction = (Button) ((LinearLayout) chat.get().findViewById(R.id.actionsLayout)).getChildAt(0);
        assertEquals("位置", locationAction.getText().toString());
        locationAction.performClick();

        // The click only starts an Intent; the map screen is then built from that Intent, as it
        // would be launched from the chat.
        Intent next = shadowOf(chat.get()).getNextStartedActivity();
        ActivityController<LocationAmapActivity> map = Robolectric.buildActivity(LocationAmapActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LocationAmapActivity screen = map.get();
        // The address shown for the device's fix; the same fix's coordinates are checked on the
        // received message below.
        assertEquals("天安门", ((TextView) screen.findViewById(R.id.marker_address)).getText().toString());
        View send = screen.findViewById(R.id.action_bar_right_clickable_textview);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The map screen is destroyed and the looper idled before the chat is read, so the pick
        // reaches the chat and its message row is drawn.
        map.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout messages = chat.get().findViewById(R.id.message_list);
        // The chat row reads as the sender's nick, the location tag and the picked address.
        assertEquals("阿明: [位置] 天安门", ((TextView) messages.getChildAt(0)).getText().toString());
        // The receiver's history must hold a location attachment carrying the fix's coordinates,
        // within 1e-6 degrees.
        List<IMMessage> received = NimCloud.history("hl2", "hl1", SessionTypeEnum.P2P, 1);
        LocationAttachment place = (LocationAttachment) received.get(0).getAttachment();
        assertEquals(39.908823, place.getLatitude(), 1e-6);
        assertEquals(116.397470, place.getLongitude(), 1e-6);
        chat.pause().stop().destroy();
    }

    /** The map screen as a chat's location action opens it; what it sends lands in picked. */
    private static ActivityController<LocationAmapActivity> pick(String[] picked) {
        // A bare Activity hosts the start call; the lambda keeps only the address in picked[0] and
        // ignores the coordinates.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        LocationAmapActivity.start(chat, (longitude, latitude, address) -> picked[0] = address);
        Intent next = shadowOf(chat).getNextStartedActivity();
        ActivityController<LocationAmapActivity> map = Robolectric.buildActivity(LocationAmapActivity.class, next).setup();
        // Idling lets the first fix and its address show before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    @Test
    public void aLaterFixKeepsTheAddressOfThePlaceTheMapWasMovedTo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] picked = new String[1];
        ActivityController<LocationAmapActivity> map = pick(picked);
        // own is the address of the device's fix; the camera is then moved to other coordinates so
        // that the marker's address changes.
        String own = ((TextView) map.get().findViewById(R.id.marker_address)).getText().toString();
        ((MapView) map.get().findViewById(R.id.autonavi_mapView)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.916345, 116.397155), 15));
        shadowOf(Looper.getMainLooper()).idle();
        String moved = ((TextView) map.get().findViewById(R.id.marker_address)).getText().toString();
        assertNotEquals(own, moved);
        // a new fix comes when the screen resumes
        map.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        map.get().findViewById(R.id.action_bar_right_clickable_textview).performClick();
        assertEquals(moved, picked[0]);
        map.pause().stop().destroy();
    }

    @Test
    public void aPickAfterTheScreenWasRecreatedIsDelivered() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] picked = new String[1];
        // recreate replaces the screen with a new instance built from the same Intent; a pick on
        // the new instance must still reach the lambda given to start.
        ActivityController<LocationAmapActivity> map = pick(picked).recreate();
        shadowOf(Looper.getMainLooper()).idle();
        map.get().findViewById(R.id.action_bar_right_clickable_textview).performClick();
        assertEquals("天安门", picked[0]);
        map.pause().stop().destroy();
    }

    @Test
    public void aDenialThatWillNotBeAskedAgainEndsTheRequests() {
        ActivityController<LocationAmapActivity> map = pick(new String[1]);
        ShadowActivity screen = shadowOf(map.get());
        // No permission was granted, so the screen asked for one when it started; this is that
        // request.
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        // Answers the request with a denial, which this test treats as one that will not be asked
        // again.
        map.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object still being the last one means that no new request followed the
        // denial.
        assertSame(asked, screen.getLastRequestedPermission());
        map.pause().stop().destroy();
    }
}
