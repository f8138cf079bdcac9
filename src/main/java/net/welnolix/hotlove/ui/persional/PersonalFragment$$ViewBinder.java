/*
 * Binds every view that PersonalFragment uses from its inflated layout into the fragment's fields,
 * looking each one up by id through the finder and casting it to the field's declared type. The
 * clickable views get a debouncing listener that forwards to the fragment's single onViewClicked
 * method. bind has to run before the fragment touches any of these fields. unbind sets each field
 * that bind assigned back to null, and the fragment relies on that to tell when its view has been
 * destroyed.
 */
package net.welnolix.hotlove.ui.persional;

import android.view.View;

import net.welnolix.hotlove.R;

/**
 * The type bound lets this binder fill the fields of PersonalFragment or of any subclass of it.
 */
public class PersonalFragment$$ViewBinder<T extends net.welnolix.hotlove.ui.persional.PersonalFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reassigned before every lookup, so each setOnClickListener call goes
   * to the view that was found just before it. Here source is the fragment's root view, passed in
   * from ButterKnife.bind(this, rootView).
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from source, and the quoted text
    // names the field, and any method, in that error. Because of this, a layout change that drops
    // an id shows up as soon as the fragment is created.
    view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar' and method 'onViewClicked'");
    // castView returns the type of the field it is assigned to, so a layout element of a different
    // class fails here rather than later.
    target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
    // ButterKnife's debouncing listener ignores a click while an earlier click from any such
    // listener is still waiting to be re-enabled on the main thread. Rapid double taps therefore
    // reach onViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Every listener in this method calls the same onViewClicked, and that method branches on
        // the id of the clicked view. A newly bound clickable id therefore also needs a case
        // there.
        target.onViewClicked(p0);
      }
    });
    // Views used only for display get a field and no listener. The fragment just writes text or
    // visibility into them.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_prefect_progress, "field 'tvPrefectProgress'");
    target.tvPrefectProgress = finder.castView(view, R.id.tv_prefect_progress, "field 'tvPrefectProgress'");
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.rela_head, "field 'relaHead' and method 'onViewClicked'");
    target.relaHead = finder.castView(view, R.id.rela_head, "field 'relaHead'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_perfect_info, "field 'btnPerfectInfo' and method 'onViewClicked'");
    target.btnPerfectInfo = finder.castView(view, R.id.btn_perfect_info, "field 'btnPerfectInfo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_video, "field 'btnUserVideo' and method 'onViewClicked'");
    target.btnUserVideo = finder.castView(view, R.id.btn_user_video, "field 'btnUserVideo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_meipo, "field 'btnSwitchMeipo' and method 'onViewClicked'");
    target.btnSwitchMeipo = finder.castView(view, R.id.btn_switch_meipo, "field 'btnSwitchMeipo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Each count label is bound apart from the layout that surrounds it, and only that layout
    // takes clicks. A tap on the number still reaches the handler through its parent.
    view = finder.findRequiredView(source, R.id.tv_like_persional, "field 'tvLikePersional'");
    target.tvLikePersional = finder.castView(view, R.id.tv_like_persional, "field 'tvLikePersional'");
    view = finder.findRequiredView(source, R.id.lin_like_persional, "field 'linLikePersional' and method 'onViewClicked'");
    target.linLikePersional = finder.castView(view, R.id.lin_like_persional, "field 'linLikePersional'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_likeme_persional, "field 'tvLikemePersional'");
    target.tvLikemePersional = finder.castView(view, R.id.tv_likeme_persional, "field 'tvLikemePersional'");
    view = finder.findRequiredView(source, R.id.lin_likeme_persional, "field 'linLikemePersional' and method 'onViewClicked'");
    target.linLikemePersional = finder.castView(view, R.id.lin_likeme_persional, "field 'linLikemePersional'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvAllLikeSum shows the mutual-like count. Its clickable container is relaAlllike, bound
    // below.
    view = finder.findRequiredView(source, R.id.tv_all_like_sum, "field 'tvAllLikeSum'");
    target.tvAllLikeSum = finder.castView(view, R.id.tv_all_like_sum, "field 'tvAllLikeSum'");
    view = finder.findRequiredView(source, R.id.rela_qa, "field 'relaQa' and method 'onViewClicked'");
    target.relaQa = finder.castView(view, R.id.rela_qa, "field 'relaQa'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The fragment declares relaAlllike as a LinearLayout, so the layout element with this id must
    // be a LinearLayout or a subclass, whatever the name suggests.
    view = finder.findRequiredView(source, R.id.rela_alllike, "field 'relaAlllike' and method 'onViewClicked'");
    target.relaAlllike = finder.castView(view, R.id.rela_alllike, "field 'relaAlllike'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_my_meipo, "field 'relaMyMeipo' and method 'onViewClicked'");
    target.relaMyMeipo = finder.castView(view, R.id.rela_my_meipo, "field 'relaMyMeipo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_care_meipo, "field 'relaCareMeipo' and method 'onViewClicked'");
    target.relaCareMeipo = finder.castView(view, R.id.rela_care_meipo, "field 'relaCareMeipo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_my_baomeitang, "field 'relaMyBaomeitang' and method 'onViewClicked'");
    target.relaMyBaomeitang = finder.castView(view, R.id.rela_my_baomeitang, "field 'relaMyBaomeitang'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_feedbook, "field 'relaFeedbook' and method 'onViewClicked'");
    target.relaFeedbook = finder.castView(view, R.id.rela_feedbook, "field 'relaFeedbook'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvVersionState only shows the version label. The clickable row around it is relaVersion.
    view = finder.findRequiredView(source, R.id.tv_version_state, "field 'tvVersionState'");
    target.tvVersionState = finder.castView(view, R.id.tv_version_state, "field 'tvVersionState'");
    view = finder.findRequiredView(source, R.id.rela_version, "field 'relaVersion' and method 'onViewClicked'");
    target.relaVersion = finder.castView(view, R.id.rela_version, "field 'relaVersion'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_setting, "field 'relaSetting' and method 'onViewClicked'");
    target.relaSetting = finder.castView(view, R.id.rela_setting, "field 'relaSetting'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // lin_head_top is bound last among the clickable rows. The fragment maps it to its own
    // analytics event, separate from rela_head.
    view = finder.findRequiredView(source, R.id.lin_head_top, "field 'linHeadTop' and method 'onViewClicked'");
    target.linHeadTop = finder.castView(view, R.id.lin_head_top, "field 'linHeadTop'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The fragment updates tvMeipoNick only when the loaded data has a matcher.
    view = finder.findRequiredView(source, R.id.tv_meipo_nick, "field 'tvMeipoNick'");
    target.tvMeipoNick = finder.castView(view, R.id.tv_meipo_nick, "field 'tvMeipoNick'");
    // The pull-to-refresh container is bound without a listener here. The fragment attaches its
    // refresh listener itself in onCreateView.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_qa_sum, "field 'tvQaSum'");
    target.tvQaSum = finder.castView(view, R.id.tv_qa_sum, "field 'tvQaSum'");
    view = finder.findRequiredView(source, R.id.lin_state_bar, "field 'linStateBar'");
    target.linStateBar = finder.castView(view, R.id.lin_state_bar, "field 'linStateBar'");
    // tvFundMeip is a TextView that takes clicks. The fragment sets its visibility and text from
    // the loaded data's type.
    view = finder.findRequiredView(source, R.id.tv_fundMeip, "field 'tvFundMeip' and method 'onViewClicked'");
    target.tvFundMeip = finder.castView(view, R.id.tv_fundMeip, "field 'tvFundMeip'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The four image markers below have no listeners. The fragment toggles their visibility from
    // SettingFlags and the loaded role.
    view = finder.findRequiredView(source, R.id.im_switch_new_message, "field 'imSwitchNewMessage'");
    target.imSwitchNewMessage = finder.castView(view, R.id.im_switch_new_message, "field 'imSwitchNewMessage'");
    view = finder.findRequiredView(source, R.id.im_core_redmark, "field 'imCoreRedmark'");
    target.imCoreRedmark = finder.castView(view, R.id.im_core_redmark, "field 'imCoreRedmark'");
    view = finder.findRequiredView(source, R.id.im_new_message, "field 'imNewMessage'");
    target.imNewMessage = finder.castView(view, R.id.im_new_message, "field 'imNewMessage'");
    view = finder.findRequiredView(source, R.id.im_all_like_message, "field 'imAllLikeMessage'");
    target.imAllLikeMessage = finder.castView(view, R.id.im_all_like_message, "field 'imAllLikeMessage'");
  }

  /**
   * unbind clears exactly the fields that bind assigned. After it runs, any view field the
   * fragment reads is null.
   */
  @Override public void unbind(T target) {
    // tvStateBar is the field the fragment's network callback checks for null to detect a
    // destroyed view. It must stay cleared here.
    target.tvStateBar = null;
    target.tvNick = null;
    target.tvPrefectProgress = null;
    target.imHead = null;
    target.relaHead = null;
    target.btnPerfectInfo = null;
    target.btnUserVideo = null;
    target.btnSwitchMeipo = null;
    target.tvLikePersional = null;
    target.linLikePersional = null;
    target.tvLikemePersional = null;
    target.linLikemePersional = null;
    target.tvAllLikeSum = null;
    target.relaQa = null;
    target.relaAlllike = null;
    target.relaMyMeipo = null;
    target.relaCareMeipo = null;
    target.relaMyBaomeitang = null;
    target.relaFeedbook = null;
    target.tvVersionState = null;
    target.relaVersion = null;
    target.relaSetting = null;
    target.linHeadTop = null;
    target.tvMeipoNick = null;
    target.swipe = null;
    target.tvQaSum = null;
    target.linStateBar = null;
    target.tvFundMeip = null;
    target.imSwitchNewMessage = null;
    target.imCoreRedmark = null;
    target.imNewMessage = null;
    target.imAllLikeMessage = null;
  }
}
