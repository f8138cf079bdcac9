package net.welnolix.hotlove.newUi.login.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.login.fragment.bean.PhotoBean;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The sign-up photo grid: three rows of cells (their height a third of the list's), each empty
 * or showing its photo. A tap reports the cell; cells can be moved (ItemDragCallback).
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
    private static final int ROWS = 3;

    public interface OnPhotoClickListener {
        void onPhotoClick(int position, PhotoBean bean);
    }

    private List<PhotoBean> photoList = new ArrayList<>();
    private int itemHeight;
    private OnPhotoClickListener onPhotoClickListener;

    public List<PhotoBean> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoBean> photoList) {
        this.photoList = photoList;
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /** The height of the whole list; each cell takes a third of it. */
    public void setItemHeight(int listHeight) {
        this.itemHeight = listHeight / ROWS;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    /** Moves the cell at from to the place of the cell at to. */
    void move(int from, int to) {
        photoList.add(to, photoList.remove(from));
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_photo, parent, false);
        view.getLayoutParams().height = itemHeight;
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoBean bean = photoList.get(position);
        if (bean.isShow()) {
            FPhotoTool.displayImage(holder.itemView.getContext(), bean.getUrl(), holder.photo);
        } else {
            holder.photo.setImageResource(R.drawable.ic_gf_default_photo);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onPhotoClick(holder.getAdapterPosition(), bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;

        PhotoHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.im_photo);
        }
    }
}
