/*
 * Binds each contact entry into a row with nickname, description text and a round photo sized
 * 36dp.
 */
package net.welnolix.hotlove.meipo.index.adapter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.index.bean.ContactListResponse;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class SuccessfulContacAdapter extends BaseAdapter<ContactListResponse.ContactItem> {
    public SuccessfulContacAdapter() {
        super(R.layout.successfun_contac_item_layout);
    }

    @Override
    protected void convert(CommBaseViewHolder helper, ContactListResponse.ContactItem item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_nick, item.user_nick)
                .setText(R.id.tv_info, item.desc);
        helper.setRoundImage(mContext, item.user_photo, R.id.im_head, CommonUtils.dp2px(36.0F));
        // Only the chat button is registered. Taps on it reach the owner's item-child click
        // listener, and the rest of the row's views are not reported that way.
        helper.addOnClickListener(R.id.btn_chat);
    }
}
