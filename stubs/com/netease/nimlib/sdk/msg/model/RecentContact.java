// Stand-in for the NetEase NIM SDK (not served): one entry of an account's recent chats.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Summarises a chat from its last message; update and copy, which the NIM SDK lacks, refresh the
 * entry and snapshot it, and the snapshot shares the same last message object.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage last;
    private MsgStatusEnum msgStatus;
    private int unreadCount;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    /** The latest message of the session becomes this entry's summary. */
    public void update(IMMessage message, int unreadCount) {
        this.last = message;
        this.msgStatus = message.getStatus();
        this.unreadCount = unreadCount;
    }

    /** A snapshot of this entry, for handing to the client. */
    public RecentContact copy() {
        RecentContact copy = new RecentContact(contactId, sessionType);
        copy.last = last;
        copy.msgStatus = msgStatus;
        copy.unreadCount = unreadCount;
        return copy;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return last.getFromAccount();
    }

    public String getRecentMessageId() {
        return last.getUuid();
    }

    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getContent() {
        return last.getContent();
    }

    public MsgAttachment getAttachment() {
        return last.getAttachment();
    }

    public long getTime() {
        return last.getTime();
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
