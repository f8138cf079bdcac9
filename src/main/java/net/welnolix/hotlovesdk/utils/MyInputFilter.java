package net.welnolix.hotlovesdk.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji out of a text field: each character outside the Basic Multilingual Plane, and each
 * of the symbol blocks emoji use, is dropped.
 */
public class MyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; ) {
            int codePoint = Character.codePointAt(source, i);
            int length = Character.charCount(codePoint);
            boolean emoji = length > 1 || (codePoint >= 0x2600 && codePoint <= 0x27BF) || codePoint == 0xFE0F;
            if (emoji && kept == null) {
                kept = new StringBuilder(source.subSequence(start, i));
            } else if (!emoji && kept != null) {
                kept.appendCodePoint(codePoint);
            }
            i += length;
        }
        return kept;
    }
}
