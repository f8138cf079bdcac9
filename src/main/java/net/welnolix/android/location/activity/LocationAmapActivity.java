package net.welnolix.android.location.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;

import net.welnolix.android.maps.helper.LocationHelper;
import net.welnolix.android.maps.helper.PoiSearchPresenter;
import net.welnolix.android.maps.model.LocationInfo;

/**
 * Lets the user pick the point under the centre pin. The address for that point comes from
 * PoiSearchPresenter, and the choice is returned only through the static pickCallback.
 */
public class LocationAmapActivity extends UI implements AMap.OnCameraChangeListener, View.OnClickListener, LocationHelper.LocationUpdateListener{
    /**
     * Static so start() can hand it over before the activity exists. A second start() replaces it,
     * and onDestroy clears it unless the screen is being recreated.
     */
    private static LocationProvider.Callback pickCallback;
    private MapView mapView;
    AMap aMap;

    private View locationInfoView;
    private TextView addressTextView;
    private ImageView locationPinView;
    private Button myLocationButton;

    private TextView rightActionTextView;

    private double latitude;
    private double longitude;
    private String poiName;

    private String address;


    private LocationHelper locationHelper = null;

    /**
     * -1 means the own position is not known yet. Checks treat anything within 0.1 of -1 as
     * unknown.
     */
    private double myLatitude = -1;
    private double myLongitude = -1;

    /**
     * Stays true until the first valid fix. Until then, camera moves only record the centre and
     * request no address.
     */
    private boolean firstLocate = true;

    private PoiSearchPresenter poiSearchPresenter;
    private PoiSearchPresenter.PoiSearchListener poiListener = new PoiSearchPresenter.PoiSearchListener() {
        @Override
        public void onAddressResult(LocationInfo location) {
            // Drops replies for anything but the current centre, so a slow reply for an earlier
            // spot cannot replace a newer address.
            if (latitude != location.getLatitude() || longitude != location.getLongitude()) {
                return;
            }
            if (location.hasAddress()) {
                address = location.getFullAddress();
            } else {
                address = getString(R.string.location_address_unkown);
            }
            showAddress(true);
            cancelAddressTimeout();
        }
    };

    /**
     * Runs 20 seconds after an address request if no matching reply cancelled it. It shows the
     * unknown text so the title does not stay on loading.
     */
    private Runnable addressTimeoutTask = new Runnable() {
        @Override
        public void run() {
            address = getString(R.string.location_address_unkown);
            showAddress(true);
        }
    };

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (!firstLocate) {
            requestAddress(cameraPosition.target);
        } else {
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
        }
        updateMarkerVisibility(cameraPosition);
    }



    private void initLocation() {

        locationHelper = new LocationHelper(this, this);
        Location location = locationHelper.getLastLocation();
        // start() sets no zoom extra, so launches from there use 15.
        float zoom = getIntent().getIntExtra("zoom_level", 15);
        LatLng target;
        if (location == null) {
            // Fixed fallback centre used when there is no last known location.
            target = new LatLng(39.90923, 116.397428);
        } else {
            target = new LatLng(location.getLatitude(), location.getLongitude());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(target, zoom, 0.0f, 0.0f));
        aMap.moveCamera(cameraUpdate);
        // 初始化poi搜索的接口
        poiSearchPresenter = new PoiSearchPresenter(this, poiListener);
    }


    private void initViews() {
        rightActionTextView = (TextView) findView(R.id.action_bar_right_clickable_textview);
        rightActionTextView.setOnClickListener(this);
        // Kept hidden until an address exists; updateTitle shows it.
        rightActionTextView.setVisibility(View.INVISIBLE);

        locationPinView = getDelegate().findViewById(R.id.location_pin);
        locationInfoView = getDelegate().findViewById(R.id.location_info);
        addressTextView = (TextView) locationInfoView.findViewById(R.id.marker_address);

        locationPinView.setOnClickListener(this);
        locationInfoView.setOnClickListener(this);


        myLocationButton = getDelegate().findViewById(R.id.my_location);
        myLocationButton.setOnClickListener(this);
        // Shown only when updateMarkerVisibility finds the centre more than 50 m from the own
        // position.
        myLocationButton.setVisibility(View.GONE);

    }

    private boolean isInfoVisible() {
        return locationInfoView.getVisibility() == View.VISIBLE;
    }


    private void sendResult() {

        Intent intent = new Intent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // An empty or null address becomes the unknown text, so the callback always gets a
        // non-empty address.
        address = TextUtils.isEmpty(address) ? getString(R.string.location_address_unkown) : address;
        intent.putExtra("address", address);
        intent.putExtra("zoom_level", aMap.getCameraPosition().zoom);
        intent.putExtra("img_url", getStaticMapUrl());
        if (pickCallback != null) {
            // Argument order is longitude, then latitude.
            pickCallback.onSuccess(longitude, latitude, address);
        }
    }
    private String getStaticMapUrl() {
        return "http://maps.google.cn/maps/api/staticmap?size=200x100" +
                "&zoom=13&markers=color:red|label:YourPosition|" + latitude + "," + longitude
                + "&maptype=roadmap&sensor=false&format=jpg";
    }

    private void updateTitle() {

        // Address replies and the timeout can arrive after finish(); the title is left alone then.
        if (isFinishing()) {
            return;
        }

        boolean addressVisible = false;

        int titleID = R.string.location_map;
        if (!TextUtils.isEmpty(address)) {
            addressVisible = true;
        } else {
            titleID = R.string.location_loading;
            rightActionTextView.setVisibility(View.GONE);
        }

        if (addressVisible) {
            rightActionTextView.setVisibility(View.VISIBLE);
        }

        // 自己的位置尚未获取(仍为-1)时不显示"我的位置"
        if (myLocationButton.getVisibility() == View.VISIBLE ||
                Math.abs(-1.0 - myLatitude) < 0.1f) {
            // Shows the loading or map title while the own position is unknown or the map is away
            // from it. Otherwise the title reads "my location".
            setTitle(titleID);
        } else {
            setTitle(R.string.my_location);
        }
    }


    public static void start(Context context, LocationProvider.Callback callback) {
        pickCallback = callback;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        context.startActivity(intent);
    }

    private void moveTo(double latitude, double longitude, String address) {

        try {

            LatLng target = new LatLng(latitude,longitude);
            // Keeps the current zoom and only recentres.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(target,  aMap.getCameraPosition().zoom, 0.0f, 0.0f));
            aMap.moveCamera(cameraUpdate);

            // Setting the address with matching coordinates makes requestAddress skip a lookup for
            // this same centre. If moveCamera throws, these fields stay unchanged.
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;

            showAddress(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAddress(boolean show) {
        // An empty address always hides the info view, even when show is true.
        if (show && !TextUtils.isEmpty(address)) {
            locationInfoView.setVisibility(View.VISIBLE);
            addressTextView.setText(address);
        } else {
            locationInfoView.setVisibility(View.GONE);
        }
        updateTitle();
    }

    @Override
    public void onLocationChanged(LocationInfo location) {

        // Invalid fixes are ignored, so the own position stays at -1 until a valid one arrives.
        if (location == null || !location.isValid()) {
            return;
        }

        this.myLatitude = location.getLatitude();
        this.myLongitude = location.getLongitude();

        this.poiName = location.getAddress();
        // Only the first fix recentres the map and takes its address; later fixes update the own
        // position without moving the view or replacing the address of the point picked.
        if (firstLocate) {
            this.address = location.getAddress();
            firstLocate = false;
            moveTo(myLatitude, myLongitude, poiName);
        }
    }

    private void updateMarkerVisibility(CameraPosition cameraPosition) {
        // While the own position is unknown, the button is left hidden.
        if (Math.abs(-1.0 - myLatitude) < 0.1f) {
            return;
        }
        LatLng aMyLatLng = new LatLng(myLatitude, myLongitude);
        LatLng nowLatLng = cameraPosition.target;
        float dis = AMapUtils.calculateLineDistance(aMyLatLng, nowLatLng);
        // A centre within 50 m counts as the own position, so the button is hidden.
        boolean isMyLocationVisible = (dis <= 50);
        myLocationButton.setVisibility(isMyLocationVisible ? View.GONE : View.VISIBLE);
        updateTitle();
    }

    private void requestAddress(LatLng latLng) {
        // Skips the lookup when the centre is unchanged and an address is already known, such as
        // right after moveTo.
        if (!TextUtils.isEmpty(address)
                && latLng.latitude == latitude
                && latLng.longitude == longitude) {
            return;
        }

        Handler mainHandler = getHandler();
        // Removing before posting keeps a single pending timeout and restarts the 20-second window
        // for each request.
        mainHandler.removeCallbacks(addressTimeoutTask);
        mainHandler.postDelayed(addressTimeoutTask, 20000);

        poiSearchPresenter.searchAddress(latLng.latitude, latLng.longitude);
        // The centre is stored so poiListener can match the reply. The address is cleared so the
        // title shows loading until the reply or the timeout.
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        address = null;
        showAddress(false);
    }

    private void cancelAddressTimeout() {
        Handler mainHandler = getHandler();
        mainHandler.removeCallbacks(addressTimeoutTask);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_right_clickable_textview) {
            // Must run before finish(), because onDestroy clears pickCallback.
            sendResult();
            finish();
        }

        if (v.getId() == R.id.location_pin) {
            showAddress(!isInfoVisible());
        }

        if (v.getId() == R.id.location_info) {
            locationInfoView.setVisibility(View.GONE);
        }

        if (v.getId() == R.id.my_location) {
            // The button is visible only once the own position is known, so this never moves to
            // (-1, -1).
            moveTo(myLatitude, myLongitude, poiName);
        }
    }

    private void initMap() {
        try {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            // The SDK's own location button is off; the layout's my_location button is used
            // instead.
            uiSettings.setMyLocationButtonEnabled(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view_amap_layout);
        setTitle("选择位置");
        mapView = getDelegate().findViewById(R.id.autonavi_mapView);
        // MapView needs every lifecycle call forwarded: create, resume, pause, save state and
        // destroy.
        mapView.onCreate(savedInstanceState);

        ToolBarOptions options = new ToolBarOptions();
        this.setToolBar(R.id.toolbar, options);

        // initMap must run before initLocation, which moves the camera on aMap.
        initViews();
        initMap();
        initLocation();
        updateTitle();
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1001);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Location updates run only while the screen is resumed; onPause stops them.
        locationHelper.startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        // Clears the static callback so it does not outlive this screen, unless the screen is
        // being recreated (such as on rotation) and the new instance still delivers the pick.
        if (!isChangingConfigurations()) {
            pickCallback = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        locationHelper.stopLocation();
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "位置选择";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. While the permission is still denied it is asked for
        // again, as long as the system would still show the prompt (not after "don't ask again");
        // once granted, location starts.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1001);
            }
        }else{
            locationHelper.startLocation();
        }
    }
}
