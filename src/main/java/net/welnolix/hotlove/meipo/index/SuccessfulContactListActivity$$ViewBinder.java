/*
 * Binds the tab strip, avatar image, header text and pager of the contact list screen into the
 * activity's fields; unbind clears them again.
 */
package net.welnolix.hotlove.meipo.index;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuccessfulContactListActivity$$ViewBinder<T extends SuccessfulContactListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.im_success_head, "field 'imSuccessHead'");
    target.imSuccessHead = finder.castView(view, R.id.im_success_head, "field 'imSuccessHead'");
    view = finder.findRequiredView(source, R.id.tv_success_text, "field 'tvSuccessText'");
    target.tvSuccessText = finder.castView(view, R.id.tv_success_text, "field 'tvSuccessText'");
    view = finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'");
    target.viewpage = finder.castView(view, R.id.viewpage, "field 'viewpage'");
  }

  /**
   * Nulls the four fields so the activity does not keep references to its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.imSuccessHead = null;
    target.tvSuccessText = null;
    target.viewpage = null;
  }
}
