/*
 * Connects the detail screen's fields to the views of its layout and sends taps on seven of those
 * views to one click handler. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. Where a view also has a click handler, bind attaches a debouncing
 * listener to that same view, and the listener calls target.onViewClicked. unbind clears the same
 * 24 fields but leaves the listeners in place. bind needs the layout already set, because every
 * lookup is required.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * Typed on T so the bound fields and onViewClicked can be reached directly; that only works while
 * they are non-private members of IndexInfoActivity.
 */
public class IndexInfoActivity$$ViewBinder<T extends IndexInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife.bind(activity) passes the activity as both target and source, so the lookups
     * search the activity's own view tree.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is not in the layout, so
        // a removed view fails at bind time rather than later as a null field; castView names the
        // field in the same way when the view's type does not match.
        view = finder.findRequiredView(source, R.id.tv_text_title, "field 'tvTextTitle'");
        target.tvTextTitle = finder.castView(view, R.id.tv_text_title, "field 'tvTextTitle'");
        view = finder.findRequiredView(source, R.id.tv_text_content, "field 'tvTextContent'");
        target.tvTextContent = finder.castView(view, R.id.tv_text_content, "field 'tvTextContent'");
        view = finder.findRequiredView(source, R.id.lin_head_text, "field 'linHeadText'");
        target.linHeadText = finder.castView(view, R.id.lin_head_text, "field 'linHeadText'");
        // The description names both the field and onViewClicked, because this one lookup serves
        // the field and the click binding.
        view = finder.findRequiredView(source, R.id.im_photo, "field 'imPhoto' and method 'onViewClicked'");
        target.imPhoto = finder.castView(view, R.id.im_photo, "field 'imPhoto'");
        // DebouncingOnClickListener ignores further clicks until its re-enable has been posted on
        // the main thread, so a double tap does not send two requests or open two screens. doClick
        // passes the tapped view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.pl_video, "field 'plVideo'");
        target.plVideo = finder.castView(view, R.id.pl_video, "field 'plVideo'");
        view = finder.findRequiredView(source, R.id.im_video_bg, "field 'imVideoBg'");
        target.imVideoBg = finder.castView(view, R.id.im_video_bg, "field 'imVideoBg'");
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = finder.castView(view, R.id.pb, "field 'pb'");
        view = finder.findRequiredView(source, R.id.rela_video_loading, "field 'relaVideoLoading'");
        target.relaVideoLoading = finder.castView(view, R.id.rela_video_loading, "field 'relaVideoLoading'");
        // The whole video container is clickable; onViewClicked uses it to toggle play and pause.
        view = finder.findRequiredView(source, R.id.rela_video, "field 'relaVideo' and method 'onViewClicked'");
        target.relaVideo = finder.castView(view, R.id.rela_video, "field 'relaVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle'");
        target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
        view = finder.findRequiredView(source, R.id.rv_join_user_list, "field 'rvJoinUserList'");
        target.rvJoinUserList = finder.castView(view, R.id.rv_join_user_list, "field 'rvJoinUserList'");
        // imUserMore and linJoinUser both lead to the same branch in onViewClicked, which opens
        // the joined-user list.
        view = finder.findRequiredView(source, R.id.im_user_more, "field 'imUserMore' and method 'onViewClicked'");
        target.imUserMore = finder.castView(view, R.id.im_user_more, "field 'imUserMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_pl_list, "field 'rvPlList'");
        target.rvPlList = finder.castView(view, R.id.rv_pl_list, "field 'rvPlList'");
        view = finder.findRequiredView(source, R.id.ed_comment_content, "field 'edCommentContent'");
        target.edCommentContent = finder.castView(view, R.id.ed_comment_content, "field 'edCommentContent'");
        // The like, share and collect icons below are wired the same way and each map to their own
        // case in onViewClicked.
        view = finder.findRequiredView(source, R.id.im_zan, "field 'imZan' and method 'onViewClicked'");
        target.imZan = finder.castView(view, R.id.im_zan, "field 'imZan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_share, "field 'imShare' and method 'onViewClicked'");
        target.imShare = finder.castView(view, R.id.im_share, "field 'imShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_collect, "field 'imCollect' and method 'onViewClicked'");
        target.imCollect = finder.castView(view, R.id.im_collect, "field 'imCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_photo_video, "field 'linPhotoVideo'");
        target.linPhotoVideo = finder.castView(view, R.id.lin_photo_video, "field 'linPhotoVideo'");
        view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'");
        target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
        view = finder.findRequiredView(source, R.id.tv_join_user_null, "field 'tvJoinUserNull'");
        target.tvJoinUserNull = finder.castView(view, R.id.tv_join_user_null, "field 'tvJoinUserNull'");
        view = finder.findRequiredView(source, R.id.lin_join_user, "field 'linJoinUser' and method 'onViewClicked'");
        target.linJoinUser = finder.castView(view, R.id.lin_join_user, "field 'linJoinUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pl_null, "field 'tvPlNull'");
        target.tvPlNull = finder.castView(view, R.id.tv_pl_null, "field 'tvPlNull'");
        // The activity null-checks nestScrollview before scrolling, because unbind may already
        // have cleared it.
        view = finder.findRequiredView(source, R.id.nest_scrollview, "field 'nestScrollview'");
        target.nestScrollview = finder.castView(view, R.id.nest_scrollview, "field 'nestScrollview'");
        view = finder.findRequiredView(source, R.id.im_ps_icon, "field 'imPsIcon'");
        target.imPsIcon = finder.castView(view, R.id.im_ps_icon, "field 'imPsIcon'");
    }

    /**
     * Reverses bind for the fields only: each of the 24 fields set in bind is reset to null, so
     * code that checks a field for null can tell the views are gone. The click listeners stay on
     * the views and keep their reference to target.
     */
    @Override
    public void unbind(T target) {
        target.tvTextTitle = null;
        target.tvTextContent = null;
        target.linHeadText = null;
        target.imPhoto = null;
        target.plVideo = null;
        target.imVideoBg = null;
        target.pb = null;
        target.relaVideoLoading = null;
        target.relaVideo = null;
        target.tvVideoTitle = null;
        target.rvJoinUserList = null;
        target.imUserMore = null;
        target.rvPlList = null;
        target.edCommentContent = null;
        target.imZan = null;
        target.imShare = null;
        target.imCollect = null;
        target.linPhotoVideo = null;
        target.imRightButton = null;
        target.tvJoinUserNull = null;
        target.linJoinUser = null;
        target.tvPlNull = null;
        target.nestScrollview = null;
        target.imPsIcon = null;
    }
}
