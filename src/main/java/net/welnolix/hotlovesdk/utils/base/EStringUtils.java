package net.welnolix.hotlovesdk.utils.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EStringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The parts joined in order, e.g. ("59", "s后重新获取") gives "59s后重新获取". */
    public static String buffer(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    /** The date in the pattern of SimpleDateFormat, e.g. "HH:mm" gives "09:05". */
    public static String timeStampToDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
