// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the listener of a date
// picker, which DialogUtils' date dialog answers.
package com.bigkoo.pickerview;

import android.view.View;

import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
