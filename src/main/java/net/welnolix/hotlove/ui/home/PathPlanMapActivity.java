/*
 * Shows a map with two avatar markers. One is the other user at the coordinates of the DataBean
 * passed in the launch intent; the other is the current user at coordinates read from preferences.
 * onCreate reads the bean and closes the screen when it is absent; otherwise initMap loads both
 * avatars through Glide and places the markers once two have arrived. The activity forwards its
 * lifecycle callbacks to the MapView and listens for drive-route results, drawing the first
 * returned path as an overlay. planDriveRoute starts such a search asynchronously.
 */
package net.welnolix.hotlove.ui.home;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.utils.BitmapUtil;
import net.welnolix.hotlove.ui.home.overlay.DriveRouteOverlay;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

@Route(path = "/home/PathPlanMapActivity_url")
public class PathPlanMapActivity extends HlTitleBarBaseActivity implements RouteSearch.OnRouteSearchListener {
    @Bind(R.id.map_view)
    MapView mMapView;
    /**
     * Null until initMap takes it from mMapView; the Glide callbacks and the route overlay both
     * draw on it, so they must not run before initMap.
     */
    AMap aMap;
    RouteSearch routeSearch;

    public static void startWithBean(HomeEntity.DataBean dataBean) {
        ARouter.getInstance().build("/home/PathPlanMapActivity_url").withSerializable("DataEntity", dataBean).navigation();
    }

    /**
     * Set once in onCreate from the intent; initMap reads the coordinates, avatar URL, nickname
     * and show_location flag from it.
     */
    HomeEntity.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_plan_map);
        ButterKnife.bind(this);
        // A missing extra yields null, which the next check turns into closing the screen.
        dataBean = (HomeEntity.DataBean) getIntent().getSerializableExtra("DataEntity");
        if (dataBean == null) {
            // The return keeps initMap, the title and the event call from running without a bean.
            finish();
            return;
        }
        setTitle("地图详情");
        // initMap needs mMapView, so it must come after ButterKnife.bind; it also gets the saved
        // state so the MapView can restore itself.
        initMap(savedInstanceState);
        NUmengTools.onEvent(mContext, "page_map_view");
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before super.onDestroy, mirroring onCreate, where it is created
        // after super.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getUmengPageName() {
        return "路径规划页面";
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only result code 1000 with a non-empty path list is drawn; any other code, a null result
        // or zero paths leave the map unchanged.
        if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is shown, even when the search returns several.
                    final DrivePath drivePath = driveRouteResult.getPaths()
                            .get(0);
                    // Start and end come from the result itself rather than from the query; the
                    // last argument is passed as null.
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            mContext, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // After drawing, the camera fits the whole route, replacing any earlier camera
                    // position.
                    drivingRouteOverlay.zoomToSpan();


                }

            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView must receive the activity's pause and resume calls, since it does not
        // observe the lifecycle on its own.
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state goes into the same bundle that a recreated activity passes back through
        // initMap to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void setImmersionBar() {
        //设置共同属性
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        // mMapView.onCreate must run before getMap, so that the map object is ready when it is
        // read.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // These are final so the anonymous Glide targets below can capture them.
        final double latitude = dataBean.getLatitude();
        final double longitude = dataBean.getLongitude();

        // The current user's position is kept as strings in preferences and converted to doubles
        // here.
        final double latitude2 = EStringUtils.string2Doub(PrefsUtil.getString("UserData_latitude"));
        final double longitude2 = EStringUtils.string2Doub(PrefsUtil.getString("UserData_longitude"));
        // This list is shared by both Glide callbacks, and each callback appends exactly one
        // marker option. The count of options, not their order, decides when they are placed.
        final ArrayList<MarkerOptions> markers = new ArrayList<>();
        markers.clear();

        // Markers are only added to the map once both avatars have loaded
        if (dataBean.getShow_location() == 1) {
            // The other user's avatar is requested only when show_location is 1. Otherwise only
            // the current user's option enters the list, the count stays at 1, addMarkers is never
            // reached, and only the camera moves. Both targets ask Glide for a 100 by 100 image.
            Glide.with(mContext).load(dataBean.getUser_photo()).into(new SimpleTarget<Drawable>(100, 100) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    MarkerOptions markerOptions1 = new MarkerOptions();
                    markerOptions1.position(new LatLng(latitude, longitude))
                            .title(dataBean.getUser_nick())
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable)resource).getBitmap())));
                    markers.add(markerOptions1);
                    // Example: the first avatar to arrive makes the size 1, so nothing is placed
                    // yet. The second makes it 2, and both markers are added in one call that also
                    // asks to fit them. The moveCamera that follows then centers the view on this
                    // callback's point at zoom 7, so the final view follows whichever avatar
                    // loaded last.
                    if (markers.size() > 1)
                        aMap.addMarkers(markers, true);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 7.0f));
                }

            });
        }
        // The current user's avatar is always loaded, whatever show_location holds; its URL and
        // nickname come from UserPrefs.
        Glide.with(mContext).load(UserPrefs.getString("UserData_user_photo_new")).into(new SimpleTarget<Drawable>(100, 100) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latitude2, longitude2))
                        .title(UserPrefs.getString("UserData_user_nick_new")).
                        icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable)resource).getBitmap())));
                markers.add(markerOptions);
                if (markers.size() > 1)
                    aMap.addMarkers(markers, true);
                // Same order as the other callback: if this callback places the markers, the
                // camera move right after it overrides the fitted view.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude2, longitude2), 7.0f));

            }


        });


    }

    /**
     * Each call builds a fresh RouteSearch with this activity as listener, so results arrive in
     * onDriveRouteSearched, which draws them.
     */
    void planDriveRoute(double lat1, double lon1, double lat2, double lon2) {
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，
        // 第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(lat1, lon1),
                new LatLonPoint(lat2, lon2));

        // Default driving mode, with no waypoints, no avoid areas and an empty avoid-road string.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DrivingDefault, null, null, "");

        // 异步路径规划驾车模式查询
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }


}
