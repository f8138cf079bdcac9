package net.welnolix.hotlove.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.launcher.ARouter;

import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;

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

    /** Asks the user to bind a phone to the account, and opens the binding screen. */
    public static AlertDialog show(final Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("绑定账号")
                .setMessage("绑定手机号后才能使用此功能")
                .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ARouter.getInstance().build("/login/BindPhoneActivity").navigation(activity);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A matchmaker invites friends to be matchmakers through the official account the account is
     * bound to; type 2 (the contacts not imported yet) also points at the contacts.
     */
    public static AlertDialog show(Activity activity, int type) {
        return new AlertDialog.Builder(activity)
                .setTitle("邀请好友当媒婆")
                .setMessage(type == 2 ? "关注公众号并绑定账号后即可邀请好友当媒婆，导入通讯录还能找到身边的媒婆"
                        : "关注公众号并绑定账号后即可邀请好友当媒婆")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** Binding the account to the official account, where earnings are paid; the callback hears "1" once confirmed. */
    public static AlertDialog show(Activity activity, final ConfirmCallback callback) {
        return new AlertDialog.Builder(activity)
                .setTitle("绑定账号")
                .setMessage("微信搜索关注公众号并绑定账号，收益将结算到绑定的微信")
                .setPositiveButton("已绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onSuccess("1");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
