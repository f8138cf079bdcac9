package net.welnolix.android;

import android.app.Activity;
import android.content.Intent;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * Opens one-to-one chats. A chat from the chat list opens at once; a chat started from a user
 * (with the user's id) first asks the server whether the user may be written to (ABLE_CHAT) and
 * opens only when it may, telling the server of the opened chat (CHECK_CHAT_TIP).
 */
public class ChatLauncher {

    public static void startChat(Activity activity, String account) {
        open(activity, account, "", 1);
    }

    public static void startChat(Activity activity, String account, String oppositeId) {
        startChat(activity, account, oppositeId, 1);
    }

    /** inType 2: the chat is with a matchmaker on a single's behalf. */
    public static void startChat(final Activity activity, final String account, final String oppositeId,
                                 final int inType) {
        MessageApi.ableChat(activity, oppositeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (ZCommonTools.response(response, false) == 1 && !activity.isFinishing()) {
                    MessageApi.checkChatTip(activity, account);
                    open(activity, account, oppositeId, inType);
                }
            }
        });
    }

    private static void open(Activity activity, String account, String oppositeId, int inType) {
        Intent intent = new Intent(activity, P2PMessageActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("oppositeId", oppositeId);
        intent.putExtra("state", "1");
        intent.putExtra("inType", String.valueOf(inType));
        intent.putExtra("customization", SessionHelper.getP2pCustomization());
        activity.startActivity(intent);
    }
}
