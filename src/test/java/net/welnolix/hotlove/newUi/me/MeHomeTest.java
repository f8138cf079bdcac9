/*
 * Tests the user's own page and another user's page, using posts, likes and nicknames set up on
 * the test server through the helpers here. publish, likePhoto and shows are package-level so
 * CollectTest and WeBActivityTest reuse them. The own-page tests check the posts and liked photos,
 * the nickname taken from UserPrefs, the way to settings and to the profile form, the camera
 * chooser behind permissions, and the reload after an EventBus post. The last test opens another
 * user's page by accid and checks their title, posts, likes and online state. Each test logs out
 * afterwards.
 */
package net.welnolix.hotlove.newUi.me;

import static net.welnolix.hotlove.ui.personal.MeTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.home.UserPageActivity;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.ui.personal.MeTesting;
import net.welnolix.hotlove.ui.personal.PersonalActivity;
import net.welnolix.hotlove.ui.personal.SettingActivity;
import net.welnolix.hotlove.views.video.ShotVideoActivity;
import server.Accounts;
import server.ServerTest;

/**
 * My page (my posts, the photos I liked, editing my profile, posting, settings) and another
 * user's page, as the server has them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeHomeTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    /** A photo post of the account; the post's id. */
    static String publish(Accounts.Account author, String title, String imageUrl) {
        // A one-image JSON list of 300 by 400 pixels pointing at the given URL.
        String images = "[{\"img_width\":300,\"img_high\":400,\"img_url\":\"" + imageUrl + "\"}]";
        // Each form value is URL-encoded because the body is sent as key=value pairs joined by &.
        String answer = MeTesting.post(server, "/dynamic/publish", "title=" + Uri.encode(title) + "&images="
                + Uri.encode(images) + "&isgood=2", author.token);
        // Pulls the string value of "data" out of the answer; an answer like {"data":"17"} gives
        // 17. If no quoted "data" value is found the whole answer comes back unchanged.
        return answer.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
    }

    static void likePhoto(Accounts.Account account, String url) {
        // Posts a one-entry samples list for the URL with like set to "1".
        MeTesting.post(server, "/upload/samples", "samples=" + Uri.encode("[{\"like\":\"1\",\"self\":\"2\",\"url\":\"" + url + "\"}]"),
                account.token);
    }

    /** Whether a view under the root shows this text (the list laid out first). */
    static boolean shows(View root, String text) {
        // A RecyclerView that was never laid out may have no child rows, so each one met on the
        // way down is measured and laid out at 1080 by 4000 before its children are read.
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
        }
        // The whole text must equal the one sought; a text that only contains it does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        // Searches depth-first and stops at the first match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void myPageShowsMyPostsAndLikesAndTheNameIEdit() {
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000001");
        MeTesting.post(server, "/me/updateNick", "user_nick=" + Uri.encode("小红"), she.token);
        publish(she, "海边", server.baseUrl() + "/media/sea.jpg");
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000002");
        publish(me, "我的第一条动态", server.baseUrl() + "/media/me.jpg");
        likePhoto(me, server.baseUrl() + "/media/sea.jpg");
        // The nickname in local prefs, not the server's, is what the header shows and the
        // assertion below checks.
        UserPrefs.putString("UserData_user_nick_new", "小明");

        ActivityController<MeHomeActivity> controller = Robolectric.buildActivity(MeHomeActivity.class).setup();
        MeHomeActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        Wait.until(() -> shows(list, "我的第一条动态") && shows(list, "小红"));
        assertTrue(shows(list, "小明"));

        page.findViewById(R.id.im_setting).performClick();
        // The settings icon starts SettingActivity; the intent is only read, not run.
        assertEquals(SettingActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Called only for its layout step, so the header row with lin_edit exists before it is
        // looked up.
        shows(list, "");
        list.findViewById(R.id.lin_edit).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), edit.getComponent().getClassName());
        // Local profile values are stored before the form is built, so it opens on a filled-in
        // profile.
        UserPrefs.putString("UserData_birth", "1990年01月02日");
        UserPrefs.putString("UserData_stature", "170");
        UserPrefs.putString("UserData_weight", "60");
        UserPrefs.putString("UserData_job", "工程师");
        UserPrefs.putString("UserData_degree", "本科");
        UserPrefs.putString("UserData_income", "10-20万");
        ActivityController<PersonalActivity> form = Robolectric.buildActivity(PersonalActivity.class, edit).setup();
        ((EditText) form.get().findViewById(R.id.ed_nick)).setText("大明");
        // The right-hand title text saves the form; the form finishes once the save is done.
        form.get().findViewById(R.id.tv_right_text).performClick();
        Wait.until(() -> form.get().isFinishing());
        form.pause().stop().destroy();
        controller.pause().stop().destroy();

        ActivityController<MeHomeActivity> again = Robolectric.buildActivity(MeHomeActivity.class).setup();
        // A fresh page shows the new nickname straight away without waiting, and the server's
        // account holds it as well.
        assertTrue(shows(again.get().findViewById(R.id.rv_list), "大明"));
        assertEquals("大明", me.fields.get("user_nick"));
        again.pause().stop().destroy();
    }

    @Test
    public void postingOpensTheCameraOnceItMayRecord() {
        MeTesting.logIn(server, "+86-13700000003");
        ActivityController<MeHomeActivity> controller = Robolectric.buildActivity(MeHomeActivity.class).setup();
        MeHomeActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        // Lays the list out so the header's lin_release exists.
        shows(list, "");
        list.findViewById(R.id.lin_release).performClick();
        // Not yet allowed: the camera and the microphone are asked for, no chooser.
        assertEquals(null, page.findViewById(R.id.lin_take));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        list.findViewById(R.id.lin_release).performClick();
        // Running the main looper lets the chooser appear before lin_take is looked up.
        idle();
        page.findViewById(R.id.lin_take).performClick();
        assertEquals(ShotVideoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void aPostPublishedElsewhereReloadsMyPosts() {
        Accounts.Account me = MeTesting.logIn(server, "+86-13700000007");
        ActivityController<MeHomeActivity> controller = Robolectric.buildActivity(MeHomeActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_list);
        // The first load (no posts yet) is in before the post goes out.
        Wait.until(() -> controller.get().model.getDynamicList().getValue() != null);
        publish(me, "刚发的", server.baseUrl() + "/media/new.jpg");
        // What the release screens post once a post is out.
        EventBus.getDefault().post(new DynamicEntity.DataBean());
        Wait.until(() -> shows(list, "刚发的"));
        controller.pause().stop().destroy();
    }

    @Test
    public void anotherUsersPageShowsThemTheirPostsLikesAndThatTheyAreOnline() {
        Accounts.Account he = MeTesting.signUp(server, "+86-13700000004");
        MeTesting.post(server, "/me/updateNick", "user_nick=" + Uri.encode("阿强"), he.token);
        publish(he, "周末爬山", server.baseUrl() + "/media/hill.jpg");
        Accounts.Account she = MeTesting.signUp(server, "+86-13700000005");
        MeTesting.post(server, "/me/updateNick", "user_nick=" + Uri.encode("小美"), she.token);
        publish(she, "花", server.baseUrl() + "/media/flower.jpg");
        likePhoto(he, server.baseUrl() + "/media/flower.jpg");
        // Marked online so the page's online label reads "当前在线".
        server.markOnline(he.accid);
        MeTesting.logIn(server, "+86-13700000006");

        // The other user is named by accid under "sessionId".
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UserPageActivity.class).putExtra("sessionId", he.accid);
        ActivityController<UserPageActivity> controller = Robolectric.buildActivity(UserPageActivity.class, open).setup();
        Activity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_list);
        Wait.until(() -> "阿强".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString())
                && shows(list, "周末爬山") && shows(list, "小美"));
        // This heading stands over the photos the user liked.
        assertTrue(shows(list, "他喜欢的类型"));
        assertEquals("当前在线", ((TextView) page.findViewById(R.id.tv_online_text)).getText().toString());
        controller.pause().stop().destroy();
    }
}
