/*
 * Fills the five view fields of a NewSearchMatchActivity from its inflated layout and clears them
 * again. bind looks up each view by id, fails if one is absent, and casts it to the field's type.
 * unbind nulls the same five fields, and the activity must not use them afterwards.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import net.welnolix.hotlove.R;

public class NewSearchMatchActivity$$ViewBinder<T extends NewSearchMatchActivity> implements ButterKnife.ViewBinder<T> {


  /**
   * castView converts each view to the declared type of its field. The quoted text only names the
   * field in the error raised when a view id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.recv_list, "field 'recvList'");
    target.recvList = finder.castView(view, R.id.recv_list, "field 'recvList'");
    view = finder.findRequiredView(source, R.id.tv_sum_text, "field 'tvSumText'");
    target.tvSumText = finder.castView(view, R.id.tv_sum_text, "field 'tvSumText'");
    view = finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_title_3, "field 'tvTitle3'");
  }

  @Override public void unbind(T target) {
    target.animationView = null;
    target.tvText = null;
    target.recvList = null;
    target.tvSumText = null;
    target.tvTitle3 = null;
  }
}
