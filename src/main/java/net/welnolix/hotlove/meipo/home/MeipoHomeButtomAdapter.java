/*
 * Fills each grid cell with a user's photo, formatted nickname and description, and sizes the
 * photo as a square one column wide. The column width is computed once per adapter and reused for
 * both the layout params and the image load size.
 */
package net.welnolix.hotlove.meipo.home;

import android.widget.LinearLayout;

import com.joooonho.SelectableRoundedImageView;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.CommonUtils;

public class MeipoHomeButtomAdapter extends BaseAdapter<MeipoHomeResponse.MeipoHomeUser> {
  // two columns with three 16dp gaps
  int itemWidth = (CommonUtils.screenWidth - CommonUtils.dpToPx(16.0F) * 3) / 2;

  public MeipoHomeButtomAdapter() {
    super(R.layout.meipo_home_buttom_item_layout);
  }

  @Override
  protected void convert(CommBaseViewHolder helper, MeipoHomeResponse.MeipoHomeUser item) {
    super.convert(helper, item);
    SelectableRoundedImageView imHead = ((SelectableRoundedImageView) helper.getView(R.id.im_head));
    imHead.setCornerRadiiDP(8, 8, 8, 8);
    // The cast requires im_head's parent in the item layout to be a LinearLayout; with any other
    // parent it throws ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imHead.getLayoutParams();
    layoutParams.width = itemWidth;
    // Height copies width so the photo is square. For example, on a 1080px screen where 16dp is
    // 48px, each side is (1080-144)/2 = 468px.
    layoutParams.height = layoutParams.width;
    imHead.setLayoutParams(layoutParams);
    helper.setText(R.id.tv_nick, CommonUtils.formatNick(item.getUser_nick()))
            .setText(R.id.tv_text, item.getDesc());
    helper.setImage(mContext, item.getUser_photo(), R.id.im_head, itemWidth);
  }
}
