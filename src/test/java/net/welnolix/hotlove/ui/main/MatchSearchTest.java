/*
 * Tests the searches for a match, using users whose photos sit under the test server's media path.
 * waiting builds TwoSearchMatchActivity from a SearchMatchEntity that names the match's photo and
 * IM account. started drains a screen's started intents into a map from class name to account
 * extra, falling back to oppositeAccid when account is absent. Two tests pair the app user with a
 * user who started matching through the server. The others cover the map search after liked-face
 * samples are uploaded, the waiting screen opened without an entity, and the older search screen
 * filling its slots.
 */
package net.welnolix.hotlove.ui.main;

import static net.welnolix.hotlove.ui.main.Matching.call;
import static net.welnolix.hotlove.ui.main.Matching.user;
import static net.welnolix.hotlove.ui.main.Matching.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.entity.SearchMatchEntity;
import net.welnolix.hotlove.ui.main.v6.Match4ImageHeadActivity;
import server.TestAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import server.Accounts;
import server.ServerTest;

/** The search for a match: the users found for the liked faces, and two searchers paired. */
@RunWith(RobolectricTestRunner.class)
public class MatchSearchTest extends ServerTest {

    private static Accounts.Account withPhoto(String phone, String nick, String sex) {
        Accounts.Account user = user(phone, nick, sex);
        // The photo URL points at the test server's base URL and is keyed by the phone number, so
        // each user's photo path differs.
        user.fields.put("user_photo", server.baseUrl() + "/media/" + phone + ".jpg");
        return user;
    }

    private static ActivityController<TwoSearchMatchActivity> waiting(Accounts.Account match) {
        SearchMatchEntity found = new SearchMatchEntity();
        // The entity holds the match's photo as its only data entry and the match's IM account as
        // nete_account, carried in the intent extra.
        found.data = Arrays.asList(match.fields.get("user_photo"));
        found.nete_account = match.accid;
        Intent intent = new Intent().putExtra("FundLikePersonBaseEntitiy", found);
        return Robolectric.buildActivity(TwoSearchMatchActivity.class, intent).setup();
    }

    /** The screens the activity started, by class name, each with the account it was given. */
    private static Map<String, String> started(ShadowActivity screen) {
        Map<String, String> started = new java.util.HashMap<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue.
        // Intents without a component are skipped, and a later intent of the same class overwrites
        // an earlier one.
        for (Intent intent; (intent = screen.getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                continue;
            }
            String account = intent.getStringExtra("account");
            // The account extra is used when present and oppositeAccid otherwise; the value is
            // null if both are missing.
            started.put(intent.getComponent().getClassName(), account != null ? account : intent.getStringExtra("oppositeAccid"));
        }
        return started;
    }

    @Test
    public void twoUsersWhoBothSearchArePairedAndEachSeesTheOther() {
        Accounts.Account ming = withPhoto("13900000031", "阿明", "1");
        Accounts.Account hong = withPhoto("13900000032", "小红", "2");
        // Only the other user starts matching through the server; the app user's waiting screen is
        // what brings the two together.
        call(server, hong, "/match/startMatch", Map.of());

        Matching.useApp(ming);
        ActivityController<TwoSearchMatchActivity> mine = waiting(hong);
        waitFor(() -> mine.get().isFinishing());
        // Both the chat and the head screen opened by the waiting screen must name hong.
        Map<String, String> opened = started(shadowOf(mine.get()));
        assertEquals(hong.accid, opened.get(P2PMessageActivity.class.getName()));
        assertEquals(hong.accid, opened.get(Match4ImageHeadActivity.class.getName()));
        mine.pause().stop().destroy();

        // Her device: the match was told while she was away; her IM log-in brings it.
        TestAccounts.useApp(hong);
        ActivityController<TwoSearchMatchActivity> hers = waiting(ming);
        Matching.imLogin(hong);
        waitFor(() -> hers.get().isFinishing());
        assertEquals(ming.accid, started(shadowOf(hers.get())).get(P2PMessageActivity.class.getName()));
        hers.pause().stop().destroy();
    }

    @Test
    public void theMapSearchShowsTheUsersFoundForTheLikedFacesThenTheMatch() {
        Accounts.Account hong = withPhoto("13900000033", "小红", "2");
        hong.fields.put("latitude", "31.2");
        hong.fields.put("longitude", "121.5");
        Accounts.Account ming = withPhoto("13900000034", "阿明", "1");
        call(server, hong, "/match/startMatch", Map.of());
        Matching.useApp(ming);
        // The uploaded sample's URL is hong's photo, with like 1 and self 2 as its fields; the map
        // search must then find her.
        call(server, ming, "/upload/samples",
                Map.of("samples", "[{\"like\":\"1\",\"self\":\"2\",\"url\":\"" + hong.fields.get("user_photo") + "\"}]"));

        ActivityController<ForSearchMatchActivity> screen = Robolectric.buildActivity(ForSearchMatchActivity.class).setup();
        TextView found = screen.get().findViewById(R.id.tv_match_sum);
        // The match count reading 1 shows that the search result has arrived.
        waitFor(() -> "1".equals(found.getText().toString()));
        // Only visible markers at hong's latitude are counted.
        long shown = ((MapView) screen.get().findViewById(R.id.map_view)).getMap().getMapScreenMarkers().stream()
                .filter(marker -> marker.isVisible() && marker.getPosition().latitude == 31.2).count();
        assertEquals(1, shown);
        Map<String, String> opened = new java.util.HashMap<>();
        // started empties the queue on each poll, so results are accumulated across polls until
        // the head screen shows up.
        waitFor(() -> {
            opened.putAll(started(shadowOf(screen.get())));
            return opened.containsKey(Match4ImageHeadActivity.class.getName());
        });
        assertEquals(hong.accid, opened.get(Match4ImageHeadActivity.class.getName()));
        screen.pause().stop().destroy();
    }

    @Test
    public void withoutTheSearchResultTheWaitingScreenClosesCleanly() {
        // With no extra at all, the screen must already be finishing after setup.
        ActivityController<TwoSearchMatchActivity> screen = Robolectric.buildActivity(TwoSearchMatchActivity.class).setup();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }

    @Test
    public void theOldSearchFillsTheSlotsWithWhatItFound() {
        Accounts.Account hong = withPhoto("13900000035", "小红", "2");
        Accounts.Account ming = withPhoto("13900000036", "阿明", "1");
        Matching.useApp(ming);
        call(server, ming, "/upload/samples",
                Map.of("samples", "[{\"like\":\"1\",\"self\":\"2\",\"url\":\"" + hong.fields.get("user_photo") + "\"}]"));
        ActivityController<SearchMatchActivity> screen = Robolectric.buildActivity(SearchMatchActivity.class).setup();
        // Moving the looper clock 15 s lets the search's delayed tasks run before resultList, read
        // straight from the activity, is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> !screen.get().resultList.isEmpty());
        // One second per result plus two more is allowed: one result gives 3 s of looper time to
        // show each avatar and close the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1 + screen.get().resultList.size() + 1));
        assertTrue(screen.get().avatars.contains(hong.fields.get("user_photo")));
        // fewer than six found: the page closes once each is shown
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
    }
}
