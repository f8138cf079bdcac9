/*
 * Shows a loading placeholder by inflating the page_loading layout and stretching it to fill this
 * view; it offers no setters or listeners.
 */
package net.welnolix.hotlove.newUi.pageStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import net.welnolix.hotlove.R;

public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        super(context);
        initView();
    }
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private LinearLayout loadingLayout;

    public void initView(){
        // With a null parent, the layout's own root params are ignored in favour of the
        // match-parent params given to addView.
        loadingLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.page_loading, null);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
