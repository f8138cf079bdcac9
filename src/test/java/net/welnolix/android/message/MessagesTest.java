/*
 * Runs the chat flows against the test server set up through ServerTest. It covers a sent message
 * showing in the other user's recent chats with its unread count, deleting a recent chat, a chat
 * the server refuses, and handing a chat to a helper. Each test signs up accounts with its own
 * phone numbers, and useApp switches whose app is in use; loginIm then signs that user in to the
 * IM, and openChat starts the chat through ChatLauncher. Wait.until polls for results that arrive
 * asynchronously.
 */
package net.welnolix.android.message;

import static org.junit.Assert.assertEquals;
import net.welnolix.hotlove.testing.Wait;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.core.shared.user.session.AccountManager;
import net.welnolix.android.ChatLauncher;
import net.welnolix.android.MessageApi;
import net.welnolix.android.im.BlacklistManager;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.newUi.message.MessageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Accounts;
import server.ServerTest;
import server.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ServerTest {

    /**
     * Clears the login flag after each test so that one test's signed-in state does not carry over
     * into the next.
     */
    @After
    public void logOut() {
        AccountManager.getInstance().isLogin = false;
    }

    @Test
    public void aMessageSentByOneShowsInTheOthersRecentChatsWithItsUnreadCount() {
        Accounts.Account ming = TestAccounts.signedUp("13800000001", "阿明");
        Accounts.Account hong = TestAccounts.signedUp("13800000002", "小红");

        ActivityController<P2PMessageActivity> chat = openChat(ming, hong);
        say(chat.get(), "你好");
        chat.pause().stop().destroy();

        // Switches to the receiver's app, so the recent-chat list that follows is loaded for that
        // user.
        TestAccounts.useApp(hong);
        ActivityController<MessageActivity> list = Robolectric.buildActivity(MessageActivity.class).setup();
        // Row 0 stays after the only chat is deleted (see the next test), so chats start at row 1
        // and a count above one means the first chat has loaded.
        Wait.until(() -> rows(list.get()).getChildCount() > 1);
        TextView unread = rows(list.get()).getChildAt(1).findViewById(R.id.unread);
        assertEquals("阿明", text(rows(list.get()).getChildAt(1), R.id.tv_nick));
        assertEquals("你好", text(rows(list.get()).getChildAt(1), R.id.tv_msg));
        // One unread message, because the receiver never opened the chat.
        assertEquals("1", unread.getText().toString());
        list.pause().stop().destroy();
    }

    @Test
    public void deletingARecentChatTakesItOffTheList() {
        Accounts.Account ming = TestAccounts.signedUp("13800000011", "阿明");
        Accounts.Account hong = TestAccounts.signedUp("13800000012", "小红");
        ActivityController<P2PMessageActivity> chat = openChat(ming, hong);
        say(chat.get(), "你好");
        chat.pause().stop().destroy();

        // openChat left ming's app in use, so this is the sender's own list.
        ActivityController<MesssageActivity> list = Robolectric.buildActivity(MesssageActivity.class).setup();
        Wait.until(() -> rows(list.get()).getChildCount() > 1);
        rows(list.get()).getChildAt(1).findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows(list.get()).getChildCount());
        // Deleting must also remove the recent contact from the IM, not only the row from the
        // list.
        assertNull(NIMClient.getService(com.netease.nimlib.sdk.msg.MsgService.class)
                .queryRecentContact(hong.accid, SessionTypeEnum.P2P));
        list.get().findViewById(R.id.im_back).performClick();
        assertTrue(list.get().isFinishing());
        list.pause().stop().destroy();
    }

    @Test
    public void aChatTheServerRefusesDoesNotOpen() {
        Accounts.Account ming = TestAccounts.signedUp("13800000021", "阿明");
        Accounts.Account hong = TestAccounts.signedUp("13800000022", "小红");
        TestAccounts.useApp(hong);
        loginIm();
        // hong is signed in, so ming lands on hong's blacklist.
        BlacklistManager.addToBlacklist(null, ming.accid, null);

        TestAccounts.useApp(ming);
        loginIm();
        ActivityController<MessageActivity> from = Robolectric.buildActivity(MessageActivity.class).setup();
        // ming asks to chat with hong; the refusal comes back asynchronously as a toast, and no
        // chat screen may be started.
        ChatLauncher.startChat(from.get(), hong.accid, hong.id);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("对方已拒绝和你聊天", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(from.get()).getNextStartedActivity());
        from.pause().stop().destroy();
    }

    @Test
    public void theTransferActionHandsTheChatToTheUsersHelper() {
        Accounts.Account ming = TestAccounts.signedUp("13800000031", "阿明");
        Accounts.Account hong = TestAccounts.signedUp("13800000032", "小红");
        Accounts.Account helper = TestAccounts.signedUp("13800000033", "助聊");
        // The screen serves only as the context for the MessageApi calls below.
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        TestAccounts.useApp(ming);
        // ming asks the helper to assist; answer blocks until the server replies with success.
        answer(callback -> MessageApi.applyAssist(screen.get(), helper.accid, callback));
        TestAccounts.useApp(helper);
        // The helper confirms for ming; after both steps ming's chat offers a transfer action.
        answer(callback -> MessageApi.confirmAssist(screen.get(), ming.accid, "1", callback));
        screen.pause().stop().destroy();

        ActivityController<P2PMessageActivity> chat = openChat(ming, hong);
        say(chat.get(), "周末有空吗");
        // The transfer action is the chat's second action, and its label names the helper's nick.
        Button transfer = (Button) ((LinearLayout) chat.get().findViewById(R.id.actionsLayout)).getChildAt(1);
        assertEquals("转给助聊", transfer.getText().toString());
        transfer.performClick();
        // Tapping the first button of the popup confirms the transfer; the chat then arrives as a
        // message in the helper's history with ming.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_one).performClick();
        Wait.until(() -> !NimCloud.history(helper.accid, ming.accid, SessionTypeEnum.P2P, 1).isEmpty());
        String handed = NimCloud.history(helper.accid, ming.accid, SessionTypeEnum.P2P, 1).get(0).getContent();
        // The handed message ends with ming's accid and the last text said; on failure the message
        // itself is printed.
        assertTrue(handed, handed.endsWith(ming.accid + ": 周末有空吗"));
        chat.pause().stop().destroy();
    }

    /** Sends a request through the callback and waits for its answer. */
    private static void answer(java.util.function.Consumer<StringCallback> request) {
        // A one-element array lets the anonymous callback set a flag that the wait lambda can
        // read.
        boolean[] done = new boolean[1];
        request.accept(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                done[0] = true;
            }
        });
        // Only onSuccess sets done, so an error answer leaves Wait.until to decide what happens.
        Wait.until(() -> done[0]);
    }

    /** The user opens a chat with the other from the message screen, as the app does. */
    private static ActivityController<P2PMessageActivity> openChat(Accounts.Account user, Accounts.Account other) {
        TestAccounts.useApp(user);
        loginIm();
        ActivityController<MessageActivity> from = Robolectric.buildActivity(MessageActivity.class).setup();
        ChatLauncher.startChat(from.get(), other.accid, other.id);
        // peek leaves the Intent queued so that getNextStartedActivity below can take it.
        Wait.until(() -> shadowOf(from.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        from.pause().stop().destroy();
        // Checks that the launcher opened a P2P chat and not some other screen before the chat is
        // built.
        assertEquals(P2PMessageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(P2PMessageActivity.class, next).setup();
    }

    private static void say(P2PMessageActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText(text);
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // Idling runs the send and its callbacks on the main thread before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loginIm() {
        // Serves as the IM sign-in step after useApp; the idle runs any main-thread work it
        // queued.
        AnalyticsTool.refreshState();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView rows(android.app.Activity screen) {
        // recy_list holds the recent-chat rows.
        return screen.findViewById(R.id.recy_list);
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
