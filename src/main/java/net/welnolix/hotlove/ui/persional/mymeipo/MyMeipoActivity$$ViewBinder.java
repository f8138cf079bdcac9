/*
 * Wires the views of MyMeipoActivity's layout into that activity's fields and routes its clicks.
 * bind finds each required view by id, casts it to the field's declared type and stores it on the
 * target. For the five clickable views it also attaches a debouncing listener that forwards to
 * target.onViewClicked, which then branches on the view id. unbind nulls all eleven fields that
 * bind set, so the fields are only usable between the two calls.
 */
package net.welnolix.hotlove.ui.persional.mymeipo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MyMeipoActivity$$ViewBinder<T extends MyMeipoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when source has no view with this id,
    // and castView then throws if the view does not match the field's type, so layout mismatches
    // surface at bind time.
    view = finder.findRequiredView(source, R.id.im_meipo_bg, "field 'imMeipoBg'");
    target.imMeipoBg = finder.castView(view, R.id.im_meipo_bg, "field 'imMeipoBg'");
    // The field named tvMeipoHead is bound to the im_meipo_head id and is declared as an
    // ImageView, so the cast yields an ImageView despite the tv prefix.
    view = finder.findRequiredView(source, R.id.im_meipo_head, "field 'tvMeipoHead'");
    target.tvMeipoHead = finder.castView(view, R.id.im_meipo_head, "field 'tvMeipoHead'");
    view = finder.findRequiredView(source, R.id.im_meipo_nick, "field 'tvMeipoNick'");
    target.tvMeipoNick = finder.castView(view, R.id.im_meipo_nick, "field 'tvMeipoNick'");
    view = finder.findRequiredView(source, R.id.im_meipo_job, "field 'tvMeipoJob'");
    target.tvMeipoJob = finder.castView(view, R.id.im_meipo_job, "field 'tvMeipoJob'");
    // The description names both the field and the method because this view is also a click
    // target; the same view reference is reused for the listener below.
    view = finder.findRequiredView(source, R.id.lin_meipo_top, "field 'linMeipoTop' and method 'onViewClicked'");
    target.linMeipoTop = finder.castView(view, R.id.lin_meipo_top, "field 'linMeipoTop'");
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_null_meipo_top, "field 'linNullMeipoTop'");
    target.linNullMeipoTop = finder.castView(view, R.id.lin_null_meipo_top, "field 'linNullMeipoTop'");
    view = finder.findRequiredView(source, R.id.btn_chage_meipo, "field 'btnChageMeipo' and method 'onViewClicked'");
    target.btnChageMeipo = finder.castView(view, R.id.btn_chage_meipo, "field 'btnChageMeipo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fun_meipo, "field 'btnFunMeipo' and method 'onViewClicked'");
    target.btnFunMeipo = finder.castView(view, R.id.btn_fun_meipo, "field 'btnFunMeipo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chose_frid, "field 'tvChoseFrid' and method 'onViewClicked'");
    target.tvChoseFrid = finder.castView(view, R.id.tv_chose_frid, "field 'tvChoseFrid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_null_meipo_buttom, "field 'linNullMeipoButtom'");
    target.linNullMeipoButtom = finder.castView(view, R.id.lin_null_meipo_buttom, "field 'linNullMeipoButtom'");
    view = finder.findRequiredView(source, R.id.btn_cellphone, "field 'btnCellPhone' and method 'onViewClicked'");
    target.btnCellPhone = finder.castView(view, R.id.btn_cellphone, "field 'btnCellPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field bind assigned so the activity stops referencing the views; the click
   * listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.imMeipoBg = null;
    target.tvMeipoHead = null;
    target.tvMeipoNick = null;
    target.tvMeipoJob = null;
    target.linMeipoTop = null;
    target.linNullMeipoTop = null;
    target.btnChageMeipo = null;
    target.btnFunMeipo = null;
    target.tvChoseFrid = null;
    target.linNullMeipoButtom = null;
    target.btnCellPhone = null;
  }
}
