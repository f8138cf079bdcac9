package net.welnolix.android.attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The app's own kinds of chat message (a card, a gift, a chat request ...): a type and its data.
 * The chat list shows such a message by its kind's name.
 */
public class CustomAttachment implements MsgAttachment {
    public static final int TYPE_CARD = 1;
    public static final int TYPE_GIFT = 2;
    public static final int TYPE_CHAT_REQUEST = 3;

    private final int type;
    private final String data;

    public CustomAttachment(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    /** The list's text for the message: its kind in brackets, or null for a kind not known. */
    public static String getMsgType(CustomAttachment attachment) {
        switch (attachment.type) {
            case TYPE_CARD:
                return "[名片]";
            case TYPE_GIFT:
                return "[礼物]";
            case TYPE_CHAT_REQUEST:
                return "[聊天请求]";
            default:
                return null;
        }
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type + ",\"data\":" + (data == null ? "null" : data) + "}";
    }
}
