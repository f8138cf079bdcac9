package net.welnolix.hotlove.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import net.welnolix.hotlove.testing.MainScreen;
import net.welnolix.hotlove.testing.Wait;
import net.welnolix.hotlove.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.ProfileTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class CardsTest extends ServerTest {
    private static int users;
    private Accounts.Account ann;
    private Accounts.Account cat;
    private Accounts.Account me;

    @Before
    public void users() {
        // each test has its own server users: the cards are everyone else, so the earlier
        // tests' users are passed on first
        for (Accounts.Account other : Accounts.all()) {
            other.fields.put("sex", "1");
        }
        me = TestAccounts.signedUp("+86-1394000" + String.format("%04d", users++), "Me");
        me.fields.put("sex", "1");
        ann = TestAccounts.signedUp("+86-1394000" + String.format("%04d", users++), "Ann");
        cat = TestAccounts.signedUp("+86-1394000" + String.format("%04d", users++), "Cat");
        ann.fields.put("sex", "2");
        cat.fields.put("sex", "2");
        TestAccounts.useApp(me);
    }

    /** A tap; the next is taken once the main looper has run (ButterKnife's debounce). */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSkippedCardIsNotShownAgain() {
        // a single's main screen opens on the cards
        ActivityController<MainActivity> host = MainScreen.open();
        IndexFragment tab = (IndexFragment) host.get().fragments.get(0);
        Wait.until(() -> tab.indexResponse != null);
        assertEquals("Ann", tab.tvNick.getText().toString());
        // the count of those who like the user, when the tab is shown
        ProfileTestData.like(cat, me);
        tab.setUserVisibleHint(true);
        Wait.until(() -> "1".equals(tab.tvLikeSum.getText().toString()));

        tab.rootView.performClick();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertNotNull(open);
        ActivityController<IndexHomeActity> cards = Robolectric.buildActivity(IndexHomeActity.class, open).setup();
        IndexHomeActity activity = cards.get();
        // the card shown, then the first page, which begins with it again
        Wait.until(() -> activity.entities.size() == 3);
        assertEquals("Ann", activity.tvNick.getText().toString());

        click(activity.imBottomLeftChange);
        assertEquals("Ann", activity.tvNick.getText().toString());
        click(activity.imBottomLeftChange);
        assertEquals("Cat", activity.tvNick.getText().toString());
        activity.onBackPressed();
        assertEquals("Cat", tab.tvNick.getText().toString());
        cards.pause().stop().destroy();

        // the main screen reloads the cards: the server no longer deals the card passed on
        Wait.until(() -> tab.indexResponse.getData().size() == 1);
        assertEquals("Cat", tab.indexResponse.getData().get(0).getBriefInfo().user_nick);
        host.pause().stop().destroy();
    }
}
