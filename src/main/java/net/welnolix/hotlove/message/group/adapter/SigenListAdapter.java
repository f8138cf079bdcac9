/*
 * Binds each SigenModel.SigenInfo to a row of sigen_list_item_layout, showing its user_nick as
 * text and its user_photo as a rounded image.
 */
package net.welnolix.hotlove.message.group.adapter;

import net.welnolix.android.SigenModel;
import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class SigenListAdapter  extends BaseAdapter<SigenModel.SigenInfo, CommBaseViewHolder> {


    public SigenListAdapter() {
        super(R.layout.sigen_list_item_layout);
    }


    @Override
    protected void convert(CommBaseViewHolder helper, SigenModel.SigenInfo item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_nick,item.getUser_nick());
        // The size value passed is 40 dp converted to pixels through CommonUtils.dp2px, so it
        // follows screen density.
        helper.setRoundImage(mContext,item.getUser_photo(),R.id.im_head, CommonUtils.dp2px(40.0F));
    }
}
