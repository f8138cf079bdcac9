/*
 * Wires the fans screen's list and refresh views into the activity: bind looks each one up by id
 * in the source and casts it to the field's type, and unbind clears both fields so the target no
 * longer holds them.
 */
package net.welnolix.hotlove.meipo.personal.fans;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import net.welnolix.hotlove.R;

public class MeipoFansActivity$$ViewBinder<T extends MeipoFansActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.recyList = finder.castView((View) finder.findRequiredView(source, R.id.recy_list, "field 'recyList'"), R.id.recy_list, "field 'recyList'");
        target.swipe = finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        target.recyList = null;
        target.swipe = null;
    }
}
