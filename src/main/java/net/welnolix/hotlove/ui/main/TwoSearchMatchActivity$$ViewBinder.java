/*
 * Connects TwoSearchMatchActivity's three view fields to its layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it, and unbind clears the same fields.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import net.welnolix.hotlove.R;

public class TwoSearchMatchActivity$$ViewBinder<T extends TwoSearchMatchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recv_list, "field 'recvList'");
        target.recvList = finder.castView(view, R.id.recv_list, "field 'recvList'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
        view = finder.findRequiredView(source, R.id.animation_view, "field 'animationView'");
        target.animationView = finder.castView(view, R.id.animation_view, "field 'animationView'");
    }

    /**
     * After this runs tvText is null, and the activity's animation runnable checks for that before
     * it touches any view.
     */
    @Override
    public void unbind(T target) {
        target.recvList = null;
        target.tvText = null;
        target.animationView = null;
    }
}
