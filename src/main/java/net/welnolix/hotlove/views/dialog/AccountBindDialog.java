package net.welnolix.hotlove.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import net.welnolix.android.ChatLauncher;

/**
 * The dialogs that bind two users or a user to a matchmaker.
 */
public class AccountBindDialog {

    /**
     * The two users like each other: says so over the picture of the screen and offers the chat
     * with the user (the IM account).
     */
    public static AlertDialog show(final Activity activity, String photo, final String account, String nick, Drawable background) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("互相喜欢")
                .setMessage("你和" + nick + "互相喜欢了，现在就去聊聊吧")
                .setPositiveButton("去聊天", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ChatLauncher.startChat(activity, account);
                    }
                })
                .setNegativeButton("继续逛逛", null)
                .create();
        dialog.getWindow().setBackgroundDrawable(background);
        dialog.show();
        return dialog;
    }
}
