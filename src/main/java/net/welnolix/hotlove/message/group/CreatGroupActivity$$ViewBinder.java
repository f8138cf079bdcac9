/*
 * Binds the create-group screen's views into the activity's fields and sends three of them to its
 * click handler. bind looks up each view by id in the source, casts it into the matching field,
 * and gives the close icon, the single-picker text and the pay button a listener that calls
 * onViewClicked(View). unbind sets every field that bind filled back to null, so the activity
 * stops holding those views.
 */
package net.welnolix.hotlove.message.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class CreatGroupActivity$$ViewBinder<T extends net.welnolix.hotlove.message.group.CreatGroupActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, and the text
    // names the field and method so the error points at the binding that failed.
    view = finder.findRequiredView(source, R.id.im_x, "field 'imX' and method 'onViewClicked'");
    target.imX = finder.castView(view, R.id.im_x, "field 'imX'");
    // The debouncing listener drops a second click that arrives before the first one's handling
    // has been posted, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_sigen_user, "field 'tvChoseSigenUser' and method 'onViewClicked'");
    target.tvChoseSigenUser = finder.castView(view, R.id.tv_chose_sigen_user, "field 'tvChoseSigenUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text box, the four amount buttons, their group and the counter text only get their field
    // set; they have no listener here.
    view = finder.findRequiredView(source, R.id.ed_meipo_text, "field 'edMeipoText'");
    target.edMeipoText = finder.castView(view, R.id.ed_meipo_text, "field 'edMeipoText'");
    view = finder.findRequiredView(source, R.id.rad_200, "field 'rad200'");
    target.rad200 = finder.castView(view, R.id.rad_200, "field 'rad200'");
    view = finder.findRequiredView(source, R.id.rad_500, "field 'rad500'");
    target.rad500 = finder.castView(view, R.id.rad_500, "field 'rad500'");
    view = finder.findRequiredView(source, R.id.rad_1000, "field 'rad1000'");
    target.rad1000 = finder.castView(view, R.id.rad_1000, "field 'rad1000'");
    view = finder.findRequiredView(source, R.id.rad_2000, "field 'rad2000'");
    target.rad2000 = finder.castView(view, R.id.rad_2000, "field 'rad2000'");
    view = finder.findRequiredView(source, R.id.radio_group_money, "field 'radioGroupMoney'");
    target.radioGroupMoney = finder.castView(view, R.id.radio_group_money, "field 'radioGroupMoney'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text_sum, "field 'tvTextSum'");
    target.tvTextSum = finder.castView(view, R.id.tv_text_sum, "field 'tvTextSum'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same ten fields that bind set, in the same order.
    target.imX = null;
    target.tvChoseSigenUser = null;
    target.edMeipoText = null;
    target.rad200 = null;
    target.rad500 = null;
    target.rad1000 = null;
    target.rad2000 = null;
    target.radioGroupMoney = null;
    target.btnPay = null;
    target.tvTextSum = null;
  }
}
