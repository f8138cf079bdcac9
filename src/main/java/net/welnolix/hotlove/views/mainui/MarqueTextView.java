/*
 * Text view that always reports itself as focused.
 */
package net.welnolix.hotlove.views.mainui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueTextView extends AppCompatTextView {

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }


    /**
     * TextView runs marquee scrolling only for a focused view, so returning true keeps the marquee
     * running without the view actually holding focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
