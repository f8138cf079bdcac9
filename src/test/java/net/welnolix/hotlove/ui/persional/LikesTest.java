/*
 * Tests like, fan, mutual and matchmaker-follow lists against the test server. Likes and follows
 * are sent through the app's own ProfileApi and HotLoveApi calls, wrapped in call(), which waits
 * for onSuccess. A list screen is then built with Robolectric, and firstNick waits for its first
 * row to hold a nick. The mutual list is ListFansActivity opened with pageType 1; when it is empty
 * it shows a single placeholder row. For matchmakers, the row's buttons switch the follow and
 * PersionalEndpoints confirms the server side.
 */
package net.welnolix.hotlove.ui.persional;

import static net.welnolix.hotlove.ui.persional.HubTesting.logIn;
import static net.welnolix.hotlove.ui.persional.HubTesting.signUp;
import static net.welnolix.hotlove.testing.Wait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.concurrent.atomic.AtomicBoolean;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.ui.persional.like.CareMeipoActivity;
import net.welnolix.hotlove.ui.persional.like.ListFansActivity;
import net.welnolix.hotlove.ui.persional.like.ListLikeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;
import server.PersionalEndpoints;
import server.ServerTest;

/**
 * Likes and fans: a like shows in my likes and in the other's fans; liked back, in both mutual
 * lists. Followed matchmakers can be unfollowed and followed again from their list.
 */
@RunWith(RobolectricTestRunner.class)
public class LikesTest extends ServerTest {

    @After
    public void logOut() {
        AccountLogout.logout();
    }

    @Test
    public void aLikeShowsInMyLikesAndInTheOthersFans() {
        Accounts.Account her = signUp(server, "+86-13300000001", "小红");
        Accounts.Account him = signUp(server, "+86-13300000002", "小明");
        logIn(him);
        // Sent as him, so the like goes from him to her.
        call(callback -> ProfileApi.sendLike(RuntimeEnvironment.getApplication(), her.id, callback));
        ActivityController<ListLikeActivity> likes = Robolectric.buildActivity(ListLikeActivity.class).setup();
        assertEquals("小红", firstNick(likes.get().findViewById(R.id.recy_list)));
        likes.pause().stop().destroy();

        // The app is logged in as her without a logout in between, so the fans screen is loaded
        // with her token.
        logIn(her);
        ActivityController<ListFansActivity> fans = Robolectric.buildActivity(ListFansActivity.class).setup();
        assertEquals("小明", firstNick(fans.get().findViewById(R.id.recy_list)));
        fans.pause().stop().destroy();
    }

    @Test
    public void likedBackBothAreInTheMutualList() {
        Accounts.Account her = signUp(server, "+86-13300000003", "阿兰");
        Accounts.Account him = signUp(server, "+86-13300000004", "阿强");
        logIn(him);
        call(callback -> ProfileApi.sendLike(RuntimeEnvironment.getApplication(), her.id, callback));
        logIn(her);
        // pageType 1 opens the mutual list, and the same intent is used again for the second
        // screen.
        Intent mutual = new Intent(RuntimeEnvironment.getApplication(), ListFansActivity.class).putExtra("pageType", 1);
        ActivityController<ListFansActivity> empty = Robolectric.buildActivity(ListFansActivity.class, mutual).setup();
        RecyclerView list = empty.get().findViewById(R.id.recy_list);
        // When empty, the list has one row with a text view and no nick view, so firstNick would
        // keep waiting here.
        until(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.text) != null);
        assertEquals("还没有互相喜欢的人～", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        empty.pause().stop().destroy();

        // Now logged in as her, she likes him back, which makes the like mutual.
        call(callback -> ProfileApi.sendLike(RuntimeEnvironment.getApplication(), him.id, callback));
        // A new screen is built so that the list is loaded again after the like back.
        ActivityController<ListFansActivity> both = Robolectric.buildActivity(ListFansActivity.class, mutual).setup();
        assertEquals("阿强", firstNick(both.get().findViewById(R.id.recy_list)));
        both.pause().stop().destroy();
    }

    @Test
    public void aFollowedMatchmakerIsUnfollowedAndFollowedAgain() {
        Accounts.Account matcher = signUp(server, "+86-13300000005", "王媒婆");
        Accounts.Account me = signUp(server, "+86-13300000006", "小芳");
        logIn(me);
        call(callback -> HotLoveApi.followMeipo(RuntimeEnvironment.getApplication(), matcher.id, callback));
        ActivityController<CareMeipoActivity> care = Robolectric.buildActivity(CareMeipoActivity.class).setup();
        RecyclerView list = care.get().findViewById(R.id.recy_list);
        assertEquals("王媒婆", firstNick(list));

        // The same row first hides its cancel button and then shows its follow button; the server
        // follow is checked only once that switch has happened.
        list.getChildAt(0).findViewById(R.id.btn_cancel).performClick();
        until(() -> list.getChildAt(0).findViewById(R.id.btn_case).isShown());
        assertFalse(PersionalEndpoints.follows(me.id, matcher.id));
        // Lets queued main-thread work run before the row is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.btn_case).performClick();
        until(() -> list.getChildAt(0).findViewById(R.id.btn_cancel).isShown());
        assertTrue(PersionalEndpoints.follows(me.id, matcher.id));
        care.pause().stop().destroy();
    }

    private static String firstNick(RecyclerView list) {
        // Needs a tv_nick in the first row, so an empty-list placeholder row never counts as a
        // nick.
        until(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_nick) != null);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_nick)).getText().toString();
    }

    /**
     * Lets each test pass an app API call that takes the callback made by call().
     */
    interface Request {
        void send(StringCallback callback);
    }

    /** Sends a request of the app and waits for its answer. */
    private static void call(Request request) {
        // Only onSuccess sets the flag; no other callback method is overridden here.
        AtomicBoolean done = new AtomicBoolean();
        request.send(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                done.set(true);
            }
        });
        until(done::get);
    }
}
