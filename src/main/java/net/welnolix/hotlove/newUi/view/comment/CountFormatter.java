package net.welnolix.hotlove.newUi.view.comment;

/**
 * A count as a bar shows it: up to 9999 as it is, then in ten thousands ("1.2w").
 */
public class CountFormatter {
    public static String format(long num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        long tenths = num / 1000;
        return tenths % 10 == 0 ? tenths / 10 + "w" : tenths / 10 + "." + tenths % 10 + "w";
    }
}
