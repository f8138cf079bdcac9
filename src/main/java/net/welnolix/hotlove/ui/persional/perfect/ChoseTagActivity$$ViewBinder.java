/*
 * Looks up the title TextView and the TagFlowLayout by id and casts them into ChoseTagActivity's
 * fields, throwing with the quoted field name if either id is missing; unbind nulls both fields
 * again.
 */
package net.welnolix.hotlove.ui.persional.perfect;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;

public class ChoseTagActivity$$ViewBinder<T extends ChoseTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tagLayout = null;
  }
}
