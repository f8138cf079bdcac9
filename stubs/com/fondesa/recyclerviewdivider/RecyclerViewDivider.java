// Stand-in for recycler-view-divider 1.x (com.fondesa, not served): a line of a colour and size
// between a RecyclerView's rows, inset from both sides.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stub: for each visible row but the last, init-free onDraw fills a rect of size pixels, default
 * one, under the row, spanning the padded width minus both insets; the context passed to with goes
 * unused.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int insetStart;
    private final int insetEnd;
    private final int size;

    private RecyclerViewDivider(Builder builder) {
        paint.setColor(builder.color);
        insetStart = builder.insetStart;
        insetEnd = builder.insetEnd;
        size = builder.size;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(parent.getPaddingLeft() + insetStart, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - insetEnd, child.getBottom() + size, paint);
        }
    }

    public static class Builder {
        private int color;
        private int insetStart;
        private int insetEnd;
        private int size = 1;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder inset(int start, int end) {
            insetStart = start;
            insetEnd = end;
            return this;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
