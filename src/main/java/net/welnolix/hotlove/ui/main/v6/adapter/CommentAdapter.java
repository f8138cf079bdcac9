/*
 * Binds a DynamicEntity.CommentsBean into dynamic_list_pl_item: the commenter's photo through
 * FPhotoTool, then nick and text.
 */
package net.welnolix.hotlove.ui.main.v6.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The comments on a post's page: the commenter's photo and nick, and the words.
 */
public class CommentAdapter extends BaseAdapter<DynamicEntity.CommentsBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.dynamic_list_pl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicEntity.CommentsBean item) {
        // Runs the base adapter's binding first; this method then sets its own views.
        super.convert(helper, item);
        // Passes DScreenUtil.dip2px(50) to FPhotoTool along with the URL and view.
        FPhotoTool.displayImage(mContext, item.getUserPhoto(), (ImageView) helper.getView(R.id.im_pl_head), DScreenUtil.dip2px(50));
        helper.setText(R.id.tv_user_nick, item.getUserNick()).setText(R.id.tv_pl_text, item.getText());
    }
}
