/*
 * Wires IndexFragment's view fields and click handling to the views of its inflated layout, and
 * clears those fields again when the fragment's view is torn down. bind looks up every field's
 * view by resource id in the given source view, assigns it, and hooks three of those views to the
 * fragment's onViewClicked. unbind is the counterpart reached through ButterKnife.unbind and sets
 * the same fields to null. The fragment must call bind before touching any bound field, and must
 * null-check those fields in any callback that can arrive after unbind.
 */
package net.welnolix.hotlove.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * The bound T extends IndexFragment lets this binder write straight to the fragment's
 * package-private fields, so it has to stay in the fragment's package and every bound field needs
 * at least package visibility.
 */
public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view passed to ButterKnife.bind, here the root inflated from index_fragment.
     * findRequiredView throws with the quoted description when an id is absent, so a layout
     * missing any of these ids fails at bind time instead of leaving a null field. castView fails
     * the same way if the view is not of the field's declared type. Fields are assigned one at a
     * time, so a failure part way leaves the earlier fields already set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.imBack = finder.castView(finder.findRequiredView(source, R.id.im_back, "field 'imBack'"), R.id.im_back, "field 'imBack'");
        // The lookup is kept in a local because the same view gets both the field assignment and a
        // click listener; the description names both uses, so a missing-id error reports each of
        // them.
        View view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
        target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
        // DebouncingOnClickListener turns clicks off until a runnable it posts to the view has
        // run, so a fast double tap reaches onViewClicked once. The clicked view is passed on so
        // the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = finder.castView(finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"), R.id.tv_right_text, "field 'tvRightText'");
        // Same pattern as tv_left_text: im_right_button fills imRightButton and also feeds
        // onViewClicked, where its id selects the pageGo branch.
        View view2 = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton' and method 'onViewClicked'");
        target.imRightButton = finder.castView(view2, R.id.im_right_button, "field 'imRightButton'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views other than rela_like are only assigned and get no listener here, so
        // any other click handling must be set up by the fragment itself, as it does for the root
        // view.
        target.imHead = finder.castView(finder.findRequiredView(source, R.id.im_head, "field 'imHead'"), R.id.im_head, "field 'imHead'");
        target.linPlay = finder.castView(finder.findRequiredView(source, R.id.lin_play, "field 'linPlay'"), R.id.lin_play, "field 'linPlay'");
        target.relaBg = finder.castView(finder.findRequiredView(source, R.id.rela_bg, "field 'relaBg'"), R.id.rela_bg, "field 'relaBg'");
        target.tvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
        target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
        target.tvTuijiText = finder.castView(finder.findRequiredView(source, R.id.tv_tuiji_text, "field 'tvTuijiText'"), R.id.tv_tuiji_text, "field 'tvTuijiText'");
        target.imUserHead = finder.castView(finder.findRequiredView(source, R.id.im_user_head, "field 'imUserHead'"), R.id.im_user_head, "field 'imUserHead'");
        target.tvUserNick = finder.castView(finder.findRequiredView(source, R.id.tv_user_nick, "field 'tvUserNick'"), R.id.tv_user_nick, "field 'tvUserNick'");
        target.tvJob = finder.castView(finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'"), R.id.tv_job, "field 'tvJob'");
        target.linUser = finder.castView(finder.findRequiredView(source, R.id.lin_user, "field 'linUser'"), R.id.lin_user, "field 'linUser'");
        target.btnCallMp = finder.castView(finder.findRequiredView(source, R.id.btn_call_mp, "field 'btnCallMp'"), R.id.btn_call_mp, "field 'btnCallMp'");
        target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
        target.linMeipo = finder.castView(finder.findRequiredView(source, R.id.lin_meipo, "field 'linMeipo'"), R.id.lin_meipo, "field 'linMeipo'");
        target.tvPhotoText = finder.castView(finder.findRequiredView(source, R.id.tv_photo_text, "field 'tvPhotoText'"), R.id.tv_photo_text, "field 'tvPhotoText'");
        // rvPhoto is bound with no layout manager or adapter; the fragment sets both each time it
        // binds photo data.
        target.rvPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'"), R.id.rv_photo, "field 'rvPhoto'");
        target.linPhoto = finder.castView(finder.findRequiredView(source, R.id.lin_photo, "field 'linPhoto'"), R.id.lin_photo, "field 'linPhoto'");
        target.tagBaseData = finder.castView(finder.findRequiredView(source, R.id.tag_base_data, "field 'tagBaseData'"), R.id.tag_base_data, "field 'tagBaseData'");
        target.linBasicInfo = finder.castView(finder.findRequiredView(source, R.id.lin_basic_info, "field 'linBasicInfo'"), R.id.lin_basic_info, "field 'linBasicInfo'");
        target.tagLoveText = finder.castView(finder.findRequiredView(source, R.id.tag_love_text, "field 'tagLoveText'"), R.id.tag_love_text, "field 'tagLoveText'");
        target.linLoveText = finder.castView(finder.findRequiredView(source, R.id.lin_love_text, "field 'linLoveText'"), R.id.lin_love_text, "field 'linLoveText'");
        target.tvInnerword = finder.castView(finder.findRequiredView(source, R.id.tv_innerword, "field 'tvInnerword'"), R.id.tv_innerword, "field 'tvInnerword'");
        target.linInnerWord = finder.castView(finder.findRequiredView(source, R.id.lin_inner_word, "field 'linInnerWord'"), R.id.lin_inner_word, "field 'linInnerWord'");
        target.tvHobby = finder.castView(finder.findRequiredView(source, R.id.tv_hobby, "field 'tvHobby'"), R.id.tv_hobby, "field 'tvHobby'");
        target.linHobby = finder.castView(finder.findRequiredView(source, R.id.lin_hobby, "field 'linHobby'"), R.id.lin_hobby, "field 'linHobby'");
        target.imProfileselfMatch = finder.castView(finder.findRequiredView(source, R.id.im_profileself_match, "field 'imProfileselfMatch'"), R.id.im_profileself_match, "field 'imProfileselfMatch'");
        // videoPlayer is the field bindIndexData checks first, so it also acts as the sign that
        // binding is still live.
        target.videoPlayer = finder.castView(finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'"), R.id.video_player, "field 'videoPlayer'");
        target.tvActivityTime = finder.castView(finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'"), R.id.tv_activity_time, "field 'tvActivityTime'");
        target.tvLikeSum = finder.castView(finder.findRequiredView(source, R.id.tv_like_sum, "field 'tvLikeSum'"), R.id.tv_like_sum, "field 'tvLikeSum'");
        // rela_like is the third view routed to onViewClicked; the three listeners are separate
        // instances that all forward to the same method.
        View view3 = finder.findRequiredView(source, R.id.rela_like, "field 'relaLike' and method 'onViewClicked'");
        target.relaLike = finder.castView(view3, R.id.rela_like, "field 'relaLike'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Some field names differ from their ids: relaLoadingEmpty is id_loading_and_retry,
        // linLoading is id_loading and mSwipeRefreshLayout is swipe. The description string
        // carries the field name, so an error points at the field.
        target.relaLoadingEmpty = finder.castView(finder.findRequiredView(source, R.id.id_loading_and_retry, "field 'relaLoadingEmpty'"), R.id.id_loading_and_retry, "field 'relaLoadingEmpty'");
        target.linLoading = finder.castView(finder.findRequiredView(source, R.id.id_loading, "field 'linLoading'"), R.id.id_loading, "field 'linLoading'");
        target.relaContent = finder.castView(finder.findRequiredView(source, R.id.rela_content, "field 'relaContent'"), R.id.rela_content, "field 'relaContent'");
        target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'mSwipeRefreshLayout'"), R.id.swipe, "field 'mSwipeRefreshLayout'");
        target.tvMeipoTitleText = finder.castView(finder.findRequiredView(source, R.id.tv_meipo_title_text, "field 'tvMeipoTitleText'"), R.id.tv_meipo_title_text, "field 'tvMeipoTitleText'");
        target.tvQaSum = finder.castView(finder.findRequiredView(source, R.id.tv_qa_sum, "field 'tvQaSum'"), R.id.tv_qa_sum, "field 'tvQaSum'");
        target.tvLookQa = finder.castView(finder.findRequiredView(source, R.id.tv_look_qa, "field 'tvLookQa'"), R.id.tv_look_qa, "field 'tvLookQa'");
        // The five text/progress pairs and the five tv_qa_type views are separate numbered fields
        // rather than a list. A sixth row would need a new id, a new fragment field, and a new
        // line both here and in unbind.
        target.tvTypeText1 = finder.castView(finder.findRequiredView(source, R.id.tv_type_text_1, "field 'tvTypeText1'"), R.id.tv_type_text_1, "field 'tvTypeText1'");
        target.tvTypeProgress1 = finder.castView(finder.findRequiredView(source, R.id.tv_type_progress_1, "field 'tvTypeProgress1'"), R.id.tv_type_progress_1, "field 'tvTypeProgress1'");
        target.tvTypeText2 = finder.castView(finder.findRequiredView(source, R.id.tv_type_text_2, "field 'tvTypeText2'"), R.id.tv_type_text_2, "field 'tvTypeText2'");
        target.tvTypeProgress2 = finder.castView(finder.findRequiredView(source, R.id.tv_type_progress_2, "field 'tvTypeProgress2'"), R.id.tv_type_progress_2, "field 'tvTypeProgress2'");
        target.tvTypeText3 = finder.castView(finder.findRequiredView(source, R.id.tv_type_text_3, "field 'tvTypeText3'"), R.id.tv_type_text_3, "field 'tvTypeText3'");
        target.tvTypeProgress3 = finder.castView(finder.findRequiredView(source, R.id.tv_type_progress_3, "field 'tvTypeProgress3'"), R.id.tv_type_progress_3, "field 'tvTypeProgress3'");
        target.tvTypeText4 = finder.castView(finder.findRequiredView(source, R.id.tv_type_text_4, "field 'tvTypeText4'"), R.id.tv_type_text_4, "field 'tvTypeText4'");
        target.tvTypeProgress4 = finder.castView(finder.findRequiredView(source, R.id.tv_type_progress_4, "field 'tvTypeProgress4'"), R.id.tv_type_progress_4, "field 'tvTypeProgress4'");
        target.tvTypeText5 = finder.castView(finder.findRequiredView(source, R.id.tv_type_text_5, "field 'tvTypeText5'"), R.id.tv_type_text_5, "field 'tvTypeText5'");
        target.tvTypeProgress5 = finder.castView(finder.findRequiredView(source, R.id.tv_type_progress_5, "field 'tvTypeProgress5'"), R.id.tv_type_progress_5, "field 'tvTypeProgress5'");
        target.relaQa = finder.castView(finder.findRequiredView(source, R.id.rela_qa, "field 'relaQa'"), R.id.rela_qa, "field 'relaQa'");
        target.tvQaType1 = finder.castView(finder.findRequiredView(source, R.id.tv_qa_type_1, "field 'tvQaType1'"), R.id.tv_qa_type_1, "field 'tvQaType1'");
        target.tvQaType2 = finder.castView(finder.findRequiredView(source, R.id.tv_qa_type_2, "field 'tvQaType2'"), R.id.tv_qa_type_2, "field 'tvQaType2'");
        target.tvQaType3 = finder.castView(finder.findRequiredView(source, R.id.tv_qa_type_3, "field 'tvQaType3'"), R.id.tv_qa_type_3, "field 'tvQaType3'");
        target.tvQaType4 = finder.castView(finder.findRequiredView(source, R.id.tv_qa_type_4, "field 'tvQaType4'"), R.id.tv_qa_type_4, "field 'tvQaType4'");
        target.tvQaType5 = finder.castView(finder.findRequiredView(source, R.id.tv_qa_type_5, "field 'tvQaType5'"), R.id.tv_qa_type_5, "field 'tvQaType5'");
        target.linQaContent = finder.castView(finder.findRequiredView(source, R.id.lin_qa_content, "field 'linQaContent'"), R.id.lin_qa_content, "field 'linQaContent'");
        target.imIcon = finder.castView(finder.findRequiredView(source, R.id.im_icon, "field 'imIcon'"), R.id.im_icon, "field 'imIcon'");
        target.tvText = finder.castView(finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
        target.imLikeBg = finder.castView(finder.findRequiredView(source, R.id.im_like_bg, "field 'imLikeBg'"), R.id.im_like_bg, "field 'imLikeBg'");
        target.relaDataContent = finder.castView(finder.findRequiredView(source, R.id.rela_data_content, "field 'relaDataContent'"), R.id.rela_data_content, "field 'relaDataContent'");
        // relaButton is the last lookup. Together with relaBg and relaDataContent it is handed to
        // IndexHomeActity.startIndexHome when the fragment's root view is clicked.
        target.relaButton = finder.castView(finder.findRequiredView(source, R.id.rela_button, "field 'relaButton'"), R.id.rela_button, "field 'relaButton'");
    }

    /**
     * Reached from IndexFragment.onDestroyView through ButterKnife.unbind, so the fragment stops
     * holding views once its hierarchy is destroyed. The click listeners set in bind stay attached
     * to their views and still reference the fragment. Fragment code that runs afterwards
     * therefore sees null fields.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind and every field assigned there is cleared here. A field added to
        // bind without a matching line here would keep its view referenced after unbind.
        target.imBack = null;
        target.tvLeftText = null;
        target.tvTitle = null;
        target.tvRightText = null;
        target.imRightButton = null;
        target.imHead = null;
        target.linPlay = null;
        target.relaBg = null;
        target.tvNick = null;
        target.tvLocation = null;
        target.tvTuijiText = null;
        target.imUserHead = null;
        target.tvUserNick = null;
        target.tvJob = null;
        target.linUser = null;
        target.btnCallMp = null;
        target.tvReason = null;
        target.linMeipo = null;
        target.tvPhotoText = null;
        target.rvPhoto = null;
        target.linPhoto = null;
        target.tagBaseData = null;
        target.linBasicInfo = null;
        target.tagLoveText = null;
        target.linLoveText = null;
        target.tvInnerword = null;
        target.linInnerWord = null;
        target.tvHobby = null;
        target.linHobby = null;
        target.imProfileselfMatch = null;
        target.videoPlayer = null;
        target.tvActivityTime = null;
        target.tvLikeSum = null;
        target.relaLike = null;
        target.relaLoadingEmpty = null;
        target.linLoading = null;
        target.relaContent = null;
        target.mSwipeRefreshLayout = null;
        target.tvMeipoTitleText = null;
        target.tvQaSum = null;
        target.tvLookQa = null;
        target.tvTypeText1 = null;
        target.tvTypeProgress1 = null;
        target.tvTypeText2 = null;
        target.tvTypeProgress2 = null;
        target.tvTypeText3 = null;
        target.tvTypeProgress3 = null;
        target.tvTypeText4 = null;
        target.tvTypeProgress4 = null;
        target.tvTypeText5 = null;
        target.tvTypeProgress5 = null;
        target.relaQa = null;
        target.tvQaType1 = null;
        target.tvQaType2 = null;
        target.tvQaType3 = null;
        target.tvQaType4 = null;
        target.tvQaType5 = null;
        target.linQaContent = null;
        target.imIcon = null;
        target.tvText = null;
        target.imLikeBg = null;
        target.relaDataContent = null;
        target.relaButton = null;
    }
}
