package net.welnolix.hotlove.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A sheet of choices shown at once; a tap on one closes it and reports its position and name.
 */
public class ActionSheetDialog {

    public interface OnItemClickListener {
        void onItemClick(int postion, String name);
    }

    private final AlertDialog dialog;

    public ActionSheetDialog(Activity activity, final String[] items, final OnItemClickListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onItemClick(which, items[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
