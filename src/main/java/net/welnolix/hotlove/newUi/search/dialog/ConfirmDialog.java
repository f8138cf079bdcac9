/*
 * Builds and shows an AlertDialog in one call and then recolours its two buttons; dismiss closes
 * the dialog that the last show made.
 */
package net.welnolix.hotlove.newUi.search.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with a cancel and a confirm button, each in its own colour; the callback hears which
 * was pressed.
 */
public class ConfirmDialog {
    public interface ConfirmCallback {
        void onCancel();

        void onConfirm();
    }

    /**
     * Holds only the latest dialog, so after two calls to show, dismiss reaches only the second.
     */
    private AlertDialog dialog;

    public void show(Context context, String message, String cancelText, int cancelColor, String confirmText,
                     int confirmColor, final ConfirmCallback callback) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // AlertDialog buttons close the dialog by default, so neither callback has
                        // to dismiss it.
                        callback.onCancel();
                    }
                })
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onConfirm();
                    }
                })
                .show();
        // getButton returns the buttons only once the dialog has been created, which is why the
        // colours are set after show().
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(confirmColor);
    }

    /**
     * Does nothing if show was never called.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
