package net.welnolix.hotlove.ui.persional.like.adapter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.persional.like.model.FansList;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * The people who like me: photo, nick, age and place; chat with them.
 */
public class ListFansAdapter extends BaseAdapter<FansList.FansItem> {

    public ListFansAdapter() {
        super(R.layout.list_fans_item);
    }

    @Override
    protected void convert(CommBaseViewHolder helper, FansList.FansItem item) {
        helper.setTextView(R.id.tv_nick, item.user_nick)
                .setTextView(R.id.tv_info, CommonUtils.safeString(item.age) + " " + CommonUtils.safeString(item.location))
                .bindChildClick(R.id.lin_on_chat)
                .setRoundImage(mContext, item.user_photo, R.id.im_head, CommonUtils.dp2px(50.0F));
    }
}
