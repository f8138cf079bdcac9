/*
 * Binds a collected NewMainEntity.DataBean into collect_love_item_layout. Type 6 posts show the
 * video block with its first frame; other posts show their first image when they have one. Title,
 * like count and a liked or plain icon always show. Four child views report taps to the adapter's
 * child-click listener.
 */
package net.welnolix.hotlove.ui.main.love.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The posts the user collected: words, first photo or the video's cover (tap plays it), likes,
 * and the buttons to take the collection back and to share.
 */
public class CollectAdapter extends BaseAdapter<NewMainEntity.DataBean, BaseViewHolder> {

    public CollectAdapter() {
        super(R.layout.collect_love_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainEntity.DataBean item) {
        super.convert(helper, item);
        boolean video = item.getType() == 6;
        List<NewMainEntity.DataBean.ImageBean> images = item.getImage();
        // A non-video post with a null or empty image list hides both the photo and the video
        // views.
        boolean photo = !video && images != null && !images.isEmpty();
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_zan, String.valueOf(item.getLike()))
                .setImageResource(R.id.im_zan, item.getSupport() == 1 ? R.mipmap.home_zan_selected : R.mipmap.home_zan_normal);
        helper.getView(R.id.im_photo).setVisibility(photo ? View.VISIBLE : View.GONE);
        helper.getView(R.id.rela_video).setVisibility(video ? View.VISIBLE : View.GONE);
        // Images load only into the view that is visible.
        if (photo) {
            FPhotoTool.displayImage(mContext, images.get(0).getImg_url(), helper.getView(R.id.im_photo));
        }
        if (video) {
            FPhotoTool.displayImage(mContext, item.getVideoFristFrame(), helper.getView(R.id.im_video_cover));
        }
        helper.addOnClickListener(R.id.tv_cancel_collect)
                .addOnClickListener(R.id.lin_dz)
                .addOnClickListener(R.id.rela_fenxiang)
                .addOnClickListener(R.id.rela_video);
    }
}
