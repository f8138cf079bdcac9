/*
 * Connects the profile screen's fields to the views of its inflated layout and routes four of
 * those views' clicks back to the screen. bind looks up each view by its resource id through the
 * finder, casts it to the field's type and stores it on the target. The four clickable views also
 * get a listener that forwards to the target's onViewClicked. unbind clears every field that bind
 * set, so the screen no longer holds references to its views after teardown.
 */
package net.welnolix.hotlove.meipo.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MeipoHomeActivity$$ViewBinder<T extends net.welnolix.hotlove.meipo.home.MeipoHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled in layout-lookup order, one find-then-cast pair per field. Because every
   * lookup is required, a layout without any of these 25 ids fails here, before the screen's own
   * setup reads the fields. The description string names the field (and method, if any) for that
   * failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for each lookup, so each listener below must be
    // attached right after its own lookup and before the variable is reassigned.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.im_right_button_2, "field 'imRightButton2' and method 'onViewClicked'");
    target.imRightButton2 = finder.castView(view, R.id.im_right_button_2, "field 'imRightButton2'");
    // Clicks are forwarded with the clicked view, so the single onViewClicked handler tells the
    // four buttons apart by view id. The debouncing base class drops a click that arrives too soon
    // after an earlier one, which keeps a fast double tap from firing two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton' and method 'onViewClicked'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'");
    target.relaTitle = finder.castView(view, R.id.rela_title, "field 'relaTitle'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_prefect_progress, "field 'tvPrefectProgress'");
    target.tvPrefectProgress = finder.castView(view, R.id.tv_prefect_progress, "field 'tvPrefectProgress'");
    view = finder.findRequiredView(source, R.id.im_head, "field 'imHead'");
    target.imHead = finder.castView(view, R.id.im_head, "field 'imHead'");
    view = finder.findRequiredView(source, R.id.rela_head, "field 'relaHead'");
    target.relaHead = finder.castView(view, R.id.rela_head, "field 'relaHead'");
    view = finder.findRequiredView(source, R.id.tv_profit_sum, "field 'tvProfitSum'");
    target.tvProfitSum = finder.castView(view, R.id.tv_profit_sum, "field 'tvProfitSum'");
    view = finder.findRequiredView(source, R.id.lin_Profit, "field 'linProfit'");
    target.linProfit = finder.castView(view, R.id.lin_Profit, "field 'linProfit'");
    view = finder.findRequiredView(source, R.id.tv_love_sucess_sum, "field 'tvLoveSucessSum'");
    target.tvLoveSucessSum = finder.castView(view, R.id.tv_love_sucess_sum, "field 'tvLoveSucessSum'");
    view = finder.findRequiredView(source, R.id.lin_love_sucess, "field 'linLoveSucess'");
    target.linLoveSucess = finder.castView(view, R.id.lin_love_sucess, "field 'linLoveSucess'");
    view = finder.findRequiredView(source, R.id.tv_fans_sum, "field 'tvFansSum'");
    target.tvFansSum = finder.castView(view, R.id.tv_fans_sum, "field 'tvFansSum'");
    view = finder.findRequiredView(source, R.id.lin_fans, "field 'linFans'");
    target.linFans = finder.castView(view, R.id.lin_fans, "field 'linFans'");
    view = finder.findRequiredView(source, R.id.lin_head_top, "field 'linHeadTop'");
    target.linHeadTop = finder.castView(view, R.id.lin_head_top, "field 'linHeadTop'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'vpList'");
    target.vpList = finder.castView(view, R.id.vp_list, "field 'vpList'");
    view = finder.findRequiredView(source, R.id.btn_case, "field 'btnCase' and method 'onViewClicked'");
    target.btnCase = finder.castView(view, R.id.btn_case, "field 'btnCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_buttom, "field 'btnButtom' and method 'onViewClicked'");
    target.btnButtom = finder.castView(view, R.id.btn_buttom, "field 'btnButtom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rela_buttom_btn, "field 'relaButtomBtn'");
    target.relaButtomBtn = finder.castView(view, R.id.rela_buttom_btn, "field 'relaButtomBtn'");
    // No cast is needed because the target field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
  }

  /**
   * Clears exactly the 25 fields assigned in bind. A field added to bind has to be cleared here as
   * well, or the target keeps a reference to its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.imBack = null;
    target.tvTitle = null;
    target.imRightButton2 = null;
    target.imRightButton = null;
    target.relaTitle = null;
    target.tvNick = null;
    target.tvPrefectProgress = null;
    target.imHead = null;
    target.relaHead = null;
    target.tvProfitSum = null;
    target.linProfit = null;
    target.tvLoveSucessSum = null;
    target.linLoveSucess = null;
    target.tvFansSum = null;
    target.linFans = null;
    target.linHeadTop = null;
    target.tvName = null;
    target.magicIndicator = null;
    target.appBar = null;
    target.vpList = null;
    target.btnCase = null;
    target.btnButtom = null;
    target.relaButtomBtn = null;
    target.viewLine = null;
    target.coordinatorLayout = null;
  }
}
