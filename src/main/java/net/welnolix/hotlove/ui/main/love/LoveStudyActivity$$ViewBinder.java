/*
 * Binds LoveStudyActivity's RecyclerView and SwipeRefreshLayout from source as required views,
 * failing on a missing id, and nulls both again in unbind.
 */
package net.welnolix.hotlove.ui.main.love;

import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class LoveStudyActivity$$ViewBinder<T extends LoveStudyActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.rv_dynamic_list, "field 'rvDynamicList'");
    target.rvDynamicList = finder.castView(view, R.id.rv_dynamic_list, "field 'rvDynamicList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.rvDynamicList = null;
    target.swipe = null;
  }
}
