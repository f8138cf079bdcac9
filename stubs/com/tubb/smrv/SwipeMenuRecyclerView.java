// Stand-in for the SwipeMenuRecyclerView library (com.tubb.smrv, not served): a RecyclerView whose
// rows show their menu (a delete button) in place, with nothing swiped open to close.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Closes the row whose menu is swiped open; the rows here have none. */
    public void reset() {
    }
}
