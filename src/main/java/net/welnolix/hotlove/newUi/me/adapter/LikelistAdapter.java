/*
 * Binds each LikeEntity to me_like_item_layout: the owner's nickname as text, and the photo loaded
 * into im_photo by FPhotoTool at a size of 80dp converted to pixels.
 */
package net.welnolix.hotlove.newUi.me.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.me.bean.LikeEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The photos a user liked, in a row: the photo and whose it is.
 */
public class LikelistAdapter extends BaseAdapter<LikeEntity, BaseViewHolder> {

    public LikelistAdapter() {
        super(R.layout.me_like_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeEntity item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_nick, item.getUserNick());
        // mContext comes from the base adapter; dip2px(80) converts 80dp into pixels for the
        // current screen density.
        FPhotoTool.displayAdapterImage(helper, mContext, item.getUrl(), R.id.im_photo, DScreenUtil.dip2px(80));
    }
}
