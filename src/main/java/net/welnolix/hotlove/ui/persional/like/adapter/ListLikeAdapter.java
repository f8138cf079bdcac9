package net.welnolix.hotlove.ui.persional.like.adapter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.persional.like.model.LikeList;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * The people I like: photo, nick, age and place; chat with them or with their matchmaker.
 */
public class ListLikeAdapter extends BaseAdapter<LikeList.LikeItem> {

    public ListLikeAdapter() {
        super(R.layout.list_like_item);
    }

    @Override
    protected void convert(CommBaseViewHolder helper, LikeList.LikeItem item) {
        helper.setTextView(R.id.tv_nick, item.user_nick)
                .setTextView(R.id.tv_info, CommonUtils.safeString(item.age) + " " + CommonUtils.safeString(item.location))
                .bindChildClick(R.id.lin_on_chat)
                .bindChildClick(R.id.lin_call_meipo)
                .setRoundImage(mContext, item.user_photo, R.id.im_head, CommonUtils.dp2px(50.0F));
    }
}
