// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the listener of an options
// picker, which DialogUtils' list dialogs answer.
package com.bigkoo.pickerview;

import android.view.View;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }
}
