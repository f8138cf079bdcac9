package net.welnolix.hotlove.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Text helpers of the app's screens.
 */
public class AppCache {

    /**
     * Shows content followed by linkText in the view, with linkText as a link to the listener.
     */
    public static void setClickableLink(String linkText, TextView textView, String content, ClickableLinkListener listener) {
        listener.text = linkText;
        SpannableString text = new SpannableString(content + linkText);
        text.setSpan(listener, content.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
