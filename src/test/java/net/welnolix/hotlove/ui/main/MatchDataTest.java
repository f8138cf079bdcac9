/*
 * Checks the profile screens that gather what a match needs, each under Robolectric with a freshly
 * signed-up app user. Interest tags are saved to UserPrefs and reselected when the screen reopens,
 * and each tag group needs at least one pick. Values picked from dialogs reach the server account
 * without their units. Partner criteria come back on reopening, and the sign-up tags are sent
 * while the IM client logs in. Taps go through Matching.click and waits through Matching.waitFor,
 * both of which run the main looper; pick chooses a row from the latest list dialog.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.click;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;

import java.util.Set;

import app.core.shared.user.session.AccountManager;
import lib.common.base.prefs.UserPrefs;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;

/** The data a match needs: interests, height and the like, partner criteria, the sign-up's tags. */
@RunWith(RobolectricTestRunner.class)
public class MatchDataTest extends ServerTest {

    @Test
    public void savedInterestsComeBackSelected() {
        Matching.useApp(user("13900000011", "阿明", "1"));
        ActivityController<ChoseInterestActivity> first = Robolectric.buildActivity(ChoseInterestActivity.class).setup();
        TagFlowLayout hobby = first.get().findViewById(R.id.tag_like);
        TagFlowLayout daily = first.get().findViewById(R.id.tag_day);
        // The tag lists are empty until the interests load, so the test waits for a first child
        // before clicking by position.
        waitFor(() -> hobby.getChildCount() > 0);
        // Hobby child 2 and daily child 0 are chosen, and the saved pref must hold their two
        // labels joined by a comma, hobby first.
        click(hobby.getChildAt(2));
        click(daily.getChildAt(0));
        click(first.get().findViewById(R.id.btn_next));
        waitFor(() -> first.get().isFinishing());
        assertEquals("音乐,宅家", UserPrefs.getString("UserData_personal_tag"));
        first.pause().stop().destroy();

        ActivityController<ChoseInterestActivity> again = Robolectric.buildActivity(ChoseInterestActivity.class).setup();
        TagFlowLayout hobbyAgain = again.get().findViewById(R.id.tag_like);
        waitFor(() -> hobbyAgain.getChildCount() > 0);
        // getSelectedList returns positions, so the reopened screen must reselect exactly the
        // positions clicked before: 2 in the hobby group and 0 in the daily group.
        assertEquals(Set.of(2), hobbyAgain.getSelectedList());
        assertEquals(Set.of(0), ((TagFlowLayout) again.get().findViewById(R.id.tag_day)).getSelectedList());
        again.pause().stop().destroy();
    }

    @Test
    public void interestsNeedATagOfEachGroup() {
        Matching.useApp(user("13900000012", "阿明", "1"));
        ActivityController<ChoseInterestActivity> screen = Robolectric.buildActivity(ChoseInterestActivity.class).setup();
        TagFlowLayout hobby = screen.get().findViewById(R.id.tag_like);
        waitFor(() -> hobby.getChildCount() > 0);
        // Only a hobby tag is chosen and the daily group is left empty, so the next button must
        // show a toast and keep the screen open.
        click(hobby.getChildAt(0));
        click(screen.get().findViewById(R.id.btn_next));
        assertEquals("请选择最少一个日常生活标签哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void theDataPickedIsSavedWithoutItsUnits() {
        Accounts.Account me = user("13900000013", "阿明", "1");
        Matching.useApp(me);
        ActivityController<PerfectMoreDataActivity> screen = Robolectric.buildActivity(PerfectMoreDataActivity.class).setup();
        // Tapping the age field opens a DatePickerDialog. Accepting its preset date gives the
        // birth value checked below.
        click(screen.get().findViewById(R.id.tv_age));
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // pick works by row index. Height row 30, weight row 15 and income row 2 must give 170CM
        // on screen, and 170, 55 and 10-20万 in storage.
        pick(screen.get().findViewById(R.id.tv_hight), 30);
        pick(screen.get().findViewById(R.id.tv_weight), 15);
        pick(screen.get().findViewById(R.id.tv_income), 2);
        // The field shows the unit, while the stature stored on the server account must be the
        // number alone.
        assertEquals("170CM", ((TextView) screen.get().findViewById(R.id.tv_hight)).getText().toString());

        click(screen.get().findViewById(R.id.btn_next));
        waitFor(() -> screen.get().isFinishing());
        // Stature, income and birth are read from the server account's fields; weight is read from
        // UserPrefs.
        assertEquals("170", me.fields.get("stature"));
        assertEquals("55", UserPrefs.getString("UserData_weight"));
        assertEquals("10-20万", me.fields.get("income"));
        assertEquals("1995-01-01", me.fields.get("birth"));
        screen.pause().stop().destroy();
    }

    /**
     * Clicks the field to open its list dialog, then clicks the given row of the latest alert
     * dialog. The row view is made by the adapter rather than taken from the list's children, and
     * the index is passed as both position and id.
     */
    private static void pick(android.view.View field, int item) {
        click(field);
        android.widget.ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
    }

    @Test
    public void partnerCriteriaComeBackWhenTheScreenOpensAgain() {
        Matching.useApp(user("13900000014", "阿明", "1"));
        ActivityController<MateScreenActivity> first = Robolectric.buildActivity(MateScreenActivity.class).setup();
        // Waits until the education text is shown before opening its dialog, so the pick goes to a
        // screen that has finished opening.
        waitFor(() -> first.get().findViewById(R.id.tv_love_edu).isShown());
        pick(first.get().findViewById(R.id.rela_chose_love_edu), 2);
        click(first.get().findViewById(R.id.tv_save));
        waitFor(() -> first.get().isFinishing());
        first.pause().stop().destroy();

        ActivityController<MateScreenActivity> again = Robolectric.buildActivity(MateScreenActivity.class).setup();
        TextView degree = again.get().findViewById(R.id.tv_love_edu);
        // Row 2 of the education list was saved. The reopened screen must show that choice once
        // its data arrives, so the test waits on the text instead of reading it at once.
        waitFor(() -> "本科以上".equals(degree.getText().toString()));
        again.pause().stop().destroy();
    }

    @Test
    public void theSignUpsTagsAreSavedAndTheImLogsIn() {
        Accounts.Account me = user("13900000015", "阿明", "1");
        Matching.useApp(me);
        // The IM client is logged out and the account manager is marked logged out, so any log-in
        // the checks see comes from this screen.
        NimUIKit.logout();
        AccountManager.getInstance().isLogin = false;
        ActivityController<TagActivity> screen = Robolectric.buildActivity(TagActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView tags = screen.get().findViewById(R.id.tag);
        // The RecyclerView gets no child views until it is measured and laid out; without this
        // there would be nothing to click.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 1920);
        // Child 1 is clicked before child 0, and the server's tags field must then equal the
        // string below, trailing comma included.
        click(tags.getChildAt(1));
        click(tags.getChildAt(0));
        click(screen.get().findViewById(R.id.btn_back));
        // Waiting until the account manager reports a log-in orders the checks after the back
        // button's upload and IM log-in.
        waitFor(() -> AccountManager.getInstance().isLogin);
        assertEquals("温柔,幽默,", me.fields.get("tags"));
        assertEquals(me.accid, NimUIKit.getAccount());
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
