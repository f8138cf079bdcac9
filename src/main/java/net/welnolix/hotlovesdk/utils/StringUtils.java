/*
 * Thin wrappers: emptiness and text conversion are done here, and the rest forwards to
 * GToastUtils, EStringUtils and ZCommonTools, whose behaviour decides the result. The two
 * showToast overloads meet in the String one.
 */
package net.welnolix.hotlovesdk.utils;

import android.view.View;
import android.widget.EditText;

import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * Text, input and phone-number helpers.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void showToast(String text) {
        GToastUtils.showShortToast(text);
    }

    /** A value for display: null is "". */
    public static String toText(Object value) {
        // Unlike String.valueOf, a null gives an empty string, not "null".
        return value == null ? "" : String.valueOf(value);
    }

    public static void setMaxLength(EditText editText, int max) {
        EStringUtils.setEditTextFilters(editText, max);
    }

    /** Whether the field holds a mobile number; else a toast says what is wrong. */
    public static boolean checkPhone(EditText editText) {
        return ZCommonTools.checkPhone(editText);
    }

    public static boolean isValidPhone(EditText editText) {
        return checkPhone(editText);
    }

    public static void showKeyboard(EditText editText) {
        ZCommonTools.showKeyboard(editText);
    }

    public static void hideSoftInput(View view) {
        ZCommonTools.hideKeyboard(view);
    }

    public static int getVersionCode() {
        return ZCommonTools.getAppVersionCode();
    }

    public static void showToast(CharSequence text) {
        // String.valueOf turns a null CharSequence into the word "null", and that word is what the
        // toast shows.
        showToast(String.valueOf(text));
    }
}
