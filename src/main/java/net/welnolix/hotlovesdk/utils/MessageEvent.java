package net.welnolix.hotlovesdk.utils;

/**
 * An EventBus event carrying a code (1: the match search is done).
 */
public class MessageEvent {
    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
