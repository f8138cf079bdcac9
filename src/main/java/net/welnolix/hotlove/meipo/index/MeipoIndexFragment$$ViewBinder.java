/*
 * Binds six views from the index fragment's layout into the fragment's fields and sends clicks on
 * two of them, the left text and the signup image, to the fragment's onViewClicked. Every lookup
 * is required, so a layout missing any of these ids fails when bind runs rather than later. unbind
 * clears the same six fields.
 */
package net.welnolix.hotlove.meipo.index;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MeipoIndexFragment$$ViewBinder<T extends MeipoIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    // One view serves both as a field and as a click source, so the description names both, and
    // the listener is attached to this same view.
    view = finder.findRequiredView(source, R.id.tv_left_text, "field 'tvLeftText' and method 'onViewClicked'");
    target.tvLeftText = finder.castView(view, R.id.tv_left_text, "field 'tvLeftText'");
    // The debouncing listener ignores a second click that arrives before the first one is handled,
    // so rapid taps cannot open the dialog or the next page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.im_sigen, "field 'imSigen' and method 'onViewClicked'");
    target.imSigen = finder.castView(view, R.id.im_sigen, "field 'imSigen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.vp_list, "field 'viewPage'");
  }

  /**
   * Runs from ButterKnife.unbind in the fragment's onDestroyView; nulling the fields stops the
   * fragment from holding views after they are torn down.
   */
  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.tvLeftText = null;
    target.tvTitle = null;
    target.imSigen = null;
    target.tvName = null;
    target.viewPage = null;
  }
}
