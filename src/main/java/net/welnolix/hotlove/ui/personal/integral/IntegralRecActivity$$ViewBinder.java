/*
 * Connects the points-record activity's fields to views in the given source and wires both tab
 * rows to the activity's click handler. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. The two tab rows get debouncing listeners that pass
 * the clicked view to onViewClicked, which switches on its id. unbind clears every field set in
 * bind. Ids come from several R classes, so each id must exist in the inflated layout for the
 * required lookup to succeed.
 */
package net.welnolix.hotlove.ui.personal.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class IntegralRecActivity$$ViewBinder<T extends net.welnolix.hotlove.ui.personal.integral.IntegralRecActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same found view is both stored and given the listener, so the listener passes the tab
    // row itself, which lets onViewClicked tell the two tabs apart by id.
    view = finder.findRequiredView(source, R.id.lin_get_integral, "field 'linGetIntegral' and method 'onViewClicked'");
    target.linGetIntegral = finder.castView(view, R.id.lin_get_integral, "field 'linGetIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are kept as plain View without a cast, since the activity only toggles their
    // visibility.
    target.viewGetIntegral = finder.findRequiredView(source, R.id.view_get_integral, "field 'viewGetIntegral'");
    target.viewUserIntegral = finder.findRequiredView(source, R.id.view_user_integral, "field 'viewUserIntegral'");
    view = finder.findRequiredView(source, R.id.lin_user_integral, "field 'linUserIntegral' and method 'onViewClicked'");
    target.linUserIntegral = finder.castView(view, R.id.lin_user_integral, "field 'linUserIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyList = finder.castView(finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
    target.swipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    target.imBack = finder.castView(finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'"), net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.tvLeftText = finder.castView(finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'"), R.id.tv_left_text, "field 'tvLeftText'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = finder.castView(finder.findRequiredView(source, com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'"), com.netease.nim.uikit.R.id.tv_right_text, "field 'tvRightText'");
    target.imRightButton = finder.castView(finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton'"), R.id.im_right_button, "field 'imRightButton'");
  }

  @Override
  public void unbind(T target) {
    target.linGetIntegral = null;
    target.viewGetIntegral = null;
    target.viewUserIntegral = null;
    target.linUserIntegral = null;
    target.recyList = null;
    target.swipe = null;
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.imRightButton = null;
  }
}
