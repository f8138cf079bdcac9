package net.welnolix.hotlove.ui.main.v6.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The users who joined a post: photo and nick.
 */
public class FeedUserAdapter extends BaseAdapter<FeedUserEntity.DataBean, BaseViewHolder> {

    public FeedUserAdapter() {
        super(R.layout.feed_user_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedUserEntity.DataBean item) {
        super.convert(helper, item);
        FPhotoTool.displayCircleImage(mContext, item.getUser_photo(), helper.getView(R.id.im_head), DScreenUtil.dip2px(45));
        helper.setText(R.id.tv_nick, item.getUser_nick());
    }
}
