package net.welnolix.hotlovesdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.List;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

import net.welnolix.hotlovesdk.utils.base.MDialogTools;

/**
 * The app's message dialogs: a message with up to three buttons; a tap on button n (1 to 3)
 * closes the dialog and answers "n". A button with an empty label is left out.
 */
public class DialogUtils {

    public static AlertDialog showConfirmDialog(Activity activity, String first, String second, String third, String message, final ConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(false);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onSuccess(which == DialogInterface.BUTTON_POSITIVE ? "1" : which == DialogInterface.BUTTON_NEGATIVE ? "2" : "3");
                }
            }
        };
        if (first != null && !first.isEmpty()) {
            builder.setPositiveButton(first, listener);
        }
        if (second != null && !second.isEmpty()) {
            builder.setNegativeButton(second, listener);
        }
        if (third != null && !third.isEmpty()) {
            builder.setNeutralButton(third, listener);
        }
        return builder.show();
    }

    public static AlertDialog showConfirm(Activity activity, String first, String second, String third, String message, ConfirmCallback callback) {
        return showConfirmDialog(activity, first, second, third, message, callback);
    }

    public static AlertDialog showDialog(Activity activity, String first, String second, String third, String message, ConfirmCallback callback) {
        return showConfirmDialog(activity, first, second, third, message, callback);
    }

    public static AlertDialog showTip(Activity activity, String first, String second, String third, String message, ConfirmCallback callback) {
        return showConfirmDialog(activity, first, second, third, message, callback);
    }

    /**
     * Picks one of the options (the one the view shows, else the one at defaultIndex, first) into
     * the view; the listener, when given, hears the choice after the view shows it.
     */
    public static void showOptionPicker(Activity activity, final TextView view, final List<String> options, String title,
                                        int defaultIndex, final OptionsPickerView.OnOptionsSelectListener listener) {
        int index = options.indexOf(view.getText().toString());
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                view.setText(options.get(options1));
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        }).setTitleText(title).setSelectOptions(index == -1 ? defaultIndex : index).build();
        picker.setPicker(options);
        picker.show();
    }

    /** The industry/occupation picker; the choice is written into the view. */
    public static void showOptions(Activity activity, AppCompatTextView view, OptionsPickerView.OnOptionsSelectListener listener) {
        MDialogTools.choseJob(activity, view, listener);
    }

    /** A one-column picker over the items; the choice is written into the view. */
    public static void showPicker(Activity activity, AppCompatTextView view, List<String> items, String title, int defPosition,
                                  OptionsPickerView.OnOptionsSelectListener listener) {
        MDialogTools.choseDate(activity, view, items, title, defPosition, listener);
    }

    /** A one-column picker of the items; the choice goes into the view, then to the listener. */
    public static void showOptionsPicker(Activity activity, AppCompatTextView view, List<String> items, String title,
                                         int defaultIndex, OptionsPickerView.OnOptionsSelectListener listener) {
        showOptionPicker(activity, view, items, title, defaultIndex, listener);
    }

    /** The birth date into dateView, its star sign into signView. */
    public static void showDatePicker(Activity activity, AppCompatTextView dateView, TextView signView,
                                      TimePickerView.OnTimeSelectListener listener) {
        MDialogTools.choseAge(activity, dateView, signView, listener);
    }

    /** The place of residence (province and city). */
    public static void showLocationPicker(Activity activity, AppCompatTextView view, OptionsPickerView.OnOptionsSelectListener listener) {
        MDialogTools.choseLocation(activity, view, listener);
    }

    /** The trade and the job in it. */
    public static void showJobPicker(Activity activity, AppCompatTextView view, OptionsPickerView.OnOptionsSelectListener listener) {
        MDialogTools.choseJob(activity, view, listener);
    }
}
