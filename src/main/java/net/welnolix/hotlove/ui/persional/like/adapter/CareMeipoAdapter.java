package net.welnolix.hotlove.ui.persional.like.adapter;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.persional.like.model.CareMeipoList;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

/**
 * The matchmakers I follow: "取消关注" while followed ("1"), "关注" after unfollowing.
 */
public class CareMeipoAdapter extends BaseAdapter<CareMeipoList.CareMeipoItem> {

    public CareMeipoAdapter() {
        super(R.layout.care_meipo_item);
    }

    @Override
    protected void convert(CommBaseViewHolder helper, CareMeipoList.CareMeipoItem item) {
        boolean followed = "1".equals(item.like);
        helper.setTextView(R.id.tv_nick, item.user_nick)
                .setTextView(R.id.tv_info, CommonUtils.safeString(item.vocation))
                .bindVisible(R.id.btn_cancel, followed)
                .bindVisible(R.id.btn_case, !followed)
                .bindChildClick(R.id.btn_case)
                .bindChildClick(R.id.btn_cancel)
                .setRoundImage(mContext, item.user_photo, R.id.im_head, CommonUtils.dp2px(50.0F));
    }
}
