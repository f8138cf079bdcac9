/*
 * Binds the video release screen's ten views into ReleaseVideoActivity's fields when
 * ButterKnife.bind runs. Five of them also get a debounced click listener that forwards to
 * onViewClicked, which switches on the view id: finish, save, add, the video preview and delete.
 * The title, text box, play icon, character counter and checkbox are only stored. unbind clears
 * every field so the activity stops referencing the views.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ReleaseVideoActivity$$ViewBinder<T extends ReleaseVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the given description if the id is missing from the layout. Renaming
    // a field or id therefore means keeping this string and the activity's @Bind in step.
    view = finder.findRequiredView(source, R.id.tv_finsh, "field 'tvFinsh' and method 'onViewClicked'");
    target.tvFinsh = finder.castView(view, R.id.tv_finsh, "field 'tvFinsh'");
    // Debouncing ignores a click that comes before the listener re-enables on the next main-loop
    // pass. This keeps a quick double tap, for example on save, from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_content, "field 'edContent'");
    target.edContent = finder.castView(view, R.id.ed_content, "field 'edContent'");
    view = finder.findRequiredView(source, R.id.im_add, "field 'imAdd' and method 'onViewClicked'");
    target.imAdd = finder.castView(view, R.id.im_add, "field 'imAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_video, "field 'imVideo' and method 'onViewClicked'");
    target.imVideo = finder.castView(view, R.id.im_video, "field 'imVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imPlay gets no listener here, so playback starts only from imVideo's click.
    view = finder.findRequiredView(source, R.id.im_play, "field 'imPlay'");
    target.imPlay = finder.castView(view, R.id.im_play, "field 'imPlay'");
    view = finder.findRequiredView(source, R.id.im_del, "field 'imDel' and method 'onViewClicked'");
    target.imDel = finder.castView(view, R.id.im_del, "field 'imDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic_text_sum, "field 'tvDynamicTextSum'");
    target.tvDynamicTextSum = finder.castView(view, R.id.tv_dynamic_text_sum, "field 'tvDynamicTextSum'");
    view = finder.findRequiredView(source, R.id.ch_dalaba, "field 'chDalaba'");
    target.chDalaba = finder.castView(view, R.id.ch_dalaba, "field 'chDalaba'");
  }

  /**
   * This must clear every field that bind sets; a field added there but missed here keeps its view
   * referenced after unbind.
   */
  @Override
  public void unbind(T target) {
    target.tvFinsh = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.edContent = null;
    target.imAdd = null;
    target.imVideo = null;
    target.imPlay = null;
    target.imDel = null;
    target.tvDynamicTextSum = null;
    target.chDalaba = null;
  }
}
