/*
 * Loads each face's photo into fund_like_person_item through FPhotoTool. The check mark shows only
 * when both the adapter and the item allow it.
 */
package net.welnolix.hotlove.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The faces found by a search; when selectable, a chosen face shows its check mark.
 */
public class FundLikePersonAdapter2 extends BaseAdapter<FundLikePersonEntitiy, BaseViewHolder> {
    /**
     * When false, every check mark hides whatever item.ischeck says. It is read in convert, so a
     * change shows only when rows are bound again.
     */
    public boolean selectable = true;

    public FundLikePersonAdapter2() {
        super(R.layout.fund_like_person_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FundLikePersonEntitiy item) {
        FPhotoTool.displayImage(mContext, item.imageUrl, (android.widget.ImageView) helper.getView(R.id.im_photo));
        helper.getView(R.id.im_check).setVisibility(selectable && item.ischeck ? View.VISIBLE : View.GONE);
    }
}
