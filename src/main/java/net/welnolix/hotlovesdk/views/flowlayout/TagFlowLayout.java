package net.welnolix.hotlovesdk.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A FlowLayout showing the views of its TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }

    /** How many tags may be selected; 0 makes the tags display-only (the only use here). */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    private int maxSelectCount = -1;
}
