/*
 * Connects FundLikePersonActivity's view fields to the views in its layout and routes taps to its
 * onViewClicked method. bind looks up each id with finder.findRequiredView, casts the view to the
 * field's type and stores it on the target. Five of the views (im_add_photo, btn_next,
 * im_right_button, im_finsh, btn_get) also get a DebouncingOnClickListener that passes the tapped
 * view on. unbind clears the same thirteen fields, so the target holds no view references
 * afterwards.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class FundLikePersonActivity$$ViewBinder<T extends FundLikePersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where there is one, that the id
   * serves. The finder uses it in its error when a view is missing or cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single lookup is used both for the field and for the listener, so the click handler sits
    // on exactly the view stored in imAddPhoto.
    view = finder.findRequiredView(source, R.id.im_add_photo, "field 'imAddPhoto' and method 'onViewClicked'");
    target.imAddPhoto = finder.castView(view, R.id.im_add_photo, "field 'imAddPhoto'");
    // Each listener passes the tapped view on, so onViewClicked tells the five views apart by
    // v.getId(). The debouncing base class drops a tap that closely follows another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linFundHeadLayout = finder.castView(finder.findRequiredView(source, R.id.lin_fund_head_layout, "field 'linFundHeadLayout'"), R.id.lin_fund_head_layout, "field 'linFundHeadLayout'");
    // viewLine is kept as a plain View, so it needs no cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recvList = finder.castView(finder.findRequiredView(source, R.id.recv_list, "field 'recvList'"), R.id.recv_list, "field 'recvList'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.im_right_button, "field 'imRightButton' and method 'onViewClicked'");
    target.imRightButton = finder.castView(view, R.id.im_right_button, "field 'imRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imBack's id comes from the R class of the net.caiyixui.hotlovesdk package, not from the
    // app's own R.
    target.imBack = finder.castView(finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'"), net.caiyixui.hotlovesdk.R.id.im_back, "field 'imBack'");
    target.tvLeftText = finder.castView(finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText'"), R.id.tv_left_text, "field 'tvLeftText'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRightText = finder.castView(finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"), R.id.tv_right_text, "field 'tvRightText'");
    target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'"), R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.im_finsh, "field 'imFinsh' and method 'onViewClicked'");
    target.imFinsh = finder.castView(view, R.id.im_finsh, "field 'imFinsh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = finder.castView(view, R.id.btn_get, "field 'btnGet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null, in the same order, so the activity keeps no
   * view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.imAddPhoto = null;
    target.linFundHeadLayout = null;
    target.viewLine = null;
    target.recvList = null;
    target.btnNext = null;
    target.imRightButton = null;
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.tvRightText = null;
    target.tvTitle1 = null;
    target.imFinsh = null;
    target.btnGet = null;
  }
}
