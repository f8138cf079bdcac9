/*
 * Binds each successful-pairing record into a list row showing both nicknames, the creation time
 * and both avatars.
 */
package net.welnolix.hotlove.meipo.personal.hand;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

public class HandSucessAdapter extends BaseAdapter {

    public HandSucessAdapter() {
        super(R.layout.hand_list_sucess_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object obj) {
        // The base class hands items over as Object, so both casts assume a CommBaseViewHolder and
        // a HandRecord; anything else throws ClassCastException.
        bindItem((CommBaseViewHolder) holder, (HandListResponse.HandRecord) obj);
    }

    protected void bindItem(CommBaseViewHolder holder, HandListResponse.HandRecord item) {
        super.convert(holder, item);
        // The title joins the two nicknames with "&", for example "A" and "B" give "A&B"; the time
        // uses the yyyy/MM/dd HH:mm pattern.
        holder.bindText(R.id.tv_title, item.getFrom_nick() + "&" + item.getTo_nick())
                .bindText(R.id.tv_time, CommonUtils.formatTime(item.getCreate_time(), "yyyy/MM/dd HH:mm"));
        // Each avatar is loaded at 38dp converted to pixels, with the white color resource as the
        // last argument.
        ImageLoader.loadAvatar(mContext, item.getFrom_photo(), (ImageView) holder.findView(R.id.im_head1), CommonUtils.dp2px(38.0F), R.color.white);
        ImageLoader.loadAvatar(mContext, item.getTo_photo(), (ImageView) holder.findView(R.id.im_head2), CommonUtils.dp2px(38.0F), R.color.white);
    }
}
