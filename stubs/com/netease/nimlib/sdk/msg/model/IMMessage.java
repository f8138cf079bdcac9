// Stand-in for the NetEase NIM SDK (not served): one message as one account holds it (sessionId
// is the other side of the chat, or the team).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.UUID;

/**
 * Holds one account's copy of a message; copyFor, which the NIM SDK lacks, makes the other side's
 * copy with the same uuid and marks a received copy unread.
 */
public class IMMessage implements Serializable {
    private final String uuid;
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private String fromAccount;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long time;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                     MsgAttachment attachment) {
        this(UUID.randomUUID().toString(), sessionId, sessionType, msgType, content, attachment);
    }

    private IMMessage(String uuid, String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType,
                      String content, MsgAttachment attachment) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    /** The same message as another account holds it: same uuid, its own session and direction. */
    public IMMessage copyFor(String otherSessionId, MsgDirectionEnum direction) {
        IMMessage copy = new IMMessage(uuid, otherSessionId, sessionType, msgType, content, attachment);
        copy.fromAccount = fromAccount;
        copy.direct = direction;
        copy.status = direction == MsgDirectionEnum.In ? MsgStatusEnum.unread : status;
        copy.time = time;
        return copy;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
