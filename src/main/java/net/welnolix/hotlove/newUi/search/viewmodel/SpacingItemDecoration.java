package net.welnolix.hotlove.newUi.search.viewmodel;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of the given colour between the rows of a list of spanCount columns (1: a plain list):
 * spacing dp under each row but the last, and left and right dp at the sides of each row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int left;
    private final int right;
    private final Paint paint = new Paint();

    /**
     * @param orientation 1 (vertical) is the only one the lists here use
     */
    public SpacingItemDecoration(int spanCount, int orientation, float spacingDp, float leftDp, float rightDp, int color) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        this.spanCount = spanCount;
        this.spacing = Math.round(spacingDp * density);
        this.left = Math.round(leftDp * density);
        this.right = Math.round(rightDp * density);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        outRect.set(left, 0, right, lastRow ? 0 : spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
        }
    }
}
