/*
 * Runs a timed matching screen. After the layout is bound, it may place the user's own marker on
 * an AMap, starts a 30-second countdown and listens for an in-app broadcast. A broadcast whose
 * JSON type is 64 sends one search request. Its results are drawn as map markers by a background
 * thread, with a pause between markers. A result panel and a 20-second countdown then replace the
 * searching view. The partner account comes from either a type-65 broadcast or the search result
 * when the 20-second timer ends. finishWhenReady opens the chat and closes the screen only when
 * that account is known and both marker loops have finished.
 */
package net.welnolix.hotlove.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.barlibrary.ImmersionBar;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import lib.common.base.callback.DataCallback;
import lib.common.base.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.android.ChatLauncher;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.MatchApi;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.utils.BitmapUtil;
import net.welnolix.hotlove.ui.main.entity.TwoSearchMatchEntity;
import net.welnolix.hotlove.ui.main.v6.Match4ImageHeadActivity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.MessageEvent;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;

import org.json.JSONObject;

@Route(path = "/main/ForSearchMatchActivity_url")
public class ForSearchMatchActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    SelectableRoundedImageView imHead;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.rela_end_time)
    RelativeLayout relaEndTime;
    @Bind(R.id.tv_match_sum)
    TextView tvMatchSum;
    @Bind(R.id.lin_match)
    LinearLayout linMatch;
    @Bind(R.id.lin_fanxiang)
    LinearLayout linFanxiang;
    @Bind(R.id.tv_serach_text)
    TextView tvSerachText;
    @Bind(R.id.tv_fangxiang_sum)
    TextView tvFangxiangSum;
    @Bind(R.id.im_loading)
    ImageView imLoading;
    @Bind(R.id.tv_match_sex_tet)
    TextView tvMatchSexTet;
    @Bind(R.id.tv_sex_text)
    TextView tvSexText;

    /**
     * Set in initViews from mMapView. Every marker and camera call goes through it, so those calls
     * must run after initViews.
     */
    AMap aMap;

    /**
     * Holds whichever timer is current: the 30-second search timer until startMatchTimer replaces
     * it with the 20-second one. onError, onSuccess, onDestroy and finishWhenReady all cancel
     * through this field.
     */
    CountDownTimer countDownTimer;
    /**
     * Stays null until the request succeeds. The 30-second onFinish uses null to detect a missing
     * response, and the 20-second onFinish reads nete_account from it.
     */
    TwoSearchMatchEntity searchResult;
    double latitude;                 //纬度
    double longitude;                //经度
    /**
     * Accumulates options across calls. After each aMap.clear in addUserMarker, the whole list is
     * added again, so it grows by two entries per located user.
     */
    final ArrayList<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();
    /**
     * Keeps the markers added by addNearbyUserMarker, so that earlier ones can be hidden when the
     * next icon arrives.
     */
    final ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Set on the main thread after both marker loops end. It is one of the two conditions checked
     * by finishWhenReady.
     */
    boolean allMarkersAdded = false;

    /**
     * Null until a type-65 message or the 20-second timer supplies it. It also sets the pause
     * between markers: 1000 ms while null, 500 ms once known.
     */
    String neteaseAccount = null;
    /**
     * Makes startMatch send only one request, even when several type-64 broadcasts arrive.
     */
    boolean requested = false;
    /**
     * Only forwards the broadcast's "data" extra to messageHandler as Message.obj. The parsing
     * happens in handleMessage.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = new Message();
            message.obj = intent.getStringExtra("data");
            messageHandler.sendMessage(message);
        }
    };
    /**
     * Counts addUserMarker calls that got past the null check. It is shown in tvMatchSum, and the
     * value 16 makes the first list entry visible.
     */
    int matchCount = 0;

    @Override
    public String getUmengPageName() {
        return "搜索动画页面";
    }


    /**
     * The empty body never calls super, so Back does not close the screen. It closes only through
     * the finish() calls in the dialogs and in finishWhenReady.
     */
    @Override
    public void onBackPressed() {   //shielding system to return to the key

    }

    /**
     * Called from the handler on a type-64 message. The requested flag is set before the network
     * call, so a second message arriving while the request is in flight is also ignored.
     */
    private void startMatch() {
        if (requested) {
            return;
        }

        requested = true;
        EventBus.getDefault().post(
                new MessageEvent(1));
        UploadApi.searchMatch(ForSearchMatchActivity.this,
                new DataCallback<TwoSearchMatchEntity>() {
                    @Override
                    public void onError(
                            Response<TwoSearchMatchEntity> response) {
                        super.onError(response);

                        // Cancelling here stops the 30-second onFinish from showing a second,
                        // timeout dialog on top of this one.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        if (tvEndTime == null) {
                            return;
                        }
                        MDialogTools.choseBackNodissThirdDialog(ForSearchMatchActivity.this, "确认", "", "", "网络异常，请稍后重试~", new ResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(
                            Response<TwoSearchMatchEntity> response) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        searchResult = response.body();

                        // A missing body or missing data list ends the screen through a dialog
                        // whose callback calls finish().
                        if (searchResult == null || searchResult.getData() == null) {
                            MDialogTools.choseBackNodissThirdDialog(ForSearchMatchActivity.this, "确认", "", "", "服务器繁忙，请稍后重试~", new ResultCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    finish();
                                }
                            });

                            return;
                        }
                        // A code of 0 is handled exactly like a missing body.
                        if (searchResult.code == 0) {
                            MDialogTools.choseBackNodissThirdDialog(ForSearchMatchActivity.this, "确认", "", "", "服务器繁忙，请稍后重试~", new ResultCallback() {
                                @Override
                                public void onSuccess(String data) {
                                    finish();
                                }
                            });
                            return;
                        }
                        // The view switch and the start report run on the callback's thread before
                        // any marker is drawn.
                        showMatchingView();
                        reportMatchStart();
                        // A single-thread executor runs both marker loops in order. shutdown()
                        // still lets this one queued task finish.
                        ExecutorService markerExecutor = Executors.newSingleThreadExecutor();
                        markerExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Each entry is posted to the UI thread, followed by a pause on
                                // this thread. For example, 10 entries with no account yet take
                                // about 10 s. Once neteaseAccount is set mid-loop, the remaining
                                // pauses drop to 500 ms.
                                for (final TwoSearchMatchEntity.DateEntity dateEntity : searchResult.getData()) {      //坐标显示动画
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addUserMarker(dateEntity.latitude, dateEntity.longitude, dateEntity.photo);
                                        }
                                    });
                                    try {
                                        if (neteaseAccount == null) {
                                            Thread.sleep(1000);
                                        } else {
                                            Thread.sleep(500);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Runs after the first loop has been posted. It starts the
                                // 20-second timer, so that timer counts while the second loop is
                                // still adding markers.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showResultPanel();
                                    }
                                });

                                // The second pass over the same entries uses the same pacing as
                                // the first. It draws avatar icons through addNearbyUserMarker.
                                for (final TwoSearchMatchEntity.DateEntity dateEntity : searchResult.getData()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            addNearbyUserMarker(dateEntity.latitude, dateEntity.longitude, dateEntity.photo, dateEntity.getUsernick());
                                        }
                                    });
                                    try {
                                        if (neteaseAccount == null) {
                                            Thread.sleep(1000);
                                        } else {
                                            Thread.sleep(500);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }


                                // The flag is set on the UI thread. That way finishWhenReady reads
                                // both conditions on the thread where the handler and the timers
                                // also call it.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        allMarkersAdded = true;
                                        finishWhenReady();
                                    }
                                });
                            }
                        });
                        markerExecutor.shutdown();
                    }


                });
    }

    /**
     * Sends a report without waiting on it; its success callback does nothing.
     */
    private void reportMatchStart() {
        MatchApi.requestSearchMatch(ForSearchMatchActivity.this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Counts up elapsed seconds over 30 s. For example, a tick at 27400 ms remaining gives 27,
     * which shows "3S". onFinish acts only if no result has been stored by then.
     */
    private void startSearchTimer() {
        countDownTimer = new CountDownTimer(1000 * 30, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int totalSecond = (int) (millisUntilFinished / 1000);
                tvEndTime.setText(String.format("%sS", 30 - totalSecond));
            }

            @Override
            public void onFinish() {
                if (searchResult == null) {
                    MDialogTools.choseBackNodissThirdDialog(ForSearchMatchActivity.this, "确认", "", "", "服务器响应超时，请稍后重试~", new ResultCallback() {
                        @Override
                        public void onSuccess(String data) {
                            finish();
                        }
                    });
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Replaces the reference without cancelling the old timer. onSuccess has already cancelled the
     * 30-second timer before this runs.
     */
    private void startMatchTimer() {
        if (countDownTimer != null) {
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(1000 * 20, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int totalSecond = (int) (millisUntilFinished / 1000);
                // Shows elapsed seconds the same way as the search timer, but counting against 20.
                tvEndTime.setText(String.format("%sS", 20 - totalSecond));
            }

            @Override
            public void onFinish() {
                if (searchResult != null) {
                    neteaseAccount = searchResult.nete_account;
                    // An empty account closes the screen through a dialog. Otherwise the account
                    // is sent with MatchApi.sendMatchAccount, and finishWhenReady still waits for
                    // allMarkersAdded.
                    if (EStringUtils.isEmpty(neteaseAccount)) {
                        MDialogTools.choseBackNodissThirdDialog(ForSearchMatchActivity.this, "确认", "", "", "用户信息缺失~", new ResultCallback() {
                            @Override
                            public void onSuccess(String data) {
                                finish();
                            }
                        });
                    } else {
                        MatchApi.sendMatchAccount(ForSearchMatchActivity.this, neteaseAccount);

                        finishWhenReady();
                    }
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Hides the countdown panel and shows the avatar and match list while markers are drawn.
     */
    private void showMatchingView() {
        relaEndTime.setVisibility(View.INVISIBLE);
        tvEndTime.setText("0S");
        tvSerachText.setVisibility(View.GONE);
        imHead.setVisibility(View.VISIBLE);
        linMatch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_search_match);
        // Views must be bound before initViews, which reads and changes them at once.
        ButterKnife.bind(this);
        initViews(savedInstanceState);
        NUmengTools.onEvent(mContext, "page_face_matching_view");
    }

    /**
     * Created as a field while the activity is built on the main thread, so messages are handled
     * there. Bad JSON, a missing key or a null obj is caught and printed, and the message is
     * dropped.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                JSONObject jsonReceive = new JSONObject(msg.obj.toString());
                // Type 64 starts the single search request. Type 65 supplies the partner account
                // directly.
                int type = jsonReceive.getInt("type");    // 获取指令
                if (type == 64) {
                    Log.i("tt", "tttttttttttttttttttttttttttttttttttttt--收到通知");

                    startMatch();
                }

                if (type == 65) {
                    // The account is read from the key "netea_ccount", spelled as shown.
                    neteaseAccount = jsonReceive.getString("netea_ccount");
                    finishWhenReady();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unregisters the receiver that initViews registered, and cancels the timer so its callbacks
     * stop after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        unregisterReceiver(messageReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * MapView needs these lifecycle calls forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        AnalyticsTool.refreshState();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Loads the user's photo URL from prefs at 40 dp and wraps it as a marker icon. It is added
     * only when latitude is above 0. The icon goes into the shared options list, so addUserMarker
     * later re-adds it after each clear. The camera then moves to the user at zoom 10.
     */
    private void addSelfMarker() {
        Glide.with(mContext).load(UserPrefs.getString("UserData_user_photo_new")).into(new SimpleTarget<Drawable>(DScreenUtil.dip2px(40), DScreenUtil.dip2px(40)) {

            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable Transition<? super Drawable> transition) {
                if (latitude > 0) {
                    LatLng mapCenter = new LatLng(latitude, longitude);
                    MarkerOptions options = new MarkerOptions();
                    options.position(mapCenter).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable) resource).getBitmap())));


                    markerOptionsList.add(options);
                    aMap.addMarkers(markerOptionsList, true);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10F));


                }
            }
        });

    }

    /**
     * Needs both the partner account and the end of both marker loops. It is called from the
     * type-65 handler, the 20-second timer and the end of the marker thread, so whichever of these
     * comes last opens the chat. finish() is posted 200 ms later on relaEndTime.
     */
    private void finishWhenReady() {
        if (neteaseAccount != null && allMarkersAdded) {
            countDownTimer.cancel();
            openChat(this, neteaseAccount);
            if (relaEndTime != null) {
                relaEndTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        }
    }


    private void initViews(Bundle savedInstanceState) {
        // A stored sex of "1" picks one set of texts and head icon; any other value, including a
        // missing one, picks the other.
        if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
            tvMatchSexTet.setText("个你喜欢的女生");
            tvSexText.setText(String.format("正在分析%s们喜欢的类型", "她"));
            imHead.setImageResource(R.mipmap.male_icon);
        } else {
            tvMatchSexTet.setText("个你喜欢的男生");
            tvSexText.setText(String.format("正在分析%s们喜欢的类型", "他"));
            imHead.setImageResource(R.mipmap.female_icon);
        }
        imHead.setCornerRadiiDP(5, 5, 5, 5);


        //1. 设置ImageView的动画效果
        Animation img_anim = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);

        //2. ImageView执行动画效果
        imLoading.startAnimation(img_anim);


        // Registered as not exported, so only broadcasts from within the app reach the receiver.
        registerReceiver(messageReceiver, new IntentFilter(
                "bt_observeCustomNotification"), Context.RECEIVER_NOT_EXPORTED);

        mMapView.onCreate(savedInstanceState);        //显示的保存
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);    //关闭控件

        // A stored latitude of 0, including an unparsable value, leads to a coarse-location
        // permission request in place of the self marker.
        latitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_latitude"));
        longitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_longitude"));


        if (latitude == 0) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        } else {
            addSelfMarker();
        }


        // The 30-second timeout starts last, after the map and receiver are ready.
        startSearchTimer();
    }

    /**
     * The parameters shadow the latitude and longitude fields, so the map math below uses the
     * result entry's position. Entries at or below latitude 0 only bump the counter.
     */
    private void addUserMarker(double latitude, double longitude, String avatarUrl) {
        if (tvMatchSum == null) {
            return;
        }

        FPhotoTool.displayImage(this, avatarUrl, imHead, DScreenUtil.dip2px(52));

        matchCount++;

        if (latitude > 0) {


            // Clearing also removes the self marker and any nearby markers. Only the accumulated
            // options list is added back.
            aMap.clear();
            MarkerOptions options = new MarkerOptions();
            if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {    //对象性别是女
                options.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.female));

            } else {
                options.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.male));
            }

            MarkerOptions markerOption = new MarkerOptions();
            markerOption.visible(false);
            // All four branches reduce to lat_dif = latitude − camera latitude and lon_dif =
            // longitude − camera longitude. For example, with the camera at (30, 120) and the user
            // at (31, 119), the northwest branch gives lat_dif = 1 and lon_dif = −1. The hidden
            // marker then goes to (31.5, 118.5).
            int lat_boolean = 0;
            int lon_boolean = 0;
            if (aMap.getCameraPosition().target.latitude - latitude > 0) {
                lat_boolean = 1;
            }
            if (aMap.getCameraPosition().target.longitude - longitude < 0) {
                lon_boolean = 1;
            }


            double lat_dif = 0.0;
            double lon_dif = 0.0;
            if (lat_boolean == 1 && lon_boolean == 1) { //在东南
                lat_dif = lat_dif - (aMap.getCameraPosition().target.latitude - latitude);
                lon_dif = lon_dif + (longitude - aMap.getCameraPosition().target.longitude);
            }

            if (lat_boolean == 1 && lon_boolean == 0) { //在西南
                lat_dif = lat_dif - (aMap.getCameraPosition().target.latitude - latitude);
                lon_dif = lon_dif - (aMap.getCameraPosition().target.longitude - longitude);
            }

            if (lat_boolean == 0 && lon_boolean == 1) { //东北
                lat_dif = lat_dif + (latitude - aMap.getCameraPosition().target.latitude);
                lon_dif = lon_dif + (longitude - aMap.getCameraPosition().target.longitude);
            }

            if (lat_boolean == 0 && lon_boolean == 0) { //西北
                lat_dif = lat_dif + (latitude - aMap.getCameraPosition().target.latitude);
                lon_dif = lon_dif - (aMap.getCameraPosition().target.longitude - longitude);
            }

            markerOption.position(new LatLng(latitude + (lat_dif / 2), longitude + (lon_dif / 2)));
            markerOptionsList.add(markerOption);
            markerOptionsList.add(options);
            // The list is never empty here, since two options were just added. Its first entry is
            // shown only on the 16th call and is hidden on every other call. That entry is the
            // self marker if addSelfMarker added it first.
            if (markerOptionsList.size() > 0) {
                if (matchCount == 16) {
                    markerOptionsList.get(0).visible(true);
                } else {
                    markerOptionsList.get(0).visible(false);
                }

            }

            aMap.addMarkers(markerOptionsList, true);
        }
        // The count is updated even when the position check skipped the map.
        tvMatchSum.setText(String.valueOf(matchCount));
    }

    /**
     * Returns early if the views are unbound. Otherwise it swaps the matching view for the result
     * panel and starts the 20-second timer.
     */
    private void showResultPanel() {
        if (relaEndTime == null) {
            return;
        }
        imHead.setVisibility(View.GONE);
        linMatch.setVisibility(View.GONE);
        relaEndTime.setVisibility(View.VISIBLE);
        linFanxiang.setVisibility(View.VISIBLE);
        tvEndTime.setText("0S");
        if (searchResult != null) {
            // The number shown is the size of the result list, not matchCount.
            tvFangxiangSum.setText(String.format("一共找到了%s个相似用户",
                    searchResult.getData().size()));
        }
        startMatchTimer();        //重写倒计时


    }

    /**
     * Each new icon, loaded at 27 dp, hides every earlier nearby marker before it is added. Only
     * the latest avatar stays visible. These markers are kept outside markerOptionsList.
     */
    private void addNearbyUserMarker(double latitude, double longitude, String avatarUrl, final String usernick) {
        if (imHead == null) {
            return;
        }
        FPhotoTool.displayImage(this, avatarUrl, imHead, DScreenUtil.dip2px(52));

        Glide.with(mContext).load(avatarUrl).into(new SimpleTarget<Drawable>(DScreenUtil.dip2px(27), DScreenUtil.dip2px(27)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource,
                                        @Nullable Transition<? super Drawable> transition) {


                for (Marker marker : markers) {
                    marker.setVisible(false);
                }

                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable) resource).getBitmap())));


                Marker marker = aMap.addMarker(options);
                markers.add(marker);
            }
        });
    }


    /**
     * Fetches the partner's user info and reads "userId" from its extension map. The chat and
     * Match4ImageHeadActivity open only when that id is present. A null result, a failure or an
     * exception opens nothing.
     */
    public void openChat(final Activity context, final String netEaseAccount) {


        AnalyticsTool.refreshState();
        AnalyticsTool.getUserInfo(netEaseAccount,
                new RequestCallback<NimUserInfo>() {
                    @Override
                    public void onSuccess(NimUserInfo param) {
                        if (param == null) {
                            return;
                        }
                        if (param.getExtensionMap() == null) {
                            GToastUtils.showShortToast("缺少扩展属性");
                            return;
                        }

                        BLogUtil.i("getExtensionMap-->>" + param.getExtensionMap().toString());
                        // The id is passed to ChatLauncher as a string, together with the account.
                        final Object pId = param.getExtensionMap().get("userId");
                        if (pId != null) {

                            ChatLauncher.startChat(context, netEaseAccount, pId.toString());
                            Match4ImageHeadActivity.start(context, netEaseAccount);
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

}
