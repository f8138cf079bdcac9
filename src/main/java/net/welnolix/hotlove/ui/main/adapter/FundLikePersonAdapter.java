package net.welnolix.hotlove.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The faces to choose from, each with a check mark when chosen; the tile whose imageUrl is
 * "image" is the one that uploads a photo of the user's own.
 */
public class FundLikePersonAdapter extends BaseAdapter<FundLikePersonEntitiy, BaseViewHolder> {

    public FundLikePersonAdapter() {
        super(R.layout.fund_like_person_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundLikePersonEntitiy item) {
        if ("image".equals(item.imageUrl)) {
            helper.setImageResource(R.id.im_photo, R.mipmap.ic_match_add);
        } else {
            FPhotoTool.displayImage(mContext, item.imageUrl, (android.widget.ImageView) helper.getView(R.id.im_photo));
        }
        helper.getView(R.id.im_check).setVisibility(item.ischeck ? View.VISIBLE : View.GONE);
    }
}
