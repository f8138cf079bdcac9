/*
 * Binds each matchmaker-friend row. convert casts the item and the holder, then convertItem runs
 * the base binding. It fills in a rounded avatar 64 dp across, the nickname, the occupation and
 * the comment text.
 */
package net.welnolix.hotlove.meipo.personal.fried;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class MeipoFriendMeipoAdapter extends BaseAdapter {

    public MeipoFriendMeipoAdapter() {
        super(R.layout.friend_meipo_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertItem((CommBaseViewHolder) holder, (MeipoFriedResponse.MeipoFriedItem) item);
    }

    protected void convertItem(CommBaseViewHolder holder, MeipoFriedResponse.MeipoFriedItem item) {
        super.convert(holder, item);
        // lin_view is shown only on the row at layout position 0. The else branch is needed
        // because holders are recycled, and a reused first-row holder would otherwise keep it
        // visible.
        if (holder.getLayoutPosition() == 0) {
            holder.setVisible(R.id.lin_view, true);
        } else {
            holder.setVisible(R.id.lin_view, false);
        }

        holder.setRoundImage(mContext, item.getUser_photo(), R.id.im_head, CommonUtils.dp2px(64.0F));
        holder.setText(R.id.tv_nick, item.getUser_nick()).setText(R.id.tv_job, item.getVocation()).setText(R.id.tv_text, item.getComments());
        holder.setVisible(R.id.btn_join, false);

    }
}
