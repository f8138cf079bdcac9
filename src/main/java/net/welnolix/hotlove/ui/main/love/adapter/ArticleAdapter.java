/*
 * Binds an ArticleListEntity.DataBean into article_item_layout. A non-empty video URL selects the
 * video block with its first-frame cover; otherwise the picture view shows the article image. Taps
 * on five child views go to the adapter's child-click listener.
 */
package net.welnolix.hotlove.ui.main.love.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;

/**
 * The articles of the love lessons: title, words, picture or video cover, and the like, collect,
 * share and comment buttons with their counts; the latest comments below.
 */
public class ArticleAdapter extends BaseAdapter<ArticleListEntity.DataBean, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.article_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListEntity.DataBean item) {
        // Null and "" both count as no video.
        boolean video = item.getVideoUrl() != null && !item.getVideoUrl().isEmpty();
        // collect and support show their done labels only at 1; any other value shows the plain
        // label.
        helper.setText(R.id.tv_article_title, item.getTitle())
                .setText(R.id.tv_article_text, item.getText())
                .setText(R.id.tv_dz_sum, String.valueOf(item.getLike()))
                .setText(R.id.tv_comment_sum, String.valueOf(item.getComment()))
                .setText(R.id.tv_collect, item.getCollect() == 1 ? "已收藏" : "收藏")
                .setText(R.id.tv_dz, item.getSupport() == 1 ? "已赞" : "赞")
                .addOnClickListener(R.id.lin_collect)
                .addOnClickListener(R.id.lin_share)
                .addOnClickListener(R.id.lin_comment)
                .addOnClickListener(R.id.lin_dz)
                .addOnClickListener(R.id.rela_video);
        helper.getView(R.id.rela_video).setVisibility(video ? View.VISIBLE : View.GONE);
        ImageView picture = helper.getView(R.id.im_article);
        picture.setVisibility(video ? View.GONE : View.VISIBLE);
        // A single load goes to whichever view was just made visible: the first frame to the
        // cover, or the image to the picture.
        FPhotoTool.displayImage(mContext, video ? item.getVideoFristFrame() : item.getImg(),
                video ? (ImageView) helper.getView(R.id.im_video_cover) : picture);
        StringBuilder comments = new StringBuilder();
        if (item.getComments() != null) {
            for (ArticleListEntity.DataBean.CommentsBean comment : item.getComments()) {
                // The newline goes only before the second and later comments, so two comments read
                // "A：hi\nB：ok". A null list sets empty text, which clears what a recycled row
                // showed.
                comments.append(comments.length() > 0 ? "\n" : "").append(comment.getUser_nick()).append("：")
                        .append(comment.getText());
            }
        }
        helper.setText(R.id.tv_comments, comments.toString());
    }
}
