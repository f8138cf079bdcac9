/*
 * Binds MatchReportSearchActivity's animationView field to the Lottie view in the given source and
 * casts it, failing through the finder if the view is missing.
 */
package net.welnolix.hotlove.ui.evaluating;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import net.welnolix.hotlove.R;

public class MatchReportSearchActivity$$ViewBinder<T extends MatchReportSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View animationView;
        animationView = (View) finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
        target.animationView = (LottieAnimationView) finder.castView(animationView, R.id.animation_view, "field 'animationView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field after teardown lets the activity's null check in onDestroy skip
        // cancelling the animation.
        target.animationView = null;
    }
}
