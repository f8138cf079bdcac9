/*
 * One Robolectric test, on the ServerTest server, that the news screen for a matchmaker's singles
 * lists both a heart and a contact. It sets up Mia as matchmaker with Ann as her single, a heart
 * from Bob to Ann and a teamed heart from Cid. It then switches the app to Mia in role 1, opens
 * SigenDynaicActivity and waits for its two items.
 */
package net.welnolix.hotlove.meipo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.meipo.MeipoApp;
import net.welnolix.hotlove.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.MeipoTestData;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class SinglesNewsTest extends ServerTest {

    @After
    public void logOut() {
        // Signs out after the test so its account is not left signed in.
        AccountLogout.logout();
    }

    @Test
    public void aHeartAndAContactOfTheSinglesShowInTheNews() {
        Accounts.Account mia = TestAccounts.signedUp("+86-13970000001", "Mia");
        Accounts.Account ann = TestAccounts.signedUp("+86-13970000002", "Ann");
        Accounts.Account bob = TestAccounts.signedUp("+86-13970000003", "Bob");
        Accounts.Account cid = TestAccounts.signedUp("+86-13970000004", "Cid");
        MeipoTestData.matcher(mia, "Mia媒婆");
        TestAccounts.listSingle(mia, ann);
        MeipoTestData.heart(server, bob, ann, mia, 6, "想认识你");
        MeipoTestData.team(server, mia, MeipoTestData.heart(server, cid, ann, mia, 6, "你好"));

        MeipoApp.use(mia, 1);
        ActivityController<SigenDynaicActivity> controller = Robolectric.buildActivity(SigenDynaicActivity.class).setup();
        SigenDynaicActivity activity = controller.get();
        // Exactly two items are expected: Cid's teamed heart shows as a contact and Bob's as a
        // heart.
        Wait.until(() -> activity.adapter.getData().size() == 2);
        // The contact comes first, with type "2", Cid as sender and Ann as receiver.
        SigenDynaicResult.SigenDynaicItem contact = (SigenDynaicResult.SigenDynaicItem) activity.adapter.getData().get(0);
        assertEquals("2", contact.getType());
        assertEquals(cid.id, contact.getFrom_id());
        assertEquals(ann.id, contact.getTo_id());
        SigenDynaicResult.SigenDynaicItem heart = (SigenDynaicResult.SigenDynaicItem) activity.adapter.getData().get(1);
        // The heart has type "1", a title naming Bob, and Bob's words as its comments.
        assertEquals("1", heart.getType());
        assertTrue(heart.getTitle().contains("Bob"));
        assertEquals("想认识你", heart.getComments());
        controller.pause().stop().destroy();
    }
}
