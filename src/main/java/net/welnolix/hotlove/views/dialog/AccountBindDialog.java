package net.welnolix.hotlove.views.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the user how to reach the service (official account and service line) to bind the
 * account, find a matchmaker or ask about candy.
 */
public class AccountBindDialog {

    public static AlertDialog show(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("联系客服")
                .setMessage("关注公众号「热恋」并绑定账号，客服会为你推荐媒婆、解答宝媒糖的用途。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
