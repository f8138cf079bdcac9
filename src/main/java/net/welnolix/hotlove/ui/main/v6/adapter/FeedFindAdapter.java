/*
 * Binds a FeedFindEntity.DataBean into feed_find_item_layout: the first-frame image, then title
 * and author nick.
 */
package net.welnolix.hotlove.ui.main.v6.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The videos found by the search: cover (the first frame), title and author.
 */
public class FeedFindAdapter extends BaseAdapter<FeedFindEntity.DataBean, BaseViewHolder> {

    public FeedFindAdapter() {
        super(R.layout.feed_find_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedFindEntity.DataBean item) {
        super.convert(helper, item);
        // The first frame serves as the cover; the video URL is not used here.
        FPhotoTool.displayImage(mContext, item.getVideoFristFrame(), helper.getView(R.id.im_photo));
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_nick, item.getUserNick());
    }
}
