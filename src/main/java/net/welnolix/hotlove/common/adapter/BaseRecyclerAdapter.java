package net.welnolix.hotlove.common.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** The adapter's own view type of a holder's item view type (this base adds no types). */
    public int resolveViewType(int itemViewType) {
        return itemViewType;
    }
}
