/*
 * Connects the fragment's fields to its layout. bind looks up eight required views in the source
 * by id and casts each into the matching field of the target. It also puts debounced click
 * listeners on the im_serach and im_release images, and both forward to target.onViewClicked.
 * unbind clears the same eight fields, so no view references stay after the view is gone. bind
 * must run before any of these fields is read.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.welnolix.hotlove.R;

public class NewMainFragment$$ViewBinder<T extends NewMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing. A layout that
        // lacks any of these views therefore stops binding here instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.im_serach, "field 'imSerach' and method 'onViewClicked'");
        target.imSerach = (ImageView) finder.castView(view, R.id.im_serach, "field 'imSerach'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // open the target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relaTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_top, "field 'relaTop'"), R.id.rela_top, "field 'relaTop'");
        // This lookup passes a numeric id rather than an R constant. The description string still
        // names the field if the cast fails.
        target.rvDynamicList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131297139, "field 'rvDynamicList'"), 2131297139, "field 'rvDynamicList'");
        target.swipe = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
        target.imIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_icon, "field 'imIcon'"), R.id.im_icon, "field 'imIcon'");
        target.tvText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
        target.idLoadingAndRetry = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_loading_and_retry, "field 'idLoadingAndRetry'"), R.id.id_loading_and_retry, "field 'idLoadingAndRetry'");
        view = (View) finder.findRequiredView(source, R.id.im_release, "field 'imRelease' and method 'onViewClicked'");
        target.imRelease = (ImageView) finder.castView(view, R.id.im_release, "field 'imRelease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are reset. The click listeners set in bind stay attached to the views
        // themselves.
        target.imSerach = null;
        target.relaTop = null;
        target.rvDynamicList = null;
        target.swipe = null;
        target.imIcon = null;
        target.tvText = null;
        target.idLoadingAndRetry = null;
        target.imRelease = null;
    }
}
