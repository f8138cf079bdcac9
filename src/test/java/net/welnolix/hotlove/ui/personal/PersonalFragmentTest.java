package net.welnolix.hotlove.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlove.ui.main.love.CollectLoveActivity;
import net.welnolix.hotlove.ui.task.TaskActivity;
import server.Accounts;
import server.ServerTest;

/**
 * The "me" hub in the main screen: my name, my points and the photos of my posts from the server;
 * its links follow their routes.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void theHubShowsMyNamePointsAndPostPhotos() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000041");
        // Today's sign-in gives the first points.
        MeTesting.post(server, "/me/taskCenter", "", me.token);
        String images = "[{\"img_width\":300,\"img_high\":400,\"img_url\":\"" + server.baseUrl() + "/media/run.jpg\"}]";
        MeTesting.post(server, "/dynamic/publish", "title=" + Uri.encode("晨跑") + "&images=" + Uri.encode(images), me.token);
        UserPrefs.putString("UserData_user_nick_new", "小明");

        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        controller.get().showFragment(2);
        Wait.until(() -> controller.get().fragments.get(2).getView() != null);
        View hub = controller.get().fragments.get(2).getView();
        RecyclerView photos = hub.findViewById(R.id.rv_photo);
        TextView score = hub.findViewById(R.id.tv_user_score);
        Wait.until(() -> "当前积分：5".equals(score.getText().toString()) && photos.getAdapter().getItemCount() == 1);
        assertEquals("小明", ((TextView) hub.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals(View.GONE, hub.findViewById(R.id.tv_photo_null).getVisibility());

        // Its links follow their routes.
        hub.findViewById(R.id.lin_collect).performClick();
        assertEquals(CollectLoveActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife lets the next click through once the main looper has run.
        MeTesting.idle();
        hub.findViewById(R.id.lin_task).performClick();
        assertEquals(TaskActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's clicks stay off for every later test until the looper runs.
        MeTesting.idle();
        controller.pause().stop().destroy();
    }
}
