/*
 * Connects the personal-center fragment's view fields to views looked up by id in the source
 * object, and sends clicks on fifteen of them to the single target.onViewClicked handler. bind
 * fills all twenty-seven fields in one pass, and unbind sets the same twenty-seven back to null.
 * The fragment runs these through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView. Its loadPersonalData checks tvStateBar for null to tell whether unbind has
 * already run.
 */
package net.welnolix.hotlove.meipo.personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

/**
 * The bound T extends MeipoPersonalFragment lets one binder serve the fragment or any subclass,
 * since every field and onViewClicked are reached through that type.
 */
public class MeipoPersonalFragment$$ViewBinder<T extends MeipoPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * bind finds each view in source through finder, casts it to the field's type and stores it on
   * target. A missing id or a view of the wrong type stops binding with an exception whose message
   * includes the quoted description string.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each view that also gets a click listener, because the listener is set on
    // the found view after the field has been assigned.
    View view;
    // The description names both the field and the method, so an error message shows which binding
    // needed this id.
    view = finder.findRequiredView(source, R.id.tv_state_bar, "field 'tvStateBar' and method 'onViewClicked'");
    target.tvStateBar = finder.castView(view, R.id.tv_state_bar, "field 'tvStateBar'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, and onViewClicked tells the sources apart by
        // view id. Making another view clickable here therefore also needs a matching case there.
        target.onViewClicked(v);
      }
    });
    // Views that only display data are found and cast in one expression and get no listener.
    target.tvNick = finder.castView(finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
    target.tvPrefectProgress = finder.castView(finder.findRequiredView(source, R.id.tv_prefect_progress, "field 'tvPrefectProgress'"), R.id.tv_prefect_progress, "field 'tvPrefectProgress'");
    target.imHead = finder.castView(finder.findRequiredView(source, R.id.im_head, "field 'imHead'"), R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.rela_head, "field 'relaHead' and method 'onViewClicked'");
    target.relaHead = finder.castView(view, R.id.rela_head, "field 'relaHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_switch_meipo, "field 'btnSwitchMeipo' and method 'onViewClicked'");
    target.btnSwitchMeipo = finder.castView(view, R.id.btn_switch_meipo, "field 'btnSwitchMeipo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_head_top, "field 'linHeadTop' and method 'onViewClicked'");
    target.linHeadTop = finder.castView(view, R.id.lin_head_top, "field 'linHeadTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_feedbook, "field 'relaFeedbook' and method 'onViewClicked'");
    target.relaFeedbook = finder.castView(view, R.id.rela_feedbook, "field 'relaFeedbook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_new_make, "field 'relaNewMake' and method 'onViewClicked'");
    target.relaNewMake = finder.castView(view, R.id.rela_new_make, "field 'relaNewMake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvVersionState only displays text. The clickable row around it is relaVersion, which is
    // bound next.
    target.tvVersionState = finder.castView(finder.findRequiredView(source, R.id.tv_version_state, "field 'tvVersionState'"), R.id.tv_version_state, "field 'tvVersionState'");
    view = finder.findRequiredView(source, R.id.rela_version, "field 'relaVersion' and method 'onViewClicked'");
    target.relaVersion = finder.castView(view, R.id.rela_version, "field 'relaVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_setting, "field 'relaSetting' and method 'onViewClicked'");
    target.relaSetting = finder.castView(view, R.id.rela_setting, "field 'relaSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // swipe is bound as a plain field. The fragment attaches its own refresh listener after bind
    // returns.
    target.swipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.im_edit_personal, "field 'imEditPersonal' and method 'onViewClicked'");
    target.imEditPersonal = finder.castView(view, R.id.im_edit_personal, "field 'imEditPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_Profit, "field 'linProfit' and method 'onViewClicked'");
    target.linProfit = finder.castView(view, R.id.lin_Profit, "field 'linProfit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_love_sucess, "field 'linLoveSucess' and method 'onViewClicked'");
    target.linLoveSucess = finder.castView(view, R.id.lin_love_sucess, "field 'linLoveSucess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_fans, "field 'linFans' and method 'onViewClicked'");
    target.linFans = finder.castView(view, R.id.lin_fans, "field 'linFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.line_sigen_group, "field 'lineSigenGroup' and method 'onViewClicked'");
    target.lineSigenGroup = finder.castView(view, R.id.line_sigen_group, "field 'lineSigenGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.line_meipo_fried, "field 'lineMeipoFried' and method 'onViewClicked'");
    target.lineMeipoFried = finder.castView(view, R.id.line_meipo_fried, "field 'lineMeipoFried'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProfitSum = finder.castView(finder.findRequiredView(source, R.id.tv_profit_sum, "field 'tvProfitSum'"), R.id.tv_profit_sum, "field 'tvProfitSum'");
    target.tvLoveSucessSum = finder.castView(finder.findRequiredView(source, R.id.tv_love_sucess_sum, "field 'tvLoveSucessSum'"), R.id.tv_love_sucess_sum, "field 'tvLoveSucessSum'");
    target.tvFansSum = finder.castView(finder.findRequiredView(source, R.id.tv_fans_sum, "field 'tvFansSum'"), R.id.tv_fans_sum, "field 'tvFansSum'");
    view = finder.findRequiredView(source, R.id.im_makemoney, "field 'imMakeMoney' and method 'onViewClicked'");
    target.imMakeMoney = finder.castView(view, R.id.im_makemoney, "field 'imMakeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four new-message dot images get no click handling. The fragment only toggles their
    // visibility from stored flags.
    target.imProfitSumNewMessage = finder.castView(finder.findRequiredView(source, R.id.im_profit_sum_new_message, "field 'imProfitSumNewMessage'"), R.id.im_profit_sum_new_message, "field 'imProfitSumNewMessage'");
    target.imLoveSucessSumNewMessage = finder.castView(finder.findRequiredView(source, R.id.im_love_sucess_sum_new_message, "field 'imLoveSucessSumNewMessage'"), R.id.im_love_sucess_sum_new_message, "field 'imLoveSucessSumNewMessage'");
    target.imFansSumNewMessage = finder.castView(finder.findRequiredView(source, R.id.im_fans_sum_new_message, "field 'imFansSumNewMessage'"), R.id.im_fans_sum_new_message, "field 'imFansSumNewMessage'");
    target.imSwitchNewMessage = finder.castView(finder.findRequiredView(source, R.id.im_switch_new_message, "field 'imSwitchNewMessage'"), R.id.im_switch_new_message, "field 'imSwitchNewMessage'");
  }

  /**
   * unbind only clears the fields. The click listeners stay on the views and keep holding target
   * until the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    // After this point, fragment code that reads these fields before the next bind gets null. That
    // is why the network callback checks tvStateBar first.
    target.tvStateBar = null;
    target.tvNick = null;
    target.tvPrefectProgress = null;
    target.imHead = null;
    target.relaHead = null;
    target.btnSwitchMeipo = null;
    target.linHeadTop = null;
    target.relaFeedbook = null;
    target.relaNewMake = null;
    target.tvVersionState = null;
    target.relaVersion = null;
    target.relaSetting = null;
    target.swipe = null;
    target.imEditPersonal = null;
    target.linProfit = null;
    target.linLoveSucess = null;
    target.linFans = null;
    target.lineSigenGroup = null;
    target.lineMeipoFried = null;
    target.tvProfitSum = null;
    target.tvLoveSucessSum = null;
    target.tvFansSum = null;
    target.imMakeMoney = null;
    target.imProfitSumNewMessage = null;
    target.imLoveSucessSumNewMessage = null;
    target.imFansSumNewMessage = null;
    target.imSwitchNewMessage = null;
  }
}
