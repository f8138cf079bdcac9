/*
 * Drives the app's main activities under Robolectric against the test server base class. Each test
 * signs up users through Matching, makes one of them the app's user, builds an activity and checks
 * which fragment or activity comes up. The tap helper clicks a bar button, waits until the
 * fragment in R.id.main_container has a view, and returns that fragment's class. The started
 * helper builds an activity from an intent, takes the next activity it launched, waits for
 * requests and tears the activity down. Each controller is paused, stopped and destroyed before
 * the next screen of the same test opens.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.meipo.index.MeipoIndexFragment;
import net.welnolix.hotlove.meipo.personal.MeipoPersonalFragment;
import net.welnolix.hotlove.newUi.message.MessageActivity;
import net.welnolix.hotlove.testing.MainScreen;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.index.IndexFragment;
import net.welnolix.hotlove.ui.main.fragment.MainFragment;
import net.welnolix.hotlove.ui.main.v6.NewMainFragment;
import net.welnolix.hotlove.ui.persional.PersonalFragment;
import net.welnolix.hotlove.ui.welcome.WelcomeActivity;
import net.welnolix.hotlovesdk.service.UpVersionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ServerTest;

/** The two main screens: a bar button per page, and what a notification or a task opens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends ServerTest {

    /** Taps the bar button and answers the class of the page then shown. */
    private static Class<?> tap(FragmentActivity main, int button) {
        main.findViewById(button).performClick();
        // The wait is on the fragment's view, not just the fragment, so the transaction has run
        // and the view exists. The container is then read again, so the class returned is the page
        // now shown, not the one before the click.
        Wait.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView() != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass();
    }

    @Test
    public void eachBarButtonShowsItsPage() {
        // Each test signs up its own phone number, and the third argument is stored as the
        // account's sex field.
        Accounts.Account me = user("13900000071", "阿明", "1");
        Matching.useApp(me);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // bar's buttons can be clicked at once.
        ActivityController<NewMainActivity> feed = Robolectric.buildActivity(NewMainActivity.class).setup();
        assertEquals(MainFragment.class, tap(feed.get(), R.id.btn_main_match));
        assertEquals(net.welnolix.hotlove.ui.personal.v2.PersonalFragment.class, tap(feed.get(), R.id.btn_main_me));
        assertEquals(NewMainFragment.class, tap(feed.get(), R.id.btn_main_feed));
        // The screen's outstanding requests are awaited before it is torn down, so they do not run
        // into the next screen this test opens.
        Wait.requestsDone();
        feed.pause().stop().destroy();

        // a single's main screen, which asks for the released version as it opens
        ActivityController<MainActivity> single = MainScreen.open();
        // getNextStartedService pops the first service started since the activity opened, so it
        // must be read before anything else takes started services off the queue.
        assertEquals(UpVersionService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(PersonalFragment.class, tap(single.get(), R.id.btn_main_me));
        assertEquals(IndexFragment.class, tap(single.get(), R.id.btn_main_home));
        Wait.requestsDone();
        single.pause().stop().destroy();

        // After MeipoApp.use(me, 1), the same account on the same MainActivity gets another pair
        // of page classes for the same two buttons.
        MeipoApp.use(me, 1);
        ActivityController<MainActivity> matchmaker = MainScreen.open();
        assertEquals(MeipoPersonalFragment.class, tap(matchmaker.get(), R.id.btn_main_me));
        assertEquals(MeipoIndexFragment.class, tap(matchmaker.get(), R.id.btn_main_home));
        Wait.requestsDone();
        matchmaker.pause().stop().destroy();
    }

    @Test
    public void aNotifiedMessageOpensItsChatAndASendMessageTaskTheMessageList() {
        Accounts.Account me = user("13900000072", "阿明", "1");
        Accounts.Account ann = user("13900000073", "Ann", "2");
        Matching.useApp(me);
        // The notification extra is a list holding one P2P text message whose sender is ann.accid.
        // The chat that opens must carry that sender in its account extra.
        IMMessage message = new IMMessage(ann.accid, SessionTypeEnum.P2P, MsgTypeEnum.text, "你好", null);
        message.setFromAccount(ann.accid);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        // the notification opens the launcher, which hands the message on to the main screen
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages)).setup().get();
        // The intent WelcomeActivity started is handed unchanged to NewMainActivity, so the extra
        // travels from launcher to main screen as a notification tap would carry it.
        Intent chat = started(NewMainActivity.class, shadowOf(welcome).getNextStartedActivity());
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann.accid, chat.getStringExtra("account"));

        // The same extra key holding the int 0 instead of a message list is the task case, and the
        // main screen must then open the message list rather than a chat.
        Intent list = started(NewMainActivity.class, new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", 0));
        assertEquals(MessageActivity.class.getName(), list.getComponent().getClassName());
    }

    /** Opens the screen with the intent; the next screen that it starts. */
    private static Intent started(Class<? extends Activity> screen, Intent intent) {
        // The started intent is read right after setup and before requests are awaited, so only
        // what the screen launched while opening is returned. The activity is destroyed before
        // returning, so no screen outlives a call.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        Wait.requestsDone();
        controller.pause().stop().destroy();
        return next;
    }
}
