/*
 * Binds the edit screen's layout views into IntroEditActivity's fields and attaches its click
 * handlers, then clears those fields again on unbind. bind looks up each id through the finder,
 * casts the view to the field's type and, for the two tappable views, installs a listener that
 * forwards to the activity's shared onViewClicked. unbind must follow bind, and it undoes only the
 * field assignments.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class IntroEditActivity$$ViewBinder<T extends IntroEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for an id missing from the layout, and the quoted description names the
   * field in that error. Each view is stored only after both the lookup and the cast succeed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.<AppCompatEditText>castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.tv_ex_hyh, "field 'tvExHyh' and method 'onViewClicked'");
    target.tvExHyh = finder.<TextView>castView(view, R.id.tv_ex_hyh, "field 'tvExHyh'");
    // The debouncing listener drops rapid repeat taps and passes the tapped view on, so
    // onViewClicked tells the refresh link from the example icon by switching on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
    target.linTop = finder.<RelativeLayout>castView(view, R.id.lin_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.tv_ex_content, "field 'tvExContent'");
    target.tvExContent = finder.<TextView>castView(view, R.id.tv_ex_content, "field 'tvExContent'");
    view = finder.findRequiredView(source, R.id.rela_ex, "field 'relaEx'");
    target.relaEx = finder.<RelativeLayout>castView(view, R.id.rela_ex, "field 'relaEx'");
    view = finder.findRequiredView(source, R.id.im_see_ex, "field 'imSeeEx' and method 'onViewClicked'");
    target.imSeeEx = finder.<ImageView>castView(view, R.id.im_see_ex, "field 'imSeeEx'");
    // This is the same forwarding as the refresh link, so both views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_sum, "field 'tvContentSum'");
    target.tvContentSum = finder.<TextView>castView(view, R.id.tv_content_sum, "field 'tvContentSum'");
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.<ImageView>castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.lin_exp_visiblility, "field 'linExpVisiblility'");
    target.linExpVisiblility = finder.<LinearLayout>castView(view, R.id.lin_exp_visiblility, "field 'linExpVisiblility'");
  }

  /**
   * Nulls all nine bound references so the activity stops holding the views. The click listeners
   * set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.edContent = null;
    target.tvExHyh = null;
    target.linTop = null;
    target.tvExContent = null;
    target.relaEx = null;
    target.imSeeEx = null;
    target.tvContentSum = null;
    target.imBack = null;
    target.linExpVisiblility = null;
  }
}
