package net.welnolix.hotlove.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A menu of choices, shown as soon as it is made; the listener hears the index and the text of
 * the one chosen.
 */
public class CommPopupWindow {

    public interface ItemSelectListener {
        void onItemSelected(int choice, String text);
    }

    private final AlertDialog dialog;

    public CommPopupWindow(Activity activity, final String[] items, final ItemSelectListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemSelected(which, items[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
