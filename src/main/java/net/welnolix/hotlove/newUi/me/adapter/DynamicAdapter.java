/*
 * Binds each post row of me_dynamic_item_layout. Nickname, time, title, like count and comment
 * count are set as text. The photo view is shown with the first image only when the post has
 * images, and isMe replaces every nickname with the fixed "我".
 */
package net.welnolix.hotlove.newUi.me.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The posts of a user's page: who (on my page "我"), when, the words, the first photo (a video's
 * cover), likes and comments.
 */
public class DynamicAdapter extends BaseAdapter<DynamicEntity.DataBean, BaseViewHolder> {
    private final Context context;
    private final boolean isMe;

    public DynamicAdapter(Context context, boolean isMe) {
        super(R.layout.me_dynamic_item_layout);
        this.context = context;
        this.isMe = isMe;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicEntity.DataBean item) {
        super.convert(helper, item);
        // The counts are turned into strings first, because passing a bare int to setText would
        // make it be read as a string resource id.
        helper.setText(R.id.tv_nick, isMe ? "我" : item.getUserNick())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_zan, String.valueOf(item.getLikeCount()))
                .setText(R.id.tv_pl, String.valueOf(item.getCommentCount()));
        List<String> images = item.getImages();
        // A null or empty images list hides the photo view with GONE so the row collapses.
        // Visibility is set on every bind because a recycled row keeps the previous post's state.
        boolean photo = images != null && !images.isEmpty();
        helper.getView(R.id.im_photo).setVisibility(photo ? View.VISIBLE : View.GONE);
        if (photo) {
            FPhotoTool.displayImage(context, images.get(0), helper.getView(R.id.im_photo));
        }
    }
}
