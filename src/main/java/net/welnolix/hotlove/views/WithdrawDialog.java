package net.welnolix.hotlove.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;

import lib.common.base.callback.ResultCallback;

/**
 * Confirms a cash-out. Without the server's check (json null) it only tells that the amount is
 * more than the points allow. With it, it shows the amount and the points it takes; confirming
 * answers "1" when WeChat has to be bound first, else "2" to submit.
 */
public class WithdrawDialog {
    private AlertDialog dialog;

    public WithdrawDialog(Activity activity) {
    }

    public void show(Activity activity, JSONObject json, final ResultCallback callback) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("积分提现");
        JSONObject data = json == null ? null : json.optJSONObject("data");
        if (data == null) {
            builder.setMessage("提现金额超过了你的积分可提现的金额").setPositiveButton("知道了", null);
        } else {
            final boolean bound = data.optInt("bindWx") == 1;
            builder.setMessage(String.format("提现%d元，将扣除%d积分%s", data.optInt("amount"), data.optInt("score"),
                    bound ? "" : "\n提现到微信，请先绑定微信"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton(bound ? "确认提现" : "绑定微信", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (callback != null) {
                                callback.onSuccess(bound ? "2" : "1");
                            }
                        }
                    });
        }
        dialog = builder.show();
    }
}
