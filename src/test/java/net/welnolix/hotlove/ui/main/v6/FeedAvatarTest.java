/*
 * Signs up an author and the app's user on the server, publishes one photo post for each, and logs
 * the app in as an SMS log-in would. It then opens NewMainActivity and waits until its feed
 * fragment lists both posts. profileFrom finds a post by title in the adapter, lays out the
 * RecyclerView so the row has a view, taps the row's avatar, and builds HomeActivity from the
 * intent that tap started. It returns only once the nickname shown matches the expected user. The
 * profile's bottom bar must be visible for the author and gone for the app's own user.
 */
package net.welnolix.hotlove.ui.main.v6;

import static net.welnolix.hotlove.ui.main.v6.FeedFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import net.welnolix.hotlove.testing.Routes;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.main.NewMainActivity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Accounts;

/** The avatar on a post of the feed opens its author's profile, after an SMS log-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedAvatarTest extends FeedFixture {

    @Test
    public void anAvatarOpensThatUsersProfileAndMyOwnMine() {
        Accounts.Account author = FeedFixture.signUp("+86-13900000043");
        Accounts.Account me = FeedFixture.signUp("+86-13900000044");
        author.fields.put("user_nick", "Ann");
        me.fields.put("user_nick", "Me");
        // Each post gets its own uploaded photo; the one-byte arrays only give the uploads some
        // content.
        FeedFixture.publishPhoto(author, "海边", FeedFixture.upload(author, "sea.jpg", new byte[]{1}));
        FeedFixture.publishPhoto(me, "山顶", FeedFixture.upload(me, "hill.jpg", new byte[]{2}));
        // an SMS log-in, as the app stores it
        AccountLogout.login(new Gson().fromJson("{\"token\":\"" + me.token + "\",\"userId\":\"" + me.id
                + "\",\"accid\":\"" + me.accid + "\"}", LoginBean.class));
        Routes.startWith(RuntimeEnvironment.getApplication());
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Fragment 0 of the main activity is cast to NewMainFragment to reach the feed's adapter
        // and list.
        NewMainFragment feed = (NewMainFragment) controller.get().fragments.get(0);
        // The wait asks for at least two items, since the adapter can hold items other than posts;
        // profileFrom picks posts by type and title.
        waitFor(() -> feed.adapter.getData().size() >= 2);

        // another user's profile, with the like, chat and other actions below
        assertEquals(View.VISIBLE, profileFrom(feed, "海边", author).findViewById(R.id.rela_bottom_ui).getVisibility());
        // my own, without them
        assertEquals(View.GONE, profileFrom(feed, "山顶", me).findViewById(R.id.rela_bottom_ui).getVisibility());
        controller.pause().stop().destroy();
    }

    /** Taps the avatar on the post with this title; the profile screen it opens, once loaded. */
    private static HomeActivity profileFrom(NewMainFragment feed, String title, Accounts.Account user) {
        // row starts at 0, so an unmatched title taps the first row, and when titles repeat the
        // last match wins.
        int row = 0;
        for (int i = 0; i < feed.adapter.getData().size(); i++) {
            Object item = feed.adapter.getData().get(i);
            if (item instanceof NewMainEntity.DataBean && title.equals(((NewMainEntity.DataBean) item).getTitle())) {
                row = i;
            }
        }
        RecyclerView list = feed.rvDynamicList;
        // The list is laid out 6000 px tall so the chosen row gets a view holder;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.im_head).performClick();
        // The avatar tap only records a started intent under Robolectric, so HomeActivity is built
        // from that intent here.
        HomeActivity profile = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView nick = profile.findViewById(R.id.tv_nick);
        // The profile is returned only once its nickname equals the user's, which shows it has
        // loaded that user.
        waitFor(() -> user.fields.get("user_nick").equals(nick.getText().toString()));
        return profile;
    }
}
