package net.welnolix.hotlove.ui.main.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The faces of a search while the user waits: the face at index shows at full strength, the
 * others faded, so moving index walks a highlight over the grid.
 */
public class SearchMatchAdapter extends BaseAdapter<FundLikePersonEntitiy, BaseViewHolder> {
    public int index = 0;

    public SearchMatchAdapter() {
        super(R.layout.search_match_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundLikePersonEntitiy item) {
        FPhotoTool.displayImage(mContext, item.imageUrl, (android.widget.ImageView) helper.getView(R.id.im_head));
        helper.getView(R.id.im_head).setAlpha(helper.getLayoutPosition() == index ? 1f : 0.4f);
    }
}
