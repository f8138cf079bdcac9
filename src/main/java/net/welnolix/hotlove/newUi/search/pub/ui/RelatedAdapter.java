/*
 * Shows SearchHistoryItem rows in a layout the caller chooses and reports touches to a SearchHost.
 * A tap first marks the item as selected and then asks the host to open it, and a long press asks
 * the host to delete it. setData replaces the list and redraws it, and subclasses change only the
 * row text through textOf.
 */
package net.welnolix.hotlove.newUi.search.pub.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.search.common.SearchHost;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

/**
 * Rows of search items (the history): a tap picks the item (kept at the top of the history) and
 * opens it, a long press takes it out of the history. The magnifier icon shows when asked for.
 */
public class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout must contain a TextView with id tv_name; img_icon is optional.
     */
    private final int layoutId;
    private final SearchHost host;
    private final boolean showIcon;
    /**
     * The adapter's own copy of the rows, so later changes to the list given to setData have no
     * effect until setData is called again.
     */
    private final List<SearchHistoryItem> items = new ArrayList<>();

    public RelatedAdapter(int layoutId, SearchHost host, boolean showIcon) {
        this.layoutId = layoutId;
        this.host = host;
        this.showIcon = showIcon;
    }

    public void setData(List<SearchHistoryItem> data) {
        items.clear();
        // A null list is treated as an empty one.
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** The text a row shows for its item. */
    protected CharSequence textOf(SearchHistoryItem item) {
        return item.getName();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // A bare ViewHolder is enough, because views are looked up by id on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final SearchHistoryItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(textOf(item));
        View icon = holder.itemView.findViewById(R.id.img_icon);
        if (icon != null) {
            icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
        // Listeners are set again on each bind, so a recycled row acts on its current item and not
        // on the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.setItemSelected(true, item);
                host.onItemClicked(item);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                host.deleteItem(item);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }
}
