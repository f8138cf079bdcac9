package net.welnolix.hotlove.utils;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The clickable part of a text (see AppCache.setClickableLink): a tap reports the view and the
 * link's text.
 */
public abstract class ClickableLinkListener extends ClickableSpan {
    String text;

    public abstract void onClick(View widget, String text);

    @Override
    public void onClick(View widget) {
        onClick(widget, text);
    }
}
