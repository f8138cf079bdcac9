package net.welnolix.android.message;

/**
 * The screen that hosts the feed and the message list.
 */
public interface MessageHost {
}
