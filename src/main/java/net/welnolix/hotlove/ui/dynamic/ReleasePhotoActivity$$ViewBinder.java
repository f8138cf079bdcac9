/*
 * ButterKnife binder for ReleasePhotoActivity. bind looks up seven views by id in the given
 * source, casts each into the matching activity field, and attaches debounced click listeners to
 * the finish and save texts that forward to onViewClicked. unbind sets the same seven fields back
 * to null. findRequiredView fails when a view is absent, and the quoted field description is used
 * in that error. The activity calls bind only after setContentView, so the ids exist when the
 * lookup runs.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class ReleasePhotoActivity$$ViewBinder<T extends ReleasePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for the two clickable texts, so each listener is attached to the same
    // instance that was cast into the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_finsh, "field 'tvFinsh' and method 'onViewClicked'");
    target.tvFinsh = (TextView) finder.castView(view, R.id.tv_finsh, "field 'tvFinsh'");
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single expression.
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_content, "field 'edContent'"), R.id.ed_content, "field 'edContent'");
    target.rvPhotoList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_photo_list, "field 'rvPhotoList'"), R.id.rv_photo_list, "field 'rvPhotoList'");
    target.tvDynamicTextSum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dynamic_text_sum, "field 'tvDynamicTextSum'"), R.id.tv_dynamic_text_sum, "field 'tvDynamicTextSum'");
    target.chDalaba = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.ch_dalaba, "field 'chDalaba'"), R.id.ch_dalaba, "field 'chDalaba'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.tvFinsh = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.edContent = null;
    target.rvPhotoList = null;
    target.tvDynamicTextSum = null;
    target.chDalaba = null;
  }
}
