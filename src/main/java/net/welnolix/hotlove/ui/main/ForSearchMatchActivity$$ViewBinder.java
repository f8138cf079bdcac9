/*
 * Binds the twelve views that ForSearchMatchActivity declares with @Bind. bind looks up each view
 * by id in the source, casts it to the field's type and assigns it to the activity. unbind sets
 * the same twelve fields back to null. The quoted text in each call names the field, so a failed
 * lookup or cast reports which field caused it. Every id must exist in the layout set by the
 * activity before ButterKnife.bind runs.
 */
package net.welnolix.hotlove.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.joooonho.SelectableRoundedImageView;

import net.welnolix.hotlove.R;

public class ForSearchMatchActivity$$ViewBinder<T extends ForSearchMatchActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent, instead of leaving the field null. Each
     * assignment reuses the single local view variable.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
        target.mMapView = (MapView) finder.castView(view, R.id.map_view, "field 'mMapView'");
        // This id comes from the SDK module's R class, not the app's own R. Changing the layout
        // must keep a view with that id.
        view = finder.findRequiredView(source, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
        target.imHead = (SelectableRoundedImageView) finder.castView(view, net.caiyixui.hotlovesdk.R.id.im_head, "field 'imHead'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.rela_end_time, "field 'relaEndTime'");
        target.relaEndTime = (RelativeLayout) finder.castView(view, R.id.rela_end_time, "field 'relaEndTime'");
        view = finder.findRequiredView(source, R.id.tv_match_sum, "field 'tvMatchSum'");
        target.tvMatchSum = (TextView) finder.castView(view, R.id.tv_match_sum, "field 'tvMatchSum'");
        view = finder.findRequiredView(source, R.id.lin_match, "field 'linMatch'");
        target.linMatch = (LinearLayout) finder.castView(view, R.id.lin_match, "field 'linMatch'");
        view = finder.findRequiredView(source, R.id.lin_fanxiang, "field 'linFanxiang'");
        target.linFanxiang = (LinearLayout) finder.castView(view, R.id.lin_fanxiang, "field 'linFanxiang'");
        view = finder.findRequiredView(source, R.id.tv_serach_text, "field 'tvSerachText'");
        target.tvSerachText = (TextView) finder.castView(view, R.id.tv_serach_text, "field 'tvSerachText'");
        view = finder.findRequiredView(source, R.id.tv_fangxiang_sum, "field 'tvFangxiangSum'");
        target.tvFangxiangSum = (TextView) finder.castView(view, R.id.tv_fangxiang_sum, "field 'tvFangxiangSum'");
        view = finder.findRequiredView(source, R.id.im_loading, "field 'imLoading'");
        target.imLoading = (ImageView) finder.castView(view, R.id.im_loading, "field 'imLoading'");
        view = finder.findRequiredView(source, R.id.tv_match_sex_tet, "field 'tvMatchSexTet'");
        target.tvMatchSexTet = (TextView) finder.castView(view, R.id.tv_match_sex_tet, "field 'tvMatchSexTet'");
        view = finder.findRequiredView(source, R.id.tv_sex_text, "field 'tvSexText'");
        target.tvSexText = (TextView) finder.castView(view, R.id.tv_sex_text, "field 'tvSexText'");
    }
    
    /**
     * Nulling the fields here is why several activity methods check a view for null before they
     * touch the UI.
     */
    @Override
    public void unbind(T target) {
        target.mMapView = null;
        target.imHead = null;
        target.tvEndTime = null;
        target.relaEndTime = null;
        target.tvMatchSum = null;
        target.linMatch = null;
        target.linFanxiang = null;
        target.tvSerachText = null;
        target.tvFangxiangSum = null;
        target.imLoading = null;
        target.tvMatchSexTet = null;
        target.tvSexText = null;
    }
}
