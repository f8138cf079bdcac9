/*
 * Binds TagActivity's views from its layout into the activity's fields and sends clicks on the
 * skip text and the next button to its single onViewClicked method. unbind nulls the same three
 * fields.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class TagActivity$$ViewBinder<T extends TagActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view lookup serves both the field cast and the click listener, so the field and the
        // listener refer to the same view.
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
        target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
        // The debouncing listener ignores a click that follows another too closely, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The tag grid is only stored in a field and gets no click listener here; item taps go
        // through the adapter.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.tag, "field 'recyclerView'"), R.id.tag, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Any use of these fields after unbind sees null.
        target.tvSkip = null;
        target.recyclerView = null;
        target.btnBack = null;
    }
}
