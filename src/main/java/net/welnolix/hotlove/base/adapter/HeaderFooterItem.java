package net.welnolix.hotlove.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a HeaderFooterAdapter (a header or footer): the view it was made with.
 */
public class HeaderFooterItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final View view;

    public HeaderFooterItem(View view) {
        this.view = view;
    }

    public View findView(int id) {
        return view.findViewById(id);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The one view can be in one holder only: a new holder takes it from the old one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
