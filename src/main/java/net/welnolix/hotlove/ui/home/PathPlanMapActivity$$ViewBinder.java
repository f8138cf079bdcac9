/*
 * Binds the view with id map_view into the activity's mMapView field, and clears that field on
 * unbind. findRequiredView makes binding fail when the layout has no such view.
 */
package net.welnolix.hotlove.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;

import net.welnolix.hotlove.R;

public class PathPlanMapActivity$$ViewBinder<T extends PathPlanMapActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mMapView = (MapView) finder.castView((View) finder.findRequiredView(source, R.id.map_view, "field 'mMapView'"), R.id.map_view, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
    }
}
