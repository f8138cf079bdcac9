/*
 * Shows the cartoon photos, given as drawable names, resolving each name to a resource when the
 * cell is bound. A cell's height is fixed when its holder is created, so setItemHeight must come
 * before the list makes its first holders. setData does not redraw the list, so the caller must
 * notify after it.
 */
package net.welnolix.hotlove.newUi.login.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;

/**
 * The cartoon photos to choose from, three a row (a cell's height a third of the list's); a tap
 * reports the photo's position.
 */
public class CartoonPhotoAdapter extends RecyclerView.Adapter<CartoonPhotoAdapter.Holder> {
    private static final int ROWS = 3;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<String> data = new ArrayList<>();
    private int itemHeight;
    private OnItemClickListener onItemClickListener;

    /** The photos, as names of drawables. */
    public void setData(List<String> data) {
        // The list itself is kept and nothing is notified; rows already shown stay until the
        // caller refreshes.
        this.data = data;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** The height of the whole list; each cell takes a third of it. */
    public void setItemHeight(int listHeight) {
        // Integer division: a 1000 px list gives 333 px cells, leaving 1 px.
        this.itemHeight = listHeight / ROWS;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_photo, parent, false);
        // Only new holders get this height; ones already made keep the height they had.
        view.getLayoutParams().height = itemHeight;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Context context = holder.itemView.getContext();
        // getIdentifier looks the name up on each bind and returns 0 when this package has no
        // drawable of that name.
        holder.photo.setImageResource(context.getResources().getIdentifier(data.get(position), "drawable", context.getPackageName()));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so it follows moves of the cell.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView photo;

        Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.im_photo);
        }
    }
}
