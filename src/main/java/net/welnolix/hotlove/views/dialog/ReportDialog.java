package net.welnolix.hotlove.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The reasons to report a user, shown at once; a tap on one closes it and reports its position
 * and text.
 */
public class ReportDialog {

    public interface OnReportListener {
        void onReport(int postion, String name);
    }

    static final String[] REASONS = {"色情低俗", "广告骚扰", "欺诈骗钱", "资料虚假", "违法违规", "其他"};

    private final AlertDialog dialog;

    public ReportDialog(Activity activity, final OnReportListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("举报")
                .setItems(REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onReport(which, REASONS[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
