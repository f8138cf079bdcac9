package net.welnolix.android;

import android.app.Activity;

import net.welnolix.hotlove.ui.main.v6.Match4ImageHeadActivity;

/**
 * Opens what follows a match: the chat with the matched user, with the four faces of the match
 * (the faces each of the two likes and the two users) shown over it.
 */
public class MatchLauncher {

    public static void launch(Activity activity, String account) {
        ChatLauncher.startChat(activity, account);
        Match4ImageHeadActivity.start(activity, account);
    }
}
