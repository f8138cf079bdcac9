/*
 * Binds the views of MainFragment's inflated layout to its fields, and later clears those fields.
 * bind looks up each view by resource id in source, casts it to the field's type and assigns it.
 * Six of these views (im_message, rela_one, rela_two, rela_three, rela_for and im_personal) also
 * get a click listener that forwards the tapped view to target.onViewClicked. unbind sets the same
 * sixteen fields back to null. MainFragment triggers these through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package net.welnolix.hotlove.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that quotes the description string if the id is not in
    // the layout. castView fails the same way if the view is not the field's type, so a layout
    // change shows up here at bind time.
    target.imTitle = finder.castView(finder.findRequiredView(source, R.id.im_title, "field 'imTitle'"), R.id.im_title, "field 'imTitle'");
    // Holds the view between lookup and listener setup, so a view that is both a field and a click
    // target is looked up once, and the listener goes on the same instance the field holds.
    View view;
    view = finder.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onViewClicked'");
    target.imMessage = finder.castView(view, R.id.im_message, "field 'imMessage'");
    // DebouncingOnClickListener drops a repeat click while the previous one is still being
    // handled. Every listener calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.unread = finder.castView(finder.findRequiredView(source, R.id.unread, "field 'unread'"), R.id.unread, "field 'unread'");
    target.relaTitle = finder.castView(finder.findRequiredView(source, R.id.rela_title, "field 'relaTitle'"), R.id.rela_title, "field 'relaTitle'");
    target.textTitleOne = finder.castView(finder.findRequiredView(source, R.id.text_title_one, "field 'textTitleOne'"), R.id.text_title_one, "field 'textTitleOne'");
    // Same pattern as im_message: assign the field, then attach a listener that forwards to
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rela_one, "field 'relaOne' and method 'onViewClicked'");
    target.relaOne = finder.castView(view, R.id.rela_one, "field 'relaOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitleTwo = finder.castView(finder.findRequiredView(source, R.id.text_title_two, "field 'textTitleTwo'"), R.id.text_title_two, "field 'textTitleTwo'");
    view = finder.findRequiredView(source, R.id.rela_two, "field 'relaTwo' and method 'onViewClicked'");
    target.relaTwo = finder.castView(view, R.id.rela_two, "field 'relaTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitleThree = finder.castView(finder.findRequiredView(source, R.id.text_title_three, "field 'textTitleThree'"), R.id.text_title_three, "field 'textTitleThree'");
    view = finder.findRequiredView(source, R.id.rela_three, "field 'relaThree' and method 'onViewClicked'");
    target.relaThree = finder.castView(view, R.id.rela_three, "field 'relaThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitleFor = finder.castView(finder.findRequiredView(source, R.id.text_title_for, "field 'textTitleFor'"), R.id.text_title_for, "field 'textTitleFor'");
    view = finder.findRequiredView(source, R.id.rela_for, "field 'relaFor' and method 'onViewClicked'");
    target.relaFor = finder.castView(view, R.id.rela_for, "field 'relaFor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id uses an underscore form (text_title_for_2) while the field is textTitleFor2. Only the
    // id has to match the layout.
    target.textTitleFor2 = finder.castView(finder.findRequiredView(source, R.id.text_title_for_2, "field 'textTitleFor2'"), R.id.text_title_for_2, "field 'textTitleFor2'");
    target.imForAllLogo = finder.castView(finder.findRequiredView(source, R.id.im_for_all_logo, "field 'imForAllLogo'"), R.id.im_for_all_logo, "field 'imForAllLogo'");
    // im_personal is the last view that gets a click listener. The views bound after it are fields
    // only.
    view = finder.findRequiredView(source, R.id.im_personal, "field 'imPersonal' and method 'onViewClicked'");
    target.imPersonal = finder.castView(view, R.id.im_personal, "field 'imPersonal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Clears each reference set in bind, so the fragment holds no views once its view is destroyed.
   * The fields must not be used after this until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imTitle = null;
    target.imMessage = null;
    target.unread = null;
    target.relaTitle = null;
    target.textTitleOne = null;
    target.relaOne = null;
    target.textTitleTwo = null;
    target.relaTwo = null;
    target.textTitleThree = null;
    target.relaThree = null;
    target.textTitleFor = null;
    target.relaFor = null;
    target.textTitleFor2 = null;
    target.imForAllLogo = null;
    target.imPersonal = null;
    target.tvTitle = null;
  }
}
