/*
 * Binds StartEvaluatingActivity's tvStartEvaluating and btnMatch fields to the views found in the
 * given source. It sends debounced clicks on both views to the same onViewClicked(View) method and
 * passes the clicked view along. Because of that, the activity tells the two views apart by view
 * id. unbind sets both fields back to null.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class StartEvaluatingActivity$$ViewBinder<T extends StartEvaluatingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View startView, matchView;
        // The description names both the field and the click method, since this one view serves
        // both bindings; the finder uses it if the view is missing.
        startView = (View) finder.findRequiredView(source, R.id.tv_start_evaluating, "field 'tvStartEvaluating' and method 'onViewClicked'");
        target.tvStartEvaluating = (TextView) finder.castView(startView, R.id.tv_start_evaluating, "field 'tvStartEvaluating'");
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The match button is wired to the same handler as the start text, and the handler gets
        // this view's id through the argument.
        matchView = (View) finder.findRequiredView(source, R.id.btn_match, "field 'btnMatch' and method 'onViewClicked'");
        target.btnMatch = (ImageView) finder.castView(matchView, R.id.btn_match, "field 'btnMatch'");
        matchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this runs, the activity's view fields are null, so nothing may touch them after
        // unbind.
        target.tvStartEvaluating = null;
        target.btnMatch = null;
    }
}
