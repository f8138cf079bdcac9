/*
 * Checks two map screens. The profile screen reached by an opposite id shows the other user's
 * nick, city and tags, and hides the no-map notice when that user shares location. The route
 * screen draws one drive route between the stored own position and the other user's position,
 * frames both, and closes when started without a user.
 */
package net.welnolix.hotlove.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import java.util.List;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity;

import net.welnolix.hotlove.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class PathPlanMapActivityTest extends ServerTest {

    @Test
    public void theOlderProfileShowsTheUserAndWhetherTheMapCanOpen() {
        Accounts.Account ann = TestAccounts.signedUp("+86-13950000001", "Ann");
        // Server-side profile fields: two comma-separated labels must become two tags, and
        // show_location 1 is the value under which the no-map notice stays hidden.
        ann.fields.put("city", "长沙");
        ann.fields.put("label", "爱旅行,爱看书");
        ann.fields.put("show_location", "1");
        // The viewer is a second account, so the screen shows someone else's profile.
        TestAccounts.useApp(TestAccounts.signedUp("+86-13950000002", "Bob"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("oppositeId", ann.id);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity activity = controller.get();
        // dataBean is set when the profile answer arrives; asserting before then would read empty
        // views.
        Wait.until(() -> activity.dataBean != null);
        // The screen shows the nick with a full-width comma after it.
        assertEquals("Ann，", activity.tvNick.getText().toString());
        assertEquals("长沙", activity.tvCity.getText().toString());
        assertEquals(2, activity.tagPersonal.getChildCount());
        assertEquals(android.view.View.GONE, activity.tvMapNull.getVisibility());
        controller.pause().stop().destroy();
    }


    @Test
    public void aDriveRouteIsDrawnBetweenTheTwoUsers() {
        // Stores the own position under the same prefs keys the start-up service fills.
        UserPrefs.putString("UserData_latitude", "28.2282");
        UserPrefs.putString("UserData_longitude", "112.9388");
        HomeEntity.DataBean ann = new HomeEntity.DataBean();
        ann.setUser_nick("Ann");
        ann.setShow_location(1);
        ann.setLatitude(28.1941);
        ann.setLongitude(113.0131);
        // The other user travels as the DataEntity extra; without it the screen closes, as the
        // last test shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PathPlanMapActivity.class).putExtra("DataEntity", ann);
        ActivityController<PathPlanMapActivity> controller = Robolectric.buildActivity(PathPlanMapActivity.class, intent).setup();
        PathPlanMapActivity activity = controller.get();

        // Called directly with the same coordinates, so the route's ends can be compared against
        // known numbers.
        activity.planDriveRoute(28.2282, 112.9388, ann.getLatitude(), ann.getLongitude());
        // The route answer arrives asynchronously; Wait idles the looper until exactly one
        // polyline is on the map.
        Wait.until(() -> activity.aMap.getPolylines().size() == 1);
        List<LatLng> points = activity.aMap.getPolylines().get(0).getPoints();
        // A tolerance of 1e-9 degrees requires the polyline to start and end at the given
        // coordinates themselves.
        assertEquals(28.2282, points.get(0).latitude, 1e-9);
        assertEquals(112.9388, points.get(0).longitude, 1e-9);
        assertEquals(28.1941, points.get(points.size() - 1).latitude, 1e-9);
        assertEquals(113.0131, points.get(points.size() - 1).longitude, 1e-9);
        // the camera shows the whole way: its centre lies between the two users
        LatLng centre = activity.aMap.getCameraPosition().target;
        // The bounds are strict: 28.1941 < latitude < 28.2282 and 112.9388 < longitude < 113.0131,
        // the box the two users span.
        assertTrue(centre.latitude > 28.1941 && centre.latitude < 28.2282);
        assertTrue(centre.longitude > 112.9388 && centre.longitude < 113.0131);
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutAUserTheMapCloses() {
        ActivityController<PathPlanMapActivity> controller = Robolectric.buildActivity(PathPlanMapActivity.class).setup();
        // setup() with no DataEntity extra: the screen finishes while it is being created.
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
