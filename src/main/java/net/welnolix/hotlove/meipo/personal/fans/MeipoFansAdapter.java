/*
 * Binds each fan row. convert casts the untyped item to a fan entry and the holder to
 * CommBaseViewHolder. convertItem then runs the base binding and fills in the nickname and a
 * rounded avatar 34 dp across, converted to pixels.
 */
package net.welnolix.hotlove.meipo.personal.fans;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class MeipoFansAdapter extends BaseAdapter {

    public MeipoFansAdapter() {
        super(R.layout.meipo_list_fans_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertItem((CommBaseViewHolder) holder, (MeipoFansResponse.MeipoFansPage.MeipoFansItem) item);
    }

    protected void convertItem(CommBaseViewHolder holder, MeipoFansResponse.MeipoFansPage.MeipoFansItem item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_nick, item.getUser_nick());
        holder.setRoundImage(mContext, item.getUser_photo(), R.id.im_head, CommonUtils.dp2px(34.0F));
    }
}
