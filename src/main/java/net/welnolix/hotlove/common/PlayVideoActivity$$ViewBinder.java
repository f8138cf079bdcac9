/*
 * Wires the views of PlayVideoActivity into its fields through ButterKnife. bind looks up each
 * required view in the source by id, casts it and stores it on the target. It also gives the
 * overlay view a debounced click listener that forwards to onViewClicked. unbind nulls the same
 * four fields, so the activity stops holding the views.
 */
package net.welnolix.hotlove.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pili.pldroid.player.widget.PLVideoView;

import net.welnolix.hotlove.R;

public class PlayVideoActivity$$ViewBinder<T extends PlayVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mVideoView = (PLVideoView) finder.castView((View) finder.findRequiredView(source, R.id.PLVideoView, "field 'mVideoView'"), R.id.PLVideoView, "field 'mVideoView'");
        // The overlay is fetched without a cast because its field is a plain View, and the same
        // reference then receives the click listener.
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
        target.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.imBg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_bg, "field 'imBg'"), R.id.im_bg, "field 'imBg'");
        target.relaLoading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_loading, "field 'relaLoading'"), R.id.rela_loading, "field 'relaLoading'");
    }

    @Override
    public void unbind(T target) {
        target.mVideoView = null;
        target.view = null;
        target.imBg = null;
        target.relaLoading = null;
    }
}
