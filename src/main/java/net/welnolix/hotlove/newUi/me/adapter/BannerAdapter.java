/*
 * An adapter for the youth banner library that builds each page as a bare, full-size,
 * center-cropped ImageView. It binds a BannerItem to that view: the title becomes the content
 * description, and the image URL is loaded through FPhotoTool. When the URL is empty, the default
 * photo drawable is shown instead.
 */
package net.welnolix.hotlove.newUi.me.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.me.bean.BannerItem;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The banner's pages: each a photo filling the page (a blank page has the placeholder picture).
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerItem, BannerAdapter.Holder> {

    public BannerAdapter(List<BannerItem> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, BannerItem data, int position, int size) {
        // The holder's itemView is always the ImageView created in onCreateHolder, so this cast
        // holds.
        ImageView image = (ImageView) holder.itemView;
        image.setContentDescription(data.getTitle());
        // EStringUtils.isEmpty decides the placeholder case; a BannerItem built without a URL
        // lands here.
        if (EStringUtils.isEmpty(data.getImageUrl())) {
            image.setImageResource(R.drawable.ic_gf_default_photo);
        } else {
            FPhotoTool.displayImage(image.getContext(), data.getImageUrl(), image);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView itemView) {
            super(itemView);
        }
    }
}
