/*
 * Connects the profit screen's views to a ProfitActivity. bind finds each of the six required
 * views by id in source, casts it, and stores it on the target. unbind sets all six fields back to
 * null.
 */
package net.welnolix.hotlove.meipo.personal.profit;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ProfitActivity$$ViewBinder<T extends ProfitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvProfitSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_profit_sum, "field 'tvProfitSum'"), R.id.tv_profit_sum, "field 'tvProfitSum'");
    // For the two buttons, the found view is held in view so that it can be cast into its field
    // and also given a click listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_profit, "field 'btnProfit' and method 'onViewClicked'");
    target.btnProfit = (Button) finder.castView(view, R.id.btn_profit, "field 'btnProfit'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a rapid
    // double tap reaches onViewClicked once. Both buttons route to that one method, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_go_sigen_acco, "field 'btnGoSigenAcco' and method 'onViewClicked'");
    target.btnGoSigenAcco = (Button) finder.castView(view, R.id.btn_go_sigen_acco, "field 'btnGoSigenAcco'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    target.tvAllProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_profit, "field 'tvAllProfit'"), R.id.tv_all_profit, "field 'tvAllProfit'");
  }

  /**
   * After unbind, every view field reads null, so callbacks that arrive late must check for null
   * before touching a view.
   */
  @Override
  public void unbind(T target) {
    target.tvProfitSum = null;
    target.btnProfit = null;
    target.btnGoSigenAcco = null;
    target.rvList = null;
    target.swipe = null;
    target.tvAllProfit = null;
  }
}
