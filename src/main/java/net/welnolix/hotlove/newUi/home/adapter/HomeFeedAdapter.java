/*
 * Binds each post row: title, a collect icon picked by collect == 1, and a picture from the first
 * image or else the video's first frame. Taps on the row, the collect icon and the share icon all
 * go to the one listener, told apart by type 0, 1 and 3.
 */
package net.welnolix.hotlove.newUi.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.newUi.home.bean.HomeFeed;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * Articles in a list: title, first picture (a video's first frame), collect state. What the user
 * does with a row goes to the action listener: 0 open it, 1 collect or take back, 3 share.
 */
public class HomeFeedAdapter extends BaseAdapter<HomeFeed, BaseViewHolder> {

    public interface OnActionListener {
        void onAction(int position, HomeFeed feed, int type);
    }

    private OnActionListener listener;

    public HomeFeedAdapter() {
        super(R.layout.home_feed_item_layout);
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeFeed item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.im_collect, item.getCollect() == 1 ? R.drawable.home_feed_collect_selected : R.drawable.home_feed_collect);
        // The first image is used only when the list is non-null and non-empty; otherwise
        // videoFirstFrame is shown, which may itself be null.
        String picture = item.getImage() != null && !item.getImage().isEmpty()
                ? item.getImage().get(0).getImg_url() : item.getVideoFirstFrame();
        FPhotoTool.displayImage(mContext, picture, helper.getView(R.id.im_photo));
        helper.itemView.setOnClickListener(action(helper, item, 0));
        helper.getView(R.id.im_collect).setOnClickListener(action(helper, item, 1));
        helper.getView(R.id.im_share).setOnClickListener(action(helper, item, 3));
    }

    /**
     * The listener and the position are read at tap time, so a listener set after binding still
     * applies and the position follows moves; getAdapterPosition gives -1 for a row no longer in
     * the adapter.
     */
    private View.OnClickListener action(final BaseViewHolder helper, final HomeFeed item, final int type) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAction(helper.getAdapterPosition(), item, type);
                }
            }
        };
    }
}
