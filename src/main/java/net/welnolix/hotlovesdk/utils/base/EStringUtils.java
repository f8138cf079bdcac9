package net.welnolix.hotlovesdk.utils.base;

import android.text.InputFilter;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EStringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The strings joined in order. */
    public static String buffer(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String timeStampToDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Limits the field to maxLength characters. */
    public static void setEditTextFilters(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** A number in a string; 0 for empty or not a number. */
    public static double string2Doub(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
