/*
 * Connects the phone-change screen's layout views to the activity's fields and sends
 * confirm-button clicks to onClick, while unbind nulls the same six fields. ButterKnife.bind in
 * the activity runs bind, so every field is set before onCreate reads it.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.editview.CommEditText;

public class ModifyPhoneActivity$$ViewBinder<T extends ModifyPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the inflated
    // layout, so a renamed or removed view fails at bind time instead of causing a later null
    // dereference.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
    target.linTop = finder.castView(view, R.id.lin_top, "field 'linTop'");
    view = finder.findRequiredView(source, R.id.com_ed_phone, "field 'comEdPhone'");
    target.comEdPhone = finder.castView(view, R.id.com_ed_phone, "field 'comEdPhone'");
    view = finder.findRequiredView(source, R.id.com_ed_code, "field 'comEdCode'");
    target.comEdCode = finder.castView(view, R.id.com_ed_code, "field 'comEdCode'");
    view = finder.findRequiredView(source, R.id.com_new_ed_code, "field 'comNewEdCode'");
    target.comNewEdCode = finder.castView(view, R.id.com_new_ed_code, "field 'comNewEdCode'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap on confirm does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  /**
   * Clearing the references lets the views be released once the activity is unbound; the fields
   * must not be used after this.
   */
  @Override public void unbind(T target) {
    target.tvPhone = null;
    target.linTop = null;
    target.comEdPhone = null;
    target.comEdCode = null;
    target.comNewEdCode = null;
    target.btnSure = null;
  }
}
