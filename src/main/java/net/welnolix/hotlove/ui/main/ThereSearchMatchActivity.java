/*
 * Runs a one-minute matchmaking screen: a map centered on the user's stored position, a countdown
 * bar, and an animation that reveals nearby candidates one by one before opening a chat. A
 * non-exported broadcast delivers JSON notifications to a main-thread handler; type 64 starts the
 * match search and type 65 supplies the partner account. The search result drives a background
 * pacing thread that posts marker and text updates back to the UI thread, and sets hasMatchResult
 * when it ends. tryFinishMatch opens the chat only once both the account and the finished
 * animation are present, while the countdown can end the page with a dialog.
 */
package net.welnolix.hotlove.ui.main;

import android.Manifest;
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
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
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
import com.amap.api.maps.UiSettings;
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
import com.lzy.okgo.request.base.Request;

import lib.common.base.callback.DataCallback;
import lib.common.base.callback.ResultCallback;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.android.ChatLauncher;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.MatchApi;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.ui.main.entity.TwoSearchMatchEntity;
import net.welnolix.hotlove.utils.BitmapUtil;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.MessageEvent;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import org.json.JSONObject;

/**
 * Registered under this route path, so the router can open the screen by path instead of by class.
 */
@Route(path = "/main/ThereSearchMatchActivity_url")
public class ThereSearchMatchActivity extends HlTitleBarBaseActivity {

    @Bind(R.id.map_view)
    MapView mMapView;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    SelectableRoundedImageView imHead;
    @Bind(R.id.tv_serach_text)
    TextView tvSerachText;
    @Bind(R.id.tv_sex_text)
    TextView tvSexText;
    @Bind(R.id.tv_sum_text)
    TextView tvSumText;
    @Bind(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @Bind(R.id.progress_precent)
    TextView progressPrecent;

    /**
     * Taken from mMapView in initMap and null before that call.
     */
    AMap aMap;
    /**
     * Every marker added so far, kept as options; each add re-submits the whole list, so markers
     * accumulate across calls even after the map is cleared.
     */
    final ArrayList<MarkerOptions> markerOptions = new ArrayList<MarkerOptions>();
    /**
     * Avatar markers added by showSearchingUser, kept so that each new avatar can hide the earlier
     * ones.
     */
    final ArrayList<Marker> markers = new ArrayList<Marker>();

    /**
     * The user's stored position; a latitude of 0 is treated as no position, which triggers the
     * location permission request and suppresses the user's own marker.
     */
    double latitude, longitude;

    CountDownTimer countDownTimer;


    /**
     * Set on the UI thread only after both marker passes finish; together with netAccount it gates
     * tryFinishMatch.
     */
    boolean hasMatchResult = false;
    //匹配到的对象
    String netAccount = null;

    /**
     * Accumulated leftward shift of the seconds label, grown by one bar step on each tick.
     */
    private float progressOffset;
    /**
     * Width of the progress bar in pixels, 0 until the first layout pass fills it in.
     */
    int progressBarWidth;
    /**
     * Counts the candidates shown by addNearbyMarker, including those without a positive latitude.
     */
    int foundCount = 0;

    /**
     * The search response; null until the request succeeds, and read by both the timer and the
     * pacing thread.
     */
    TwoSearchMatchEntity matchData;
    /**
     * Makes requestMatchData run only once even if several type 64 notifications arrive.
     */
    boolean matchRequested = false;

    /**
     * Forwards the broadcast's data string to messageHandler, so parsing and UI work happen on the
     * thread that created the handler, the main thread here.
     */
    BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = new Message();
            String stringExtra = intent.getStringExtra("data");
            message.obj = stringExtra;
            messageHandler.sendMessage(message);
        }
    };

    /**
     * 一对一的匹配聊天
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Broken JSON, a missing key or a null data extra all land in the catch below, and
                // the message is dropped.
                JSONObject jso = new JSONObject(msg.obj.toString());
                int type = jso.getInt("type");
                if (type == 64) {
                    requestMatchData();
                }
                // The account can arrive before or after the animation ends; tryFinishMatch waits
                // until both are present.
                if (type == 65) {
                    netAccount = jso.getString("netea_ccount");
                    tryFinishMatch();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_there_search_match);
        // Views are bound first because the receiver, the countdown and the map setup all touch
        // bound fields; registering as not exported keeps other apps from sending this action
        // here.
        ButterKnife.bind(this);
        registerReceiver(resultReceiver, new IntentFilter("bt_observeCustomNotification"), Context.RECEIVER_NOT_EXPORTED);
        startCountdown();
        initMap(savedInstanceState);
        NUmengTools.onEvent(mContext, "page_matching_view");
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // Ticks once per second for 60 seconds; millisUntilFinished / 1000 is the remaining time,
        // not the elapsed time, so the label counts down from about 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int passedSeconds = (int) ((millisUntilFinished) / 1000);
                updateCountdown(passedSeconds);
                // At 40 seconds remaining (20 seconds in), an absent or empty search result ends
                // the wait with a timeout dialog whose confirm button closes the page; cancelling
                // first stops later ticks and onFinish.
                if (passedSeconds == 60 - 20) {
                    if (matchData == null || matchData.getData().size() == 0) {
                        countDownTimer.cancel();
                        ResultCallback result = new ResultCallback() {
                            @Override
                            public void onSuccess(String stringResult) {
                                finish();
                            }
                        };
                        MDialogTools.choseBackNodissThirdDialog(ThereSearchMatchActivity.this, "确认", "", "", "服务器响应超时，请稍后重试~", result);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Without a search result the timer simply ends, and the page stays open with no
                // dialog.
                if (matchData == null) {
                    return;
                }
                // The account from the search result overrides any value already taken from a type
                // 65 notification.
                netAccount = matchData.nete_account;
                if (EStringUtils.isEmpty(netAccount)) {
                    ResultCallback result = new ResultCallback() {
                        @Override
                        public void onSuccess(String stringResult) {
                            finish();
                        }
                    };
                    MDialogTools.choseBackNodissThirdDialog(ThereSearchMatchActivity.this, "确认", "", "", "用户信息缺失~", result);
                } else {
                    // Sends the account through MatchApi; tryFinishMatch then opens the chat only
                    // if the marker animation has already set hasMatchResult.
                    MatchApi.sendMatchAccount(ThereSearchMatchActivity.this, netAccount);
                    tryFinishMatch();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void setImmersionBar() {
        // The status bar is white with dark icons and the layout fits system windows.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here stops onTick and onFinish from touching views or opening
        // dialogs after destruction; the receiver registered in onCreate is released in the same
        // call.
        mMapView.onDestroy();
        unregisterReceiver(resultReceiver);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        AnalyticsTool.refreshState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each tick decrements the bar by one and shifts the seconds label left by width / max pixels.
     * Example: with max 60 and a 600 px bar, toFloat is 1/60, each tick adds 10 px, and after 12
     * ticks the label sits at -120 px.
     */
    private void updateCountdown(int passedSeconds) {
        double toFloat = 1.0 / pbProgressbar.getMax();
        double barToFloat = progressBarWidth;
        pbProgressbar.incrementProgressBy(-1);
        progressPrecent.setText(passedSeconds + "s");
        int textWidth = progressPrecent.getWidth();
        progressOffset += toFloat * barToFloat;
        // The shift is applied only while the label still fits inside the bar minus its right
        // padding, so the label stops instead of leaving the bar.
        if (progressOffset + textWidth <= (progressBarWidth - progressPrecent.getPaddingRight())) {
            progressPrecent.setTranslationX(-progressOffset);
        }
        // In the last four seconds the label is pinned to the bar's left edge, whatever the
        // accumulated offset.
        if (passedSeconds <= 4) {
            progressPrecent.setTranslationX(-(progressBarWidth - textWidth));
        }
    }

    /**
     * Called from the type 65 notification, from onFinish and from the end of the animation; the
     * null and flag checks make early callers a no-op, so the chat opens when the later of account
     * and animation arrives.
     */
    private void tryFinishMatch() {
        if (netAccount == null || !hasMatchResult) {
            return;
        }
        countDownTimer.cancel();
        ChatLauncher.startChat(this, netAccount);
        finish();
    }

    private void initMap(Bundle savedInstanceState) {
        // The map view receives the saved state before getMap is used; the same view is driven
        // through onResume, onPause, onSaveInstanceState and onDestroy above.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Sex "1" shows the female wording and the male head icon; any other value, including a
        // missing one, takes the other branch.
        if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
            tvSexText.setText("个你喜欢的女生~");
            imHead.setImageResource(R.mipmap.male_icon);
        } else {
            tvSexText.setText("个你喜欢的男生~");
            imHead.setImageResource(R.mipmap.female_icon);
        }
        imHead.setCornerRadiiDP(5f, 5f, 5f, 5f);
        // The width is read after layout because getWidth returns 0 before it; the listener
        // removes itself so it runs only once.
        pbProgressbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                pbProgressbar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                progressBarWidth = pbProgressbar.getWidth();
            }
        });
        latitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_latitude"));
        longitude = EStringUtils.string2Doub(PrefsUtil.getString("UserData_longitude"));
        // A zero latitude requests coarse location with request code 0 and shows no user marker;
        // onRequestPermissionsResult only passes the grant result to super.
        if (latitude == 0) {
            String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(this, perms, 0);
        } else {
            showUserMarker();
        }
    }

    /**
     * Loads the user's photo at 40 dp, turns it into a marker bitmap, adds it to markerOptions and
     * centers the map on the user at zoom 10.
     */
    private void showUserMarker() {
        Glide.with(mContext).load(UserPrefs.getString("UserData_user_photo_new")).into(new SimpleTarget<Drawable>(DScreenUtil.dip2px(40f), DScreenUtil.dip2px(40f)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (latitude > 0) {
                    MarkerOptions startMarkerOption = new MarkerOptions();
                    startMarkerOption.position(new LatLng(latitude, longitude))
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable) resource).getBitmap())));
                    markerOptions.add(startMarkerOption);
                    aMap.addMarkers(markerOptions, true);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10));
                }
            }
        });
    }

    private void requestMatchData() {
        // The flag is set before the request is made and is never reset, so a failed request is
        // not retried from here.
        if (matchRequested) {
            return;
        }
        EventBus.getDefault().post(new MessageEvent(1));
        matchRequested = true;
        UploadApi.searchMatch(this, new DataCallback<TwoSearchMatchEntity>() {
            @Override
            public void onStart(Request<TwoSearchMatchEntity, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<TwoSearchMatchEntity> response) {
                matchData = response.body();
                // A null body or a null list shows a busy dialog and stops here; an empty list
                // passes this check.
                if (matchData == null || matchData.getData() == null) {
                    //请求匹配对象接口失败
                    countDownTimer.cancel();
                    ResultCallback result = new ResultCallback() {
                        @Override
                        public void onSuccess(String stringResult) {
                            finish();
                        }
                    };
                    MDialogTools.choseBackNodissThirdDialog(ThereSearchMatchActivity.this, "确认", "", "", "服务器繁忙，请稍后重试~", result);
                    return;
                }
                requestUserInfo();
                // A single background thread paces the reveal: each item waits 1 s while no
                // partner account is known and 500 ms once one is, then posts its UI update.
                // Example: 5 candidates with no account take about 5 s per pass, so about 10 s for
                // both passes.
                ExecutorService markerExecutor = Executors.newSingleThreadExecutor();
                markerExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // First pass: one nearby marker per candidate, each call clearing the map
                        // and re-adding the accumulated list.
                        for (TwoSearchMatchEntity.DateEntity item : matchData.getData()) {
                            try {
                                if (netAccount == null) {
                                    Thread.sleep(1 * 1000);
                                } else {
                                    Thread.sleep(500);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    addNearbyMarker(item.latitude, item.longitude, item.photo);
                                }
                            });
                        }
                        // Between the passes the total label is shown, and the camera returns to
                        // the user at zoom 10 if a position is known.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showFoundTotal();
                                if (latitude > 0 && aMap != null) {
                                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10));
                                }
                            }
                        });
                        // Second pass: each candidate's avatar and nickname in turn, with the same
                        // pacing.
                        for (TwoSearchMatchEntity.DateEntity item : matchData.getData()) {
                            try {
                                if (netAccount == null) {
                                    Thread.sleep(1 * 1000);
                                } else {
                                    Thread.sleep(500);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSearchingUser(item.latitude, item.longitude, item.photo, item.getUsernick());
                                }
                            });
                        }
                        // hasMatchResult is set only here, so the chat cannot open before the
                        // whole animation has played.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hasMatchResult = true;
                                tryFinishMatch();
                            }
                        });
                    }
                });
                // shutdown lets the queued task run to the end and then lets the thread finish,
                // without blocking this callback.
                markerExecutor.shutdown();
            }
        });
    }

    private void requestUserInfo() {
        MatchApi.requestSearchMatch(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        /**
         * 防止用后退键提前关闭界面以及倒计时
         * */
    }

    /**
     * Returns early when the view field is null. Otherwise shows the candidate photo at 52 dp,
     * counts it and, for a positive latitude, clears the map, adds a pin at the candidate and
     * zooms to 15 there; the count label updates either way.
     */
    private void addNearbyMarker(final double latitude, final double longitude, String userPhoto) {
        if (tvSumText == null) {
            return;
        }
        FPhotoTool.displayImage(this, userPhoto, imHead, DScreenUtil.dip2px(52f));
        foundCount++;
        if (latitude > 0) {
            aMap.clear();
            MarkerOptions startMarkerOption = new MarkerOptions();
            // User sex "1" gets the female pin; any other value gets the male pin.
            if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
                startMarkerOption
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.female));
            } else {
                startMarkerOption
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.male));
            }
            markerOptions.add(startMarkerOption);
            aMap.addMarkers(markerOptions, true);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15));
        }
        tvSumText.setText(String.valueOf(foundCount));
    }

    private void showFoundTotal() {
        if (tvText == null) {
            return;
        }
        tvText.setText("一共找到");
    }

    /**
     * Shows the avatar and a nickname passed through get5NickText in the status text, then loads a
     * 27 dp avatar; once it loads, every earlier avatar marker is hidden before this one is added,
     * so only the latest stays visible.
     */
    private void showSearchingUser(double latitude, double longitude, String userAvatar, String userName) {
        if (imHead == null) {
            return;
        }
        FPhotoTool.displayImage(this, userAvatar, imHead, DScreenUtil.dip2px(52f));
        tvSerachText.setText(String.format("正在分析%s喜欢的类型", ZCommonTools.get5NickText(userName)));
        Glide.with(mContext).load(userAvatar).into(new SimpleTarget<Drawable>(DScreenUtil.dip2px(27f), DScreenUtil.dip2px(27f)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                for (Marker marker : markers) {
                    marker.setVisible(false);
                }
                MarkerOptions nearAvatarMarkerOption = new MarkerOptions();
                nearAvatarMarkerOption
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtil.toMarkerBitmap(((BitmapDrawable) resource).getBitmap())));
                Marker marker = aMap.addMarker(nearAvatarMarkerOption);
                markers.add(marker);
            }
        });
    }


    @Override
    public String getUmengPageName() {
        return "搜索动画页面";
    }

}
