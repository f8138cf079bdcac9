/*
 * Joins several adapters into one RecyclerView list. A whole-list position is walked through the
 * parts in order, subtracting each part's row count, until it falls inside a part, giving that
 * part and its local position. Each part's own view types are remapped to indexes of this adapter.
 * A part must come in through the add methods so the shared observer is registered on it.
 */
package net.welnolix.hotlove.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One list made of parts shown one after another in the order they were added: single rows
 * (HeaderFooterItem) and list adapters. A change a part announces shows in the whole list.
 */
public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept in display order. An index given to addItem puts the part before the one now there, so
     * index 0 makes it the first row.
     */
    private final List<RecyclerView.Adapter> parts = new ArrayList<>();
    /** The view types handed out, each a part's own view type kept as {part, type}. */
    private final List<Object[]> viewTypes = new ArrayList<>();
    /**
     * Any change a part reports, whatever its range, becomes a full refresh, because part-local
     * positions are never shifted into whole-list positions here.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void addItem(HeaderFooterItem item) {
        add(item, parts.size());
    }

    public void addItem(HeaderFooterItem item, int index) {
        add(item, index);
    }

    /** Takes the row out; nothing happens when it is not in the list. */
    public void removeItem(HeaderFooterItem item) {
        if (parts.remove(item)) {
            item.unregisterAdapterDataObserver(observer);
            notifyDataSetChanged();
        }
    }

    public void addAdapter(RecyclerView.Adapter adapter) {
        add(adapter, parts.size());
    }

    /**
     * An index above parts.size() makes List.add throw. The same part added twice is listed, and
     * counted, twice.
     */
    private void add(RecyclerView.Adapter part, int index) {
        parts.add(index, part);
        part.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    /** The part showing the row at this position of the whole list. */
    public RecyclerView.Adapter getAdapterAt(int position) {
        // With parts of 1, 5 and 1 rows, position 3 becomes 2 after the first part, and 2 < 5
        // picks the second part; position 6 becomes 5, then 0, and picks the third.
        for (RecyclerView.Adapter part : parts) {
            if (position < part.getItemCount()) {
                return part;
            }
            position -= part.getItemCount();
        }
        // By now position has had every count subtracted, so the message shows how far past the
        // end it was, not the position asked for.
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    /**
     * Uses the same walk as getAdapterAt but returns the reduced position, which is 2 for position
     * 3 in the example there.
     */
    private int positionInPart(int position) {
        for (RecyclerView.Adapter part : parts) {
            if (position < part.getItemCount()) {
                return position;
            }
            position -= part.getItemCount();
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter part : parts) {
            count += part.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerView.Adapter part = getAdapterAt(position);
        int type = part.getItemViewType(positionInPart(position));
        // Linear search over every type handed out so far. Entries are never dropped, even by
        // removeItem, so an index keeps meaning the same part and type.
        for (int i = 0; i < viewTypes.size(); i++) {
            if (viewTypes.get(i)[0] == part && (Integer) viewTypes.get(i)[1] == type) {
                return i;
            }
        }
        viewTypes.add(new Object[]{part, type});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType must be an index that getItemViewType returned, since that call is what adds
        // the entry.
        Object[] type = viewTypes.get(viewType);
        return ((RecyclerView.Adapter) type[0]).onCreateViewHolder(parent, (Integer) type[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder was made by this same part for this row's type, so the raw, unchecked call
        // gets the holder type it expects.
        getAdapterAt(position).onBindViewHolder(holder, positionInPart(position));
    }
}
