/*
 * Binds each question message row to its title, both sides' answers and two avatars, and colours
 * the own answer by whether the two answers agree.
 */
package net.welnolix.hotlove.ui.qa.adapter;

import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.qa.model.CommQaResponse;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;

public class QaCommAdapter extends BaseAdapter<CommQaResponse.QaMessage> {

    /**
     * Avatar URL for the other side; set it before rows bind, because every row reads it in
     * convert.
     */
    public String otherAvatarUrl;

    public QaCommAdapter() {
        super(R.layout.qa_comm_item_layout);
    }

    @Override
    protected void convert(CommBaseViewHolder holder, CommQaResponse.QaMessage item) {
        super.convert(holder, item);
        holder.setText(R.id.tv_message, item.title);
        holder.setText(R.id.tv_my_aw, item.owner);
        holder.setText(R.id.tv_she_aw, item.opposite);

        // Own answer is shown in black when it matches the other side's answer
        TextView tvMyAw = holder.getView(R.id.tv_my_aw);
        // Example: owner "A" and opposite "A" give black; owner "A" and opposite "B" give the
        // cyx_bg_ed2b62 colour, as does an empty own answer even when opposite is also empty.
        if (! CommonUtils.isEmpty(item.owner) && item.owner.equals(item.opposite)){
            tvMyAw.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        }else {
            tvMyAw.setTextColor(mContext.getResources().getColor(R.color.cyx_bg_ed2b62));
        }

        SelectableRoundedImageView imMyAw = holder.getView(R.id.im_my_aw);
        SelectableRoundedImageView imSheAw = holder.getView(R.id.im_she_aw);
        int radius = 5;
        imMyAw.setCornerRadiiDP(radius, radius, radius, radius);
        imSheAw.setCornerRadiiDP(radius, radius, radius, radius);
        int imgDp = CommonUtils.dp2px(28.0F);
        // The own avatar is read from UserDataStore on each bind, and both images load at 28 dp
        // converted to pixels.
        ImageLoader.load(mContext, UserDataStore.get("UserData_user_photo_new"), imMyAw, imgDp);
        ImageLoader.load(mContext, otherAvatarUrl, imSheAw, imgDp);
    }
}
