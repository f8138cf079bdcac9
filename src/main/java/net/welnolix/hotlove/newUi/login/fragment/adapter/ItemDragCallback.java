package net.welnolix.hotlove.newUi.login.fragment.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves a dragged photo cell in any direction of the grid. Drags are started by the screen
 * (DragStartListener), not by the helper's own long press; the last cell stays last.
 */
public class ItemDragCallback extends ItemTouchHelper.Callback {
    private final PhotoAdapter adapter;

    public ItemDragCallback(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        if (to == adapter.getItemCount() - 1) {
            return false;
        }
        adapter.move(viewHolder.getAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
