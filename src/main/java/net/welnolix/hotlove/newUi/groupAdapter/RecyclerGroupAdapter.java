/*
 * Joins several RecyclerView adapters into one list whose rows are each group's rows in turn. A
 * whole-list position is mapped to {group index, position in group} by walking the groups in order
 * and subtracting each group's item count. Each group's own view types get list-wide numbers when
 * first seen in getItemViewType, and onCreateViewHolder maps them back, so a position's type must
 * be asked before its holder is made. Changes a group reports are shifted by the rows of the
 * groups before it.
 */
package net.welnolix.hotlove.newUi.groupAdapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of several adapters (groups) shown one after another in the order they were
 * added: a single view (HeaderFooterItem) or a list adapter. A change a group announces reaches
 * the rows it holds in the whole list.
 */
public class RecyclerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The order of this list is the order of the rows; offsetOf and locate both walk it from the
     * start.
     */
    private final List<RecyclerView.Adapter> groups = new ArrayList<>();
    /** The view types handed out: each is a group's own view type, kept as {group, type}. */
    private final List<int[]> viewTypes = new ArrayList<>();

    public void addItem(final RecyclerView.Adapter group) {
        groups.add(group);
        // The offset is worked out when the change arrives, not when the group is added: with
        // groups of 3 and 4 rows before it, an insert at the group's position 1 is reported at 3 +
        // 4 + 1 = 8.
        group.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(offsetOf(group) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move inside one group is not translated; the whole list is redrawn instead.
                notifyDataSetChanged();
            }
        });
        // The new group's rows are appended after all others, and the whole list is redrawn for
        // them.
        notifyDataSetChanged();
    }

    public void add(RecyclerView.Adapter group) {
        addItem(group);
    }

    /**
     * Sums the counts of the groups before this one; a group not in the list runs the loop to its
     * end and gets the total count.
     */
    private int offsetOf(RecyclerView.Adapter group) {
        int offset = 0;
        for (RecyclerView.Adapter g : groups) {
            if (g == group) {
                break;
            }
            offset += g.getItemCount();
        }
        return offset;
    }

    /** {group index, position in the group} of a position of the whole list. */
    private int[] locate(int position) {
        // With groups of 3 and 5 rows, position 4 is not below 3, so it becomes 1, which is below
        // 5: the result is {1, 1}. Past the last row it throws, and the message shows the position
        // left after the subtractions.
        for (int i = 0; i < groups.size(); i++) {
            int count = groups.get(i).getItemCount();
            if (position < count) {
                return new int[]{i, position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int type = groups.get(at[0]).getItemViewType(at[1]);
        // The same type number in two groups gets two list types, so a holder made by one group is
        // never bound by another; viewTypes only grows.
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i)[0] == at[0] && viewTypes.get(i)[1] == type) {
                return i;
            }
        }
        viewTypes.add(new int[]{at[0], type});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into viewTypes, as getItemViewType returned it.
        int[] type = viewTypes.get(viewType);
        return groups.get(type[0]).onCreateViewHolder(parent, type[1]);
    }

    /**
     * The raw adapter call is unchecked; the holder came from the same group, picked through its
     * view type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        groups.get(at[0]).onBindViewHolder(holder, at[1]);
    }
}
