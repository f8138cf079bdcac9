// Stand-in for the NetEase NIM SDK (not served): the chats of the account logged in, kept by the
// in-memory IM service (NimCloud).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        int code = NimCloud.sendMessage(message);
        return code == ResponseCode.RES_SUCCESS ? InvocationFuture.<Void>success(null)
                : InvocationFuture.<Void>failure(code);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        if (NimCloud.currentAccount() == null) {
            return InvocationFuture.failure(ResponseCode.RES_FORBIDDEN);
        }
        return InvocationFuture.success(NimCloud.recentContacts());
    }

    /** The latest messages of a chat, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType,
                                                             long offset, int limit) {
        if (NimCloud.currentAccount() == null) {
            return InvocationFuture.failure(ResponseCode.RES_FORBIDDEN);
        }
        return InvocationFuture.success(NimCloud.history(NimCloud.currentAccount(), account, sessionType,
                (int) offset + limit));
    }

    /** The account logged in's entry for this chat, or null. */
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        for (RecentContact recent : NimCloud.recentContacts()) {
            if (recent.getContactId().equals(contactId) && recent.getSessionType() == sessionType) {
                return recent;
            }
        }
        return null;
    }

    public void deleteRecentContact(RecentContact recent) {
        NimCloud.deleteRecent(recent.getContactId(), recent.getSessionType());
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        NimCloud.clearHistory(account, sessionType);
    }

    /**
     * The chat the screen in front shows (its unread count is cleared and kept at 0), or
     * MSG_CHATTING_ACCOUNT_ALL / MSG_CHATTING_ACCOUNT_NONE for none in particular.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        boolean none = account == null || MSG_CHATTING_ACCOUNT_ALL.equals(account);
        NimCloud.setChatting(none ? null : account, sessionType);
    }
}
