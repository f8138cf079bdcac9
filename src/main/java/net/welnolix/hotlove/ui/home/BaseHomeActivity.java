/*
 * Shows another user's profile page. onCreate reads the oppositeId and pageType extras, sets up
 * the map, and calls loadHomeData; a response with code 1 stores the profile in dataBean and runs
 * initViews, which fills the text fields and then calls the photo, tag, landmark/score and map
 * helpers in turn. dataBean stays null until that response arrives, and every method that reads it
 * depends on that success. Match scores can come from the profile, from a broadcast parsed on the
 * handler, or from a delayed random fallback, and manualMatchShown lets only the first non-null
 * one reach the progress bars. The activity forwards its lifecycle calls to the map view.
 */
package net.welnolix.hotlove.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import lib.common.base.callback.DataCallback;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.utils.BitmapUtil;
import net.welnolix.hotlove.utils.LandmarkImageLoader;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicPhotoEntity;
import net.welnolix.hotlove.ui.home.overlay.DriveRouteOverlay;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity.DataBean.ManualMatchBean;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity.DataBean.ManualMatchBean.MeOppositeRecomdBean;
import net.welnolix.hotlove.ui.home.adpter.HomeEntity.DataBean.ManualMatchBean.OppositeMeRecomdBean;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.flowlayout.TagFlowLayout;
import net.welnolix.hotlovesdk.views.progress.BGAProgressBar;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

import org.json.JSONObject;

/**
 * planDriveRoute registers this instance as the route listener, so drive results come back to
 * onDriveRouteSearched. The bus, ride and walk callbacks do nothing.
 */
public abstract class BaseHomeActivity extends LoadingBaseActivity implements RouteSearch.OnRouteSearchListener {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_stature)
    TextView tvStature;
    @Bind(R.id.tv_weight)
    TextView tvWeight;

    //相册
    @Bind(R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(R.id.tv_photo_null)
    TextView tvPhotoNull;

    //个性标签
    @Bind(R.id.tv_sigen)
    TextView tvSigen;
    @Bind(R.id.tag_personal)
    TagFlowLayout tagPersonal;
    @Bind(R.id.tv_tag_null)
    TextView tvTagNull;

    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.map_bg)
    View mapBg;
    @Bind(R.id.tv_map_null)
    TextView tvMapNull;
    @Bind(R.id.im_opposite_imghead)
    SelectableRoundedImageView imOppositeImghead;

    @Bind(R.id.tv_match_tag)
    TextView tvMatchTag;
    @Bind(R.id.im_me_recomd_imghead)
    SelectableRoundedImageView imMeRecomdImghead;
    @Bind(R.id.pb_1_eye)
    BGAProgressBar pb1Eye;
    @Bind(R.id.pb_1_nose)
    BGAProgressBar pb1Nose;
    @Bind(R.id.pb_1_mouth)
    BGAProgressBar pb1Mouth;
    @Bind(R.id.pb_1_face_type)
    BGAProgressBar pb1FaceType;
    @Bind(R.id.lin_match_layout)
    LinearLayout linMatchLayout;

    @Bind(R.id.tv_match_nick)
    TextView tvMatchNick;
    @Bind(R.id.im_match_head)
    SelectableRoundedImageView imMatchHead;
    @Bind(R.id.im_opposite_recomd_imghead)
    SelectableRoundedImageView imOppositeRecomdImghead;
    @Bind(R.id.pb_2_eye)
    BGAProgressBar pb2Eye;
    @Bind(R.id.pb_2_nose)
    BGAProgressBar pb2Nose;
    @Bind(R.id.pb_2_mouth)
    BGAProgressBar pb2Mouth;
    @Bind(R.id.pb_2_face_type)
    BGAProgressBar pb2FaceType;
    @Bind(R.id.tv_views_analysis)
    TextView tvViewsAnalysis;
    @Bind(R.id.tv_match_text)
    TextView tvMatchText;

    @Bind(R.id.im_chat)
    ImageView imChat;
    @Bind(R.id.lin_photo_bar)
    LinearLayout linPhotoBar;
    @Bind(R.id.rela_photo)
    RelativeLayout relaPhoto;
    @Bind(R.id.lin_evalua)
    LinearLayout linEvalua;
    @Bind(R.id.lin_map)
    LinearLayout linMap;


    /**
     * Taken from mMapView in onCreate. Both marker callbacks and the route overlay draw through
     * it, and it is set before the profile request that leads to initMap is even started.
     */
    AMap aMap;

    /**
     * Id of the profile owner, read from the oppositeId extra. It is null when the extra is
     * absent, and both the profile request and the photo request send it.
     */
    String oppositeId;

    /**
     * Assigned in initPhotoList before loadDynamicPhotos starts, so the photo callback finds it
     * set.
     */
    BaseAdapter photoAdapter;
    /**
     * Null until loadHomeData receives a body with code 1. initViews and its helpers, the owner's
     * marker callback and onViewClicked all read it.
     */
    HomeEntity.DataBean dataBean;
    /**
     * Becomes true once a non-null match has been written to the progress bars. After that,
     * showManualMatch returns at once, so later broadcasts and the fallback change nothing.
     */
    boolean manualMatchShown = false;

    @Override
    public int getShowView() {
        return R.layout.activity_home;
    }

    /**
     * Fetches the owner's posted photos and drives the tv_photo_null placeholder through the
     * request. It shows a loading hint on start, the photo list or the placeholder on success, and
     * the empty-state hint once the request ends.
     */
    private void loadDynamicPhotos(){
        DynamicApi.getDynamicPhotos(this, oppositeId, new DataCallback<DynamicPhotoEntity>() {
            @Override
            public void onFinish() {
                // onFinish runs after the request completes whether it succeeded or failed, so the
                // hint always ends on the empty-state text.
                super.onFinish();
                if (tvPhotoNull != null){
                    tvPhotoNull.setHint("该用户暂未发布动态哟~");
                }
            }

            @Override
            public void onStart(Request<DynamicPhotoEntity, ? extends Request> request) {
                super.onStart(request);
                tvPhotoNull.setHint("获取数据中...");
            }

            @Override
            public void onSuccess(Response<DynamicPhotoEntity> response) {
                DynamicPhotoEntity mEntity = response.body();
                // A null body or null data leaves the placeholder untouched. An empty list shows
                // the placeholder, and a non-empty list hides it and replaces the adapter's items.
                if (tvPhotoNull != null && mEntity != null && mEntity.getData() != null){
                    if (mEntity.getData().size() > 0){
                        tvPhotoNull.setVisibility(View.GONE);
                        photoAdapter.setNewData(mEntity.getData());
                    }else{
                        tvPhotoNull.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Fills the profile header from dataBean and then calls the photo, tag, landmark/score and map
     * helpers. It is only reached from loadHomeData after dataBean has been set.
     */
    private void initViews() {

        // A sex value of 1 gives the age one colour resource; every other value, including 0,
        // gives it the other.
        if (dataBean.getSex() == 1) {
            tvAge.setTextColor(getResources().getColor(R.color.cyx_bg_4a90ff));
        } else {
            tvAge.setTextColor(getResources().getColor(R.color.bg_ff6161));
        }


        String city = dataBean.getCity();
        // An empty city shows a fixed placeholder text rather than a blank field.
        tvCity.setText(EStringUtils.isEmpty(city) ? "未知" : city);

        // The nick is followed by a full-width comma so the age reads after it.
        tvNick.setText(dataBean.getUser_nick() + "，");
        if (EStringUtils.isEmpty(dataBean.getAge())) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(dataBean.getAge());
        }

        if (EStringUtils.isEmpty(dataBean.getDegree())) {
            tvDegree.setVisibility(View.GONE);
        } else {
            tvDegree.setVisibility(View.VISIBLE);
            tvDegree.setText(dataBean.getDegree());
        }


        String stature = dataBean.getStature();
        // "0" is treated the same as a missing stature, so the label is hidden; "170" is shown as
        // "170CM". Weight below follows the same rule with a KG suffix.
        if (EStringUtils.isEmpty(stature) || "0".equals(stature)) {
            tvStature.setVisibility(View.GONE);
        } else {
            tvStature.setText(stature + "CM");
            tvStature.setVisibility(View.VISIBLE);
        }

        String weight = dataBean.getWeight();
        if (EStringUtils.isEmpty(weight) || "0".equals(weight)) {
            tvWeight.setVisibility(View.GONE);
        } else {
            tvWeight.setText(weight + "KG");
            tvWeight.setVisibility(View.VISIBLE);
        }

        if (EStringUtils.isEmpty(dataBean.getJob())) {
            tvJob.setVisibility(View.GONE);
        } else {
            String job = dataBean.getJob();
            // Every occurrence of the literal 其他 is removed, so a job that is only that word
            // leaves the label visible but empty.
            job = job.replace("其他", "");
            tvJob.setVisibility(View.VISIBLE);
            tvJob.setText(job);
        }

        if (EStringUtils.isEmpty(dataBean.getIncome())) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(dataBean.getIncome());
        }

        tvMatchNick.setText(dataBean.getUser_nick());

        // Without a self-introduction, the label keeps the text from the layout.
        if (!EStringUtils.isEmpty(dataBean.getSelf_intro())) {
            tvSigen.setText(dataBean.getSelf_intro());
        }

        // The avatar is loaded as a framed circle 92dp across with a white frame.
        FPhotoTool.displayFrameCircleImage(mContext, dataBean.getUser_photo(), imHead, DScreenUtil.dip2px(92), R.color.white);

        //照片
        initPhotoList();

        //个性标签
        showTags(dataBean.getLabel());

        initLandmarks();

        initMap();


        tvViewsAnalysis.setText(dataBean.getCharacter());
        tvMatchText.setText(dataBean.getMatchReason());
    }

    /**
     * Draws the owner's and the current user's avatars as map markers. Each avatar loads on its
     * own Glide request, and the markers are added only when both have loaded.
     */
    private void initMap() {
        //地图
        final double latitude = dataBean.getLatitude();
        final double longitude = dataBean.getLongitude();

        // The current user's coordinates are stored as preference strings and converted with
        // string2Doub. This marker is requested whether or not the owner shares a location.
        final double my_latitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_latitude"));
        final double my_longitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_longitude"));

        // This list is shared by both callbacks, which can finish in either order. Each callback
        // appends its marker, and only the one that brings the count to two adds both markers to
        // the map.
        final ArrayList<MarkerOptions> markers = new ArrayList();
        markers.clear();

        // Only a show_location of 1 requests the owner's marker. For any other value tvMapNull is
        // shown, the list never reaches two entries, addMarkers is never called, and only the
        // current user's camera move happens.
        if (dataBean.getShow_location() == 1) {
            // 绘制Marker
            Glide.with(mContext)
                    .load(dataBean.getUser_photo())
                    .into(new SimpleTarget<Drawable>(100, 100) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            MarkerOptions options2 = new MarkerOptions();
                            // Any loaded drawable is turned into a bitmap for the marker.
                            options2.position(new LatLng(latitude, longitude))
                                    .title(dataBean.getUser_nick())
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(drawableToBitmap(resource))));
                            markers.add(options2);
                            if (markers.size() > 1) {
                                aMap.addMarkers(markers, true);
                            }
                            // This runs after addMarkers, so the camera ends centred on the marker
                            // of whichever callback finishes last, at zoom 7.
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 7));
                        }
                    });
        } else {
            tvMapNull.setVisibility(View.VISIBLE);
        }

        Glide.with(mContext)
                .load(UserPrefs.getString("UserData_user_photo_new"))
                .into(new SimpleTarget<Drawable>(100, 100) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MarkerOptions options2 = new MarkerOptions();
                        options2.position(new LatLng(my_latitude, my_longitude))
                                .title(UserPrefs.getString("UserData_user_nick_new"))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable) resource).getBitmap())));
                        markers.add(options2);
                        if (markers.size() > 1) {
                            aMap.addMarkers(markers, true);
                        }
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(my_latitude, my_longitude), 7));
                    }
                });
    }

    /**
     * Returns a BitmapDrawable's own bitmap. Any other drawable is drawn at its intrinsic size
     * onto a new ARGB_8888 bitmap.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size, such as a plain colour, reports -1, and createBitmap
        // rejects sizes that are not positive. Each side is therefore raised to at least 1, so
        // such a drawable becomes a 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sets up the horizontal photo strip with an empty adapter and then calls loadDynamicPhotos,
     * whose success callback fills the adapter.
     */
    private void initPhotoList() {
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the strip does not pass its scrolling to a scrolling
        // parent.
        rvPhoto.setNestedScrollingEnabled(false);


        photoAdapter = new BaseAdapter<String, BaseViewHolder>(R.layout.rv_photo_item, new ArrayList()) {
            // Each item is an image URL. The cell's image view gets 5dp corners, and the URL is
            // loaded into the same view id at 102dp.
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                SelectableRoundedImageView imageView = (SelectableRoundedImageView) helper.getView(2131296686);
                imageView.setCornerRadiiDP(5, 5, 5, 5);
                FPhotoTool.displayAdapterImage(helper, mContext, item, 2131296686, DScreenUtil.dip2px(102));
            }
        };
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        rvPhoto.setAdapter(photoAdapter);

        loadDynamicPhotos();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must run first, because every line below reads a bound field.
        ButterKnife.bind(this);
        setTitle("详细资料");

        final int pageType = getIntent().getIntExtra("pageType", 0);
        // Any positive pageType hides the chat button. A missing extra yields 0 and keeps the
        // button.
        if (pageType > 0) {
            imChat.setVisibility(View.GONE);
        }

        oppositeId = getIntent().getStringExtra("oppositeId");

        // The map view must receive onCreate with the saved state before getMap is called.
        // onPause, onResume, onSaveInstanceState and onDestroy forward to it in the same way.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // The request is asynchronous, so the profile views keep their layout defaults until it
        // returns.
        loadHomeData();

        NUmengTools.onEvent(mContext, "page_user_home_view");

        // The receiver stays registered until onDestroy. A broadcast can arrive before the profile
        // loads, and the path it takes through showManualMatch does not read dataBean.
        registerReceiver(receiver, new IntentFilter("bt_observeCustomNotification"));
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the receiver unregistered before the base class tears down.
        mMapView.onDestroy();
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {


    }


    /**
     * Draws the first path of a drive result started by planDriveRoute. An errorCode other than
     * 1000, a null result, or an empty path list draws nothing.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {

                    final DrivePath drivePath = result.getPaths()
                            .get(0);
                    DriveRouteOverlay drivingRouteOverlay = new DriveRouteOverlay(
                            mContext, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    // The overlay hides its node icons and uses a coloured line. After addToMap,
                    // zoomToSpan fits the camera to the route.
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();

                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    @Override
    protected void onPause() {
        super.onPause();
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
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Opens the picture viewer at currentIndex over photoPaths, passing an empty id list.
     * onViewClicked calls it with the single avatar URL at index 0.
     */
    void openPhotoPreview(int currentIndex, ArrayList<String> photoPaths) {
        MultiPicturePreviewActivity.startWithIds(this
                , new ArrayList(), photoPaths, currentIndex, 0);
    }

    /**
     * Starts an asynchronous drive route search from (lat1, lng1) to (lat2, lng2) with a new
     * RouteSearch on each call. The result arrives in onDriveRouteSearched because this activity
     * is the listener.
     */
    void planDriveRoute(double lat1, double lng1, double lat2, double lng2) {
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(lat1, lng1), new LatLonPoint(lat2, lng2));
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Six bound views route their clicks here, but only im_head, im_chat and map_bg have cases.
     * Each of those cases reads dataBean.
     */
    @OnClick({R.id.map_bg, R.id.rv_photo, R.id.im_chat, R.id.im_head, R.id.lin_photo_bar, R.id.tv_photo_null})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_head:
                ArrayList<String> list = new ArrayList<>();
                list.add(dataBean.getUser_photo());
                openPhotoPreview(0, list);
                break;
            case R.id.im_chat:
                NUmengTools.onEvent(mContext, "btn_contact_click");
                ChatLauncher.startChat(this, dataBean.getNete_account());
                break;
            case R.id.map_bg:
                NUmengTools.onEvent(mContext, "btn_map_click");
                // For a show_location other than 1, the click is still logged but returns before
                // the route screen opens.
                if (dataBean.getShow_location() != 1) {
                    return;
                }
                PathPlanMapActivity.startWithBean(dataBean);
                break;
        }
    }

    /**
     * If the profile has landmark data, loads the four images, each with 5dp corners and paired
     * with its photo and landmark value. It then passes the profile's manual match to
     * showManualMatch whether or not landmarks were present.
     */
    private void initLandmarks() {
        if (dataBean.getLandmark() != null) {

            imOppositeImghead.setCornerRadiiDP(5, 5, 5, 5);
            LandmarkImageLoader.loadImage(mContext, dataBean.getLandmark().getPhoto1(), imOppositeImghead, dataBean.getLandmark().getLandmark1());

            imMeRecomdImghead.setCornerRadiiDP(5, 5, 5, 5);
            LandmarkImageLoader.loadImage(mContext, dataBean.getLandmark().getPhoto2(), imMeRecomdImghead, dataBean.getLandmark().getLandmark2());

            imMatchHead.setCornerRadiiDP(5, 5, 5, 5);
            LandmarkImageLoader.loadImage(mContext, dataBean.getLandmark().getPhoto3(), imMatchHead, dataBean.getLandmark().getLandmark3());

            imOppositeRecomdImghead.setCornerRadiiDP(5, 5, 5, 5);
            LandmarkImageLoader.loadImage(mContext, dataBean.getLandmark().getPhoto4(), imOppositeRecomdImghead, dataBean.getLandmark().getLandmark4());
        }

        showManualMatch(dataBean.getManualMatch());
    }

    private void showTags(List<String> listdata) {
        // A null or empty list shows the placeholder and hides the tag layout. The adapter is
        // still installed over the list in both cases.
        if (listdata == null || listdata.size() == 0) {
            tvTagNull.setVisibility(View.VISIBLE);
            tagPersonal.setVisibility(View.GONE);
        } else {
            tvTagNull.setVisibility(View.GONE);
            tagPersonal.setVisibility(View.VISIBLE);
        }
        tagPersonal.setAdapter(new TagAdapter<String>(listdata) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a TextView inflated from personal_tag_layout_item with the tag
                // string as its text.
                TextView tv_title = (TextView) View.inflate(mContext, R.layout.personal_tag_layout_item, null);
                tv_title.setText(s);
                return tv_title;
            }
        });
    }


    /**
     * Wraps the "data" string extra of each broadcast in a Message for handler. If the extra is
     * missing, msg.obj is null.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = new Message();
            msg.obj = intent.getStringExtra("data");
            handler.sendMessage(msg);
        }
    };
    /**
     * Parses msg.obj as JSON and, for type 66, converts its data object into a ManualMatchBean for
     * showManualMatch. Other types are ignored, and a null payload or malformed JSON throws inside
     * the try, where it is only printed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                JSONObject json = new JSONObject(msg.obj.toString());
                int type = json.getInt("type");
                if (type == 66) {
                    //人工匹配
                    ManualMatchBean bean = new Gson()
                            .fromJson(json.getJSONObject("data").toString(), ManualMatchBean.class);
                    showManualMatch(bean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Writes two sets of four scores into the progress bars, each converted with stringToInt: pb1
     * from me_opposite_recomd and pb2 from opposite_me_recomd.
     */
    private void showManualMatch(ManualMatchBean manualMatch) {
        if (manualMatchShown) {
            return;
        }
        // A null bean posts a fallback on pb1Eye 15000 ms later and returns without setting
        // manualMatchShown. If a broadcast match arrives in that window it is shown, and the
        // fallback's own call then returns early.
        if (manualMatch == null) {
            // 没有匹配数据时，15秒后用随机分值展示
            pb1Eye.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Each score is random.nextInt(20) + 75, a value from 75 to 94. The JSON
                        // is parsed by Gson into a ManualMatchBean, so it goes through the
                        // non-null branch like received data.
                        Random random = new Random();
                        JSONObject dataJson = new JSONObject();
                        JSONObject me_opposite_recomdJson = new JSONObject();
                        me_opposite_recomdJson.put("eye", random.nextInt(20) + 75);
                        me_opposite_recomdJson.put("nose", random.nextInt(20) + 75);
                        me_opposite_recomdJson.put("face_type", random.nextInt(20) + 75);
                        me_opposite_recomdJson.put("mouth", random.nextInt(20) + 75);
                        JSONObject opposite_me_recomdJson = new JSONObject();
                        opposite_me_recomdJson.put("eye", random.nextInt(20) + 75);
                        opposite_me_recomdJson.put("nose", random.nextInt(20) + 75);
                        opposite_me_recomdJson.put("face_type", random.nextInt(20) + 75);
                        opposite_me_recomdJson.put("mouth", random.nextInt(20) + 75);
                        dataJson.put("me_opposite_recomd", me_opposite_recomdJson);
                        dataJson.put("opposite_me_recomd", opposite_me_recomdJson);
                        ManualMatchBean bean = new Gson().fromJson(dataJson.toString(),
                                ManualMatchBean.class);
                        showManualMatch(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 15000);

            return;
        }
        MeOppositeRecomdBean me_opposite_recomd = manualMatch.getMe_opposite_recomd();

        pb1Eye.setProgress(ZCommonTools.stringToInt(me_opposite_recomd.getEye()));
        pb1Nose.setProgress(ZCommonTools.stringToInt(me_opposite_recomd.getNose()));
        pb1Mouth.setProgress(ZCommonTools.stringToInt(me_opposite_recomd.getMouth()));
        pb1FaceType.setProgress(ZCommonTools.stringToInt(me_opposite_recomd.getFace_type()));

        OppositeMeRecomdBean opposite_me_recomd = manualMatch.getOpposite_me_recomd();
        pb2Eye.setProgress(ZCommonTools.stringToInt(opposite_me_recomd.getEye()));
        pb2Nose.setProgress(ZCommonTools.stringToInt(opposite_me_recomd.getNose()));
        pb2Mouth.setProgress(ZCommonTools.stringToInt(opposite_me_recomd.getMouth()));
        pb2FaceType.setProgress(ZCommonTools.stringToInt(opposite_me_recomd.getFace_type()));

        // Set only after all eight bars have been written.
        manualMatchShown = true;
    }


    /**
     * Page name string given to the base class for analytics.
     */
    @Override
    public String getUmengPageName() {
        return "用户主页页面";
    }

    /**
     * Requests the profile for oppositeId. A body with code 1 shows the content, stores dataBean
     * and runs initViews; a null body or any other code shows the retry view.
     */
    protected void loadHomeData() {
        AppStartHelper.getUserHome(this, oppositeId, new DataCallback<HomeEntity>() {
            @Override
            public void onSuccess(Response<HomeEntity> response) {
                HomeEntity baseEntity = response.body();
                if (baseEntity != null && baseEntity.getCode() == 1) {
                    mLoadingAndRetryManager.showContent();

                    dataBean = baseEntity.getData();

                    initViews();

                } else {
                    mLoadingAndRetryManager.showRetry();
                }
            }
        });
    }

}
