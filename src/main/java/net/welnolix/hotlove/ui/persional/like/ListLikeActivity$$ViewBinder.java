/*
 * Connects ListLikeActivity's list and swipe views to their layout ids: each is looked up as
 * required and cast into its field on bind, and both fields are cleared on unbind.
 */
package net.welnolix.hotlove.ui.persional.like;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class ListLikeActivity$$ViewBinder<T extends ListLikeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed along so that a lookup failure names the field it was meant
    // for.
    view = finder.findRequiredView(source, R.id.recy_list, "field 'recyList'");
    target.recyList = finder.castView(view, R.id.recy_list, "field 'recyList'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.recyList = null;
    target.swipe = null;
  }
}
