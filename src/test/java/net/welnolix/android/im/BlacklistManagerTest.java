/*
 * Checks that an account on the signed-in user's IM blacklist gets RES_IN_BLACK_LIST when it
 * writes to that user and leaves nothing in the history, and that its message is delivered once it
 * is taken off. Between steps the test signs in as whichever account acts, since BlacklistManager
 * works on the current account's list and send sends as the current account. NimCloud is reset
 * first so users, blacklists and history from other tests do not carry in.
 */
package net.welnolix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlacklistManagerTest {

    @Test
    public void aBlockedAccountCannotWriteUntilTakenOffTheBlacklist() {
        NimCloud.reset();
        NimCloud.registerUser("hl1", "t1", "阿明", null, null);
        NimCloud.registerUser("hl2", "t2", "小红", null, null);
        login("hl2", "t2");
        // hl2 is signed in here, so the block goes on hl2's list.
        BlacklistManager.addToBlacklist(RuntimeEnvironment.getApplication(), "hl1", null);
        assertTrue(BlacklistManager.isBlacklisted("hl1"));
        assertEquals(Collections.singletonList("hl1"), BlacklistManager.getBlackList());

        login("hl1", "t1");
        assertEquals(ResponseCode.RES_IN_BLACK_LIST, send("hl2", "在吗"));
        // The refused message must be absent from hl2's history too, not only answered with an
        // error code.
        assertTrue(NimCloud.history("hl2", "hl1", SessionTypeEnum.P2P, 10).isEmpty());

        login("hl2", "t2");
        // hl2 signs in again first, because only hl2's list holds hl1.
        BlacklistManager.removeFromBlackList(RuntimeEnvironment.getApplication(), "hl1", null);
        assertFalse(BlacklistManager.isBlacklisted("hl1"));
        login("hl1", "t1");
        assertEquals(ResponseCode.RES_SUCCESS, send("hl2", "在吗"));
        assertEquals("在吗", NimCloud.history("hl2", "hl1", SessionTypeEnum.P2P, 10).get(0).getContent());
    }

    private static void login(String account, String token) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
    }

    /**
     * Returns the code the send callback got, or 0 if the callback has not run once the main
     * looper is idle; the AtomicInteger is a holder the anonymous callback can write to.
     */
    private static int send(String to, String text) {
        AtomicInteger code = new AtomicInteger();
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text),
                false).setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int result, Void nothing, Throwable exception) {
                        code.set(result);
                    }
                });
        // Runs the queued main-thread work so the callback fires before the code is read.
        shadowOf(Looper.getMainLooper()).idle();
        return code.get();
    }
}
