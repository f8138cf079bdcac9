/*
 * A TagFlowLayout with nothing added; both constructors pass straight through, and the second
 * serves inflation from XML.
 */
package net.welnolix.hotlovesdk.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag layout of the profile pages.
 */
public class HlTagFlowLayout extends TagFlowLayout {

    public HlTagFlowLayout(Context context) {
        super(context);
    }

    public HlTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
