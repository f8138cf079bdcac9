package net.welnolix.hotlove.ui.main.v6.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.views.video.SampleCoverVideo;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The rows of the feed. A post shows its author, words, first photo or video (played in the row
 * by its SampleCoverVideo, tagged "NewMainAdapter" with the row's position), likes, comments and
 * collect state; a card row (types 1 to 3, 7 to 13) shows its title and photos.
 */
public class NewMainAdapter extends BaseAdapter<NewMainEntity.DataBean, BaseViewHolder> {

    public NewMainAdapter() {
        super(R.layout.new_main_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMainEntity.DataBean item) {
        super.convert(helper, item);
        int type = item.getType();
        boolean post = type == 4 || type == 5 || type == 6;
        helper.getView(R.id.lin_user).setVisibility(post ? View.VISIBLE : View.GONE);
        helper.getView(R.id.lin_bottom).setVisibility(post ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_nick, item.getUserNick() == null ? "" : item.getUserNick())
                .setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime())
                .setText(R.id.tv_title, item.getTitle() == null ? "" : item.getTitle())
                .setText(R.id.tv_text, item.getText() == null ? "" : item.getText())
                .setText(R.id.tv_zan, String.valueOf(item.getLike()))
                .setText(R.id.tv_pl, String.valueOf(item.getComment()))
                .setImageResource(R.id.im_zan, item.getSupport() == 1 ? R.mipmap.home_zan_selected : R.mipmap.home_zan_normal)
                .setImageResource(R.id.im_collect, item.getCollect() == 1 ? R.mipmap.home_sc_selected : R.mipmap.home_sc_normal);
        helper.getView(R.id.tv_text).setVisibility(item.getText() == null || item.getText().isEmpty() ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.im_head)
                .addOnClickListener(R.id.lin_zan)
                .addOnClickListener(R.id.rela_collect)
                .addOnClickListener(R.id.im_share);
        FPhotoTool.displayCircleImage(mContext, item.getUserPhoto(), helper.getView(R.id.im_head), DScreenUtil.dip2px(40));

        List<NewMainEntity.DataBean.ImageBean> images = item.getImage();
        boolean photo = type != 6 && images != null && !images.isEmpty();
        helper.getView(R.id.im_photo).setVisibility(photo ? View.VISIBLE : View.GONE);
        if (photo) {
            FPhotoTool.displayImage(mContext, images.get(0).getImg_url(), helper.getView(R.id.im_photo));
        }

        SampleCoverVideo video = helper.getView(R.id.pl_video);
        helper.getView(R.id.rela_video).setVisibility(type == 6 ? View.VISIBLE : View.GONE);
        if (type == 6) {
            video.setUp(item.getVideoUrl(), true, item.getTitle());
            video.loadThumb(item.getVideoFristFrame(), 0, item.getImg_width(), item.getImg_high());
            video.setPlayTag("NewMainAdapter");
            video.setPlayPosition(helper.getLayoutPosition());
        }

        StringBuilder comments = new StringBuilder();
        if (item.getComments() != null) {
            // The last two comments, oldest first.
            int from = Math.max(0, item.getComments().size() - 2);
            for (DynamicEntity.CommentsBean comment : item.getComments().subList(from, item.getComments().size())) {
                if (comments.length() > 0) {
                    comments.append('\n');
                }
                comments.append(comment.getUserNick()).append("：").append(comment.getText());
            }
        }
        helper.setText(R.id.tv_comments, comments);
        helper.getView(R.id.tv_comments).setVisibility(comments.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
