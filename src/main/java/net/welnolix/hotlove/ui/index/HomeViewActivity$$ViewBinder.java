/*
 * Connects a HomeViewActivity instance to the views of its inflated layout. bind looks up each
 * layout id in turn, casts the view to the field's declared type and stores it in the activity's
 * package-visible field. For the fourteen tappable ids it also attaches a click listener that
 * forwards to onViewClicked. It then gathers three groups of five views into lists, which the
 * activity walks by index when it fills the QA section. unbind later clears every reference that
 * bind set, so bind has to run before the activity touches any of these fields.
 */
package net.welnolix.hotlove.ui.index;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.flowlayout.HlTagFlowLayout;
import net.welnolix.hotlovesdk.views.video.SampleVideo;

/**
 * The type bound T lets one binder fill any subclass of the abstract HomeViewActivity. It writes
 * the fields directly, which works because they are package-private and this class shares their
 * package.
 */
public class HomeViewActivity$$ViewBinder<T extends HomeViewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If an id is missing from the inflated layout, bind stops at
     * that id with an exception whose message includes the quoted description string, and the
     * fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. After each step it holds the raw View
        // just found, which the click wiring below uses whatever the field's narrower type is.
        View view;
        // The description string only feeds error messages. It names the field, and for clickable
        // ids the handler too, so a missing view can be traced back to its declaration.
        view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
        // castView converts the found View to the field's declared type, here an ImageView. A
        // layout that puts a different widget under im_head fails at this point with an error
        // naming the field, instead of failing later at first use.
        target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
        view = finder.findRequiredView(source, R.id.lin_play, "field 'linPlay'");
        target.linPlay = finder.castView(view, R.id.lin_play, "field 'linPlay'");
        view = finder.findRequiredView(source, R.id.rela_bg, "field 'relaBg'");
        target.relaBg = finder.castView(view, R.id.rela_bg, "field 'relaBg'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
        target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.tv_tuiji_text, "field 'tvTuijiText'");
        target.tvTuijiText = finder.castView(view, R.id.tv_tuiji_text, "field 'tvTuijiText'");
        // im_user_head is both a field and a click source, so its description also mentions
        // onViewClicked. The field is stored before the listener is attached.
        view = finder.findRequiredView(source, R.id.im_user_head, "field 'imUserHead' and method 'onViewClicked'");
        target.imUserHead = finder.castView(view, R.id.im_user_head, "field 'imUserHead'");
        // DebouncingOnClickListener ignores a tap that arrives while another debounced tap is
        // still pending in the same main-loop pass. A quick double tap therefore reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every forwarded tap lands in the single onViewClicked, which tells the sources
                // apart by view.getId(). The view passed in is the one that was tapped.
                target.onViewClicked(v);
            }
        });
        // tv_user_nick, im_user_head and lin_user share one branch in onViewClicked, so all three
        // open the same matchmaker page.
        view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tvUserNick' and method 'onViewClicked'");
        target.tvUserNick = finder.castView(view, R.id.tv_user_nick, "field 'tvUserNick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
        target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
        view = finder.findRequiredView(source, R.id.lin_user, "field 'linUser' and method 'onViewClicked'");
        target.linUser = finder.castView(view, R.id.lin_user, "field 'linUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The btn_call_mp branch needs homeData loaded. A tap before the profile response arrives
        // only records the analytics event.
        view = finder.findRequiredView(source, R.id.btn_call_mp, "field 'btnCallMp' and method 'onViewClicked'");
        target.btnCallMp = finder.castView(view, R.id.btn_call_mp, "field 'btnCallMp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = finder.findRequiredView(source, R.id.tv_photo_text, "field 'tvPhotoText'");
        target.tvPhotoText = finder.castView(view, R.id.tv_photo_text, "field 'tvPhotoText'");
        view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'");
        target.rvPhoto = finder.castView(view, R.id.rv_photo, "field 'rvPhoto'");
        view = finder.findRequiredView(source, R.id.lin_photo, "field 'linPhoto'");
        target.linPhoto = finder.castView(view, R.id.lin_photo, "field 'linPhoto'");
        view = finder.findRequiredView(source, R.id.tag_base_data, "field 'tagBaseData'");
        target.tagBaseData = finder.castView(view, R.id.tag_base_data, "field 'tagBaseData'");
        view = finder.findRequiredView(source, R.id.tag_love_text, "field 'tagLoveText'");
        target.tagLoveText = finder.castView(view, R.id.tag_love_text, "field 'tagLoveText'");
        view = finder.findRequiredView(source, R.id.tv_innerword, "field 'tvInnerword'");
        target.tvInnerword = finder.castView(view, R.id.tv_innerword, "field 'tvInnerword'");
        view = finder.findRequiredView(source, R.id.tv_hobby, "field 'tvHobby'");
        target.tvHobby = finder.castView(view, R.id.tv_hobby, "field 'tvHobby'");
        view = finder.findRequiredView(source, R.id.nested_scrollview, "field 'nestedScrollview'");
        target.nestedScrollview = finder.castView(view, R.id.nested_scrollview, "field 'nestedScrollview'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // castView checks the widget against the field's declared ImageView type, so the widget
        // under lin_menu must be an ImageView. initViews swaps its image according to pageType.
        view = finder.findRequiredView(source, R.id.lin_menu, "field 'linMenu' and method 'onViewClicked'");
        target.linMenu = finder.castView(view, R.id.lin_menu, "field 'linMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lin_share is also bound as an ImageView. Its branch shares the profile only once
        // homeData has arrived.
        view = finder.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
        target.linShare = finder.castView(view, R.id.lin_share, "field 'linShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
        target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
        // view_line is stored with no cast because its field is declared as plain View, so any
        // widget type is accepted.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
        target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
        // The field name realBottomUi differs from the id rela_bottom_ui. Only the id decides
        // which view is found, so renaming either side means checking the other.
        view = finder.findRequiredView(source, R.id.rela_bottom_ui, "field 'realBottomUi'");
        target.realBottomUi = finder.castView(view, R.id.rela_bottom_ui, "field 'realBottomUi'");
        // Through onViewClicked, the two change buttons call the subclass's onSwitchTab with 1 and
        // 2 respectively.
        view = finder.findRequiredView(source, R.id.im_bottom_left_change, "field 'imBottomLeftChange' and method 'onViewClicked'");
        target.imBottomLeftChange = finder.castView(view, R.id.im_bottom_left_change, "field 'imBottomLeftChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_bottom_right_change, "field 'imBottomRightChange' and method 'onViewClicked'");
        target.imBottomRightChange = finder.castView(view, R.id.im_bottom_right_change, "field 'imBottomRightChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_change, "field 'linChange'");
        target.linChange = finder.castView(view, R.id.lin_change, "field 'linChange'");
        // The two persional buttons toggle a like and open a chat. Both need homeData.
        view = finder.findRequiredView(source, R.id.im_bottom_left_persional, "field 'imBottomLeftPersional' and method 'onViewClicked'");
        target.imBottomLeftPersional = finder.castView(view, R.id.im_bottom_left_persional, "field 'imBottomLeftPersional'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.im_bottom_right_persional, "field 'imBottomRightPersional' and method 'onViewClicked'");
        target.imBottomRightPersional = finder.castView(view, R.id.im_bottom_right_persional, "field 'imBottomRightPersional'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_persional, "field 'linPersional'");
        target.linPersional = finder.castView(view, R.id.lin_persional, "field 'linPersional'");
        view = finder.findRequiredView(source, R.id.lin_meipo, "field 'linMeipo'");
        target.linMeipo = finder.castView(view, R.id.lin_meipo, "field 'linMeipo'");
        view = finder.findRequiredView(source, R.id.lin_basic_info, "field 'linBasicInfo'");
        target.linBasicInfo = finder.castView(view, R.id.lin_basic_info, "field 'linBasicInfo'");
        view = finder.findRequiredView(source, R.id.lin_love_text, "field 'linLoveText'");
        target.linLoveText = finder.castView(view, R.id.lin_love_text, "field 'linLoveText'");
        view = finder.findRequiredView(source, R.id.lin_inner_word, "field 'linInnerWord'");
        target.linInnerWord = finder.castView(view, R.id.lin_inner_word, "field 'linInnerWord'");
        view = finder.findRequiredView(source, R.id.lin_hobby, "field 'linHobby'");
        target.linHobby = finder.castView(view, R.id.lin_hobby, "field 'linHobby'");
        // btn_write_meipo_talk and btn_meipo_chat are forwarded like the others. onViewClicked has
        // no case for their ids, so a tap on them records only the click analytics event.
        view = finder.findRequiredView(source, R.id.btn_write_meipo_talk, "field 'btnWriteMeipoTalk' and method 'onViewClicked'");
        target.btnWriteMeipoTalk = finder.castView(view, R.id.btn_write_meipo_talk, "field 'btnWriteMeipoTalk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_meipo_chat, "field 'btnMeipoChat' and method 'onViewClicked'");
        target.btnMeipoChat = finder.castView(view, R.id.btn_meipo_chat, "field 'btnMeipoChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rela_bottom_meipo_ui, "field 'relaBottomMeipoUi'");
        target.relaBottomMeipoUi = finder.castView(view, R.id.rela_bottom_meipo_ui, "field 'relaBottomMeipoUi'");
        view = finder.findRequiredView(source, R.id.im_profileself_match, "field 'imProfileselfMatch'");
        target.imProfileselfMatch = finder.castView(view, R.id.im_profileself_match, "field 'imProfileselfMatch'");
        // im_bottom_back opens a chat with the profile's own account, the same target as the right
        // persional button.
        view = finder.findRequiredView(source, R.id.im_bottom_back, "field 'imBottomBack' and method 'onViewClicked'");
        target.imBottomBack = finder.castView(view, R.id.im_bottom_back, "field 'imBottomBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // videoPlayer is typed as the SDK's SampleVideo, so the layout must use that widget or a
        // subclass of it.
        view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
        target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
        view = finder.findRequiredView(source, R.id.tv_qa_sum, "field 'tvQaSum'");
        target.tvQaSum = finder.castView(view, R.id.tv_qa_sum, "field 'tvQaSum'");
        view = finder.findRequiredView(source, R.id.tv_look_qa, "field 'tvLookQa' and method 'onViewClicked'");
        target.tvLookQa = finder.castView(view, R.id.tv_look_qa, "field 'tvLookQa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_qa_content, "field 'linQaContent'");
        target.linQaContent = finder.castView(view, R.id.lin_qa_content, "field 'linQaContent'");
        // Each tv_type_text_n and tv_type_progress_n view is bound again below into a list. The
        // same view object then sits both in a single field and in a list slot.
        view = finder.findRequiredView(source, R.id.tv_type_text_1, "field 'tvTypeText1'");
        target.tvTypeText1 = finder.castView(view, R.id.tv_type_text_1, "field 'tvTypeText1'");
        view = finder.findRequiredView(source, R.id.tv_type_progress_1, "field 'tvTypeProgress1'");
        target.tvTypeProgress1 = finder.castView(view, R.id.tv_type_progress_1, "field 'tvTypeProgress1'");
        view = finder.findRequiredView(source, R.id.tv_type_text_2, "field 'tvTypeText2'");
        target.tvTypeText2 = finder.castView(view, R.id.tv_type_text_2, "field 'tvTypeText2'");
        view = finder.findRequiredView(source, R.id.tv_type_progress_2, "field 'tvTypeProgress2'");
        target.tvTypeProgress2 = finder.castView(view, R.id.tv_type_progress_2, "field 'tvTypeProgress2'");
        view = finder.findRequiredView(source, R.id.tv_type_text_3, "field 'tvTypeText3'");
        target.tvTypeText3 = finder.castView(view, R.id.tv_type_text_3, "field 'tvTypeText3'");
        view = finder.findRequiredView(source, R.id.tv_type_progress_3, "field 'tvTypeProgress3'");
        target.tvTypeProgress3 = finder.castView(view, R.id.tv_type_progress_3, "field 'tvTypeProgress3'");
        view = finder.findRequiredView(source, R.id.tv_type_text_4, "field 'tvTypeText4'");
        target.tvTypeText4 = finder.castView(view, R.id.tv_type_text_4, "field 'tvTypeText4'");
        view = finder.findRequiredView(source, R.id.tv_type_progress_4, "field 'tvTypeProgress4'");
        target.tvTypeProgress4 = finder.castView(view, R.id.tv_type_progress_4, "field 'tvTypeProgress4'");
        view = finder.findRequiredView(source, R.id.tv_type_text_5, "field 'tvTypeText5'");
        target.tvTypeText5 = finder.castView(view, R.id.tv_type_text_5, "field 'tvTypeText5'");
        view = finder.findRequiredView(source, R.id.tv_type_progress_5, "field 'tvTypeProgress5'");
        target.tvTypeProgress5 = finder.castView(view, R.id.tv_type_progress_5, "field 'tvTypeProgress5'");
        view = finder.findRequiredView(source, R.id.rela_qa, "field 'relaQa'");
        target.relaQa = finder.castView(view, R.id.rela_qa, "field 'relaQa'");
        view = finder.findRequiredView(source, R.id.tv_qa_type_1, "field 'tvQaType1'");
        target.tvQaType1 = finder.castView(view, R.id.tv_qa_type_1, "field 'tvQaType1'");
        view = finder.findRequiredView(source, R.id.tv_qa_type_2, "field 'tvQaType2'");
        target.tvQaType2 = finder.castView(view, R.id.tv_qa_type_2, "field 'tvQaType2'");
        view = finder.findRequiredView(source, R.id.tv_qa_type_3, "field 'tvQaType3'");
        target.tvQaType3 = finder.castView(view, R.id.tv_qa_type_3, "field 'tvQaType3'");
        view = finder.findRequiredView(source, R.id.tv_qa_type_4, "field 'tvQaType4'");
        target.tvQaType4 = finder.castView(view, R.id.tv_qa_type_4, "field 'tvQaType4'");
        view = finder.findRequiredView(source, R.id.tv_qa_type_5, "field 'tvQaType5'");
        target.tvQaType5 = finder.castView(view, R.id.tv_qa_type_5, "field 'tvQaType5'");
        view = finder.findRequiredView(source, R.id.tv_meipo_title_text, "field 'tvMeipoTitleText'");
        target.tvMeipoTitleText = finder.castView(view, R.id.tv_meipo_title_text, "field 'tvMeipoTitleText'");
        view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tvActivityTime'");
        target.tvActivityTime = finder.castView(view, R.id.tv_activity_time, "field 'tvActivityTime'");
        // The field relaLoadingEmpty is bound to id_loading_and_retry. The name and id differ, and
        // only the id matters for the lookup.
        view = finder.findRequiredView(source, R.id.id_loading_and_retry, "field 'relaLoadingEmpty'");
        target.relaLoadingEmpty = finder.castView(view, R.id.id_loading_and_retry, "field 'relaLoadingEmpty'");
        view = finder.findRequiredView(source, R.id.im_icon, "field 'imIcon'");
        target.imIcon = finder.castView(view, R.id.im_icon, "field 'imIcon'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.rela_data_content, "field 'relaDataContent'");
        target.relaDataContent = finder.castView(view, R.id.rela_data_content, "field 'relaDataContent'");
        // listOf keeps the argument order, so list index i holds the view whose suffix is i + 1.
        // loadQaData writes row i of the server result into index i of this list and of the two
        // lists below, so all three must keep the same order. Each entry is looked up again by id,
        // which yields the same views already stored in tvTypeText1 to tvTypeText5.
        target.mTextViewlist = finder.listOf(
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_text_1, "field 'mTextViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_text_2, "field 'mTextViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_text_3, "field 'mTextViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_text_4, "field 'mTextViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_text_5, "field 'mTextViewlist'"));
        // These are the bars whose heights updateProgressBar sets. Index i pairs with index i of
        // mTextViewlist.
        target.mProgressViewlist = finder.listOf(
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_progress_1, "field 'mProgressViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_progress_2, "field 'mProgressViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_progress_3, "field 'mProgressViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_progress_4, "field 'mProgressViewlist'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_type_progress_5, "field 'mProgressViewlist'"));
        // These are the labels for each QA type, filled from the typeName of the matching result
        // row.
        target.mQaTypeList = finder.listOf(
                finder.<android.widget.TextView>findRequiredView(source, R.id.tv_qa_type_1, "field 'mQaTypeList'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_qa_type_2, "field 'mQaTypeList'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_qa_type_3, "field 'mQaTypeList'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_qa_type_4, "field 'mQaTypeList'")
                ,finder.<android.widget.TextView>findRequiredView(source, R.id.tv_qa_type_5, "field 'mQaTypeList'"));
    }

    /**
     * Clears the references set by bind, field by field and in the same order, so the views are no
     * longer reachable through the activity. Any of these fields read after this returns null, so
     * code that runs later must not touch them.
     */
    @Override
    public void unbind(T target) {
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
        target.tvPhotoText = null;
        target.rvPhoto = null;
        target.linPhoto = null;
        target.tagBaseData = null;
        target.tagLoveText = null;
        target.tvInnerword = null;
        target.tvHobby = null;
        target.nestedScrollview = null;
        target.tvTitle = null;
        target.linMenu = null;
        target.linShare = null;
        target.tvEdit = null;
        target.viewLine = null;
        target.relaTitle = null;
        target.realBottomUi = null;
        target.imBottomLeftChange = null;
        target.imBottomRightChange = null;
        target.linChange = null;
        target.imBottomLeftPersional = null;
        target.imBottomRightPersional = null;
        target.linPersional = null;
        target.linMeipo = null;
        target.linBasicInfo = null;
        target.linLoveText = null;
        target.linInnerWord = null;
        target.linHobby = null;
        target.btnWriteMeipoTalk = null;
        target.btnMeipoChat = null;
        target.relaBottomMeipoUi = null;
        target.imProfileselfMatch = null;
        target.imBottomBack = null;
        target.videoPlayer = null;
        target.tvQaSum = null;
        target.tvLookQa = null;
        target.linQaContent = null;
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
        target.tvMeipoTitleText = null;
        target.tvActivityTime = null;
        target.relaLoadingEmpty = null;
        target.imIcon = null;
        target.tvText = null;
        target.relaDataContent = null;
        // The lists are dropped as whole objects. The views inside them are the same ones cleared
        // one by one above.
        target.mTextViewlist = null;
        target.mProgressViewlist = null;
        target.mQaTypeList = null;
    }
}
