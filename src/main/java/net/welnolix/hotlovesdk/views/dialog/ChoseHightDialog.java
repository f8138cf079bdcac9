/*
 * Builds an AlertDialog around two NumberPickers. The pickers are made once in the constructor and
 * share one range through setPicker. Each show wraps them in a fresh row layout. On confirm, the
 * two values are ordered into "low-high", written into the TextView, and passed to the callback if
 * it is not null.
 */
package net.welnolix.hotlovesdk.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import net.welnolix.hotlovesdk.utils.ConfirmCallback;

/**
 * Picks a range "from-to" of whole numbers (an age or a height the partner should have); the
 * range goes into the view, then to the callback when there is one.
 */
public class ChoseHightDialog {
    private final Activity activity;
    private final TextView view;
    private final ConfirmCallback callback;
    private final NumberPicker from;
    private final NumberPicker to;
    private AlertDialog dialog;

    public ChoseHightDialog(Activity activity, TextView view, ConfirmCallback callback) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        // The same two pickers are reused by every show() call, so they keep their range and last
        // chosen values between showings.
        from = new NumberPicker(activity);
        to = new NumberPicker(activity);
    }

    /** The numbers from min up to (not including) end, both pickers starting at start. */
    public void setPicker(int min, int end, int start) {
        for (NumberPicker picker : new NumberPicker[]{from, to}) {
            picker.setMinValue(min);
            // The end is exclusive. For example, setPicker(18, 61, 25) allows 18 to 60, and both
            // pickers start at 25.
            picker.setMaxValue(end - 1);
            picker.setValue(start);
        }
    }

    public void show() {
        // A reused picker may still sit in the previous dialog's layout. Adding a view that
        // already has a parent throws, so the old row is emptied first, which frees both pickers.
        if (from.getParent() instanceof ViewGroup) {
            ((ViewGroup) from.getParent()).removeAllViews();
        }
        LinearLayout pickers = new LinearLayout(activity);
        pickers.addView(from);
        pickers.addView(to);
        dialog = new AlertDialog.Builder(activity).setView(pickers)
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The pickers are not linked, so the user may set from above to. Taking
                        // min and max still gives an ascending range: from 170 and to 160 produce
                        // "160-170".
                        int low = Math.min(from.getValue(), to.getValue());
                        int high = Math.max(from.getValue(), to.getValue());
                        String range = low + "-" + high;
                        view.setText(range);
                        if (callback != null) {
                            callback.onSuccess(range);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void dismiss() {
        // Before the first show() there is no dialog, so this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
