package net.welnolix.hotlovesdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.caiyixui.hotlovesdk.R;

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
     * A list of choices with the one equal to the view's text (else defaultIndex) checked; a
     * choice goes into the view, then to the listener.
     */
    public static AlertDialog showOptionsPicker(Activity activity, final TextView view, final List<String> items, String title,
                                                int defaultIndex, final OptionsPickerView.OnOptionsSelectListener listener) {
        int checked = items.indexOf(view.getText().toString());
        return new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(items.toArray(new String[0]), checked < 0 ? defaultIndex : checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        view.setText(items.get(which));
                        listener.onOptionsSelect(which, 0, 0, view);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The birth date (at least 18 years ago) into dateView as yyyy-MM-dd, its star sign into signView. */
    public static DatePickerDialog showDatePicker(Activity activity, final TextView dateView, final TextView signView,
                                                  final TimePickerView.OnTimeSelectListener listener) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar start = Calendar.getInstance();
        try {
            start.setTime(format.parse(dateView.getText().toString().trim()));
        } catch (Exception e) {
            start.set(1995, Calendar.JANUARY, 1);
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int day) {
                Calendar date = Calendar.getInstance();
                date.set(year, month, day);
                dateView.setText(format.format(date.getTime()));
                signView.setText(starSign(month, day));
                listener.onTimeSelect(date.getTime(), dateView);
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -18);
        dialog.getDatePicker().setMaxDate(latest.getTimeInMillis());
        dialog.show();
        return dialog;
    }

    /** The place of residence, from the provinces. */
    public static AlertDialog showLocationPicker(Activity activity, TextView view, OptionsPickerView.OnOptionsSelectListener listener) {
        return showOptionsPicker(activity, view, java.util.Arrays.asList(activity.getResources().getStringArray(R.array.array_hometown)),
                "选择居住地", 0, listener);
    }

    /** The trade worked in. */
    public static AlertDialog showJobPicker(Activity activity, TextView view, OptionsPickerView.OnOptionsSelectListener listener) {
        return showOptionsPicker(activity, view, java.util.Arrays.asList(activity.getResources().getStringArray(R.array.persional_jobs)),
                "选择行业", 0, listener);
    }

    /** The star sign of a day (month 0 = January). */
    static String starSign(int month, int day) {
        String[] signs = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
        int[] firstDays = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        int index = day < firstDays[month] ? month - 1 : month;
        return signs[index < 0 ? 11 : index];
    }
}
