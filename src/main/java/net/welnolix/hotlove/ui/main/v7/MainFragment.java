/*
 * Shows a list of users as cards moving inside a collision view, and reloads that list on
 * pull-to-refresh, on view creation and on a MessageEvent with code 1. onCreateView binds the
 * views, sets up the accelerometer and EventBus in initViews, then loads page 1. loadData's
 * callback rebuilds the collision view's children and keeps the result in mainEntity, so the
 * shared card click listener can turn a card's view id back into a list index. onResume and
 * onPause register and unregister the sensor listener, whose events push random forces into the
 * collision view.
 */
package net.welnolix.hotlove.ui.main.v7;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.base.BaseFragment;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Random;

import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.ui.home.HomeActivity;
import net.welnolix.hotlove.ui.main.adapter.MainEntity;
import net.welnolix.hotlove.views.mainui.CollisionView;
import net.welnolix.hotlove.views.mainui.MarqueTextView;
import net.welnolix.hotlove.views.zfb.ZhifubaoFrameLayout;
import net.welnolix.hotlovesdk.utils.MessageEvent;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

public class MainFragment extends BaseFragment implements SensorEventListener {
    View rootView;
    @Bind(R.id.zfb)
    ZhifubaoFrameLayout zfb;
    @Bind(R.id.collisionView)
    CollisionView collisionView;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    ImageView imHead;
    @Bind(R.id.im_home_edit)
    ImageView imHomeEdit;
    @Bind(R.id.tv_resut_text)
    TextView tvResutText;
    @Bind(R.id.tv_filter_text)
    TextView tvFilterText;
    @Bind(R.id.im_filter)
    ImageView imFilter;
    @Bind(R.id.lin_filter)
    LinearLayout linFilter;

    /**
     * Set in initViews, which runs from onCreateView before onResume registers the listener with
     * them.
     */
    SensorManager sensorManager;
    Sensor sensor;


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            final float x = event.values[0];
            final float y = event.values[1];
            // Each accelerometer event applies a force whose two components are each drawn from
            // -500 to 499, because nextInt(1000) yields 0 to 999 and 500 is then subtracted.
            collisionView.applyForce(random.nextInt(1000) - 500, random.nextInt(1000) - 500);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public String getUmengPageName() {
        return "小球首页";
    }

    /**
     * Shared random source for the sensor-driven forces.
     */
    final Random random = new Random();

    @Override
    public void onPause() {
        super.onPause();
        BLogUtil.i("main___onPause");
        // This pairs with the registration in onResume, so sensor events stop while the fragment
        // is paused.
        sensorManager.unregisterListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTool.onResume();
        zfb.start();
        // The user's own avatar is read again from UserPrefs on every resume, so a photo changed
        // on another screen shows when the user returns.
        FPhotoTool.displayCircleImage(getActivity(), UserPrefs.getString("UserData_user_photo_new"), imHead, DScreenUtil.dip2px(100));
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    private void initViews() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//TYPE_ACCELEROMETER
        // Registration here is matched by the unregister in onDestroyView, so EventBus delivery
        // follows the view's lifetime.
        EventBus.getDefault().register(this);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    private void refresh() {
        loadData(1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the parent passed is null, the layout_ attributes on the layout file's root are
        // not applied.
        rootView = inflater.inflate(R.layout.main_fragment_layout, null);
        ButterKnife.bind(this, rootView);

        // This must follow ButterKnife.bind, since initViews sets a listener on the bound swipe
        // field.
        initViews();
        refresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // After unbind the bound fields are null, which is why loadData's callbacks check swipe
        // and collisionView before using them.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.im_home_edit)
    public void onViewClicked() {
        pageGo("/main/FundLikePersonActivity_url");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 1 reloads the list. Other codes are ignored.
        if (event.getCode() == 1) {
            loadData(1);
        }
    }

    /**
     * The page number is sent as a string. Both callers, refresh and onMessageEvent, pass 1, so
     * only the first page is requested.
     */
    private void loadData(int page) {
        AppStartHelper.getMainList(getActivity(), String.valueOf(page), new DataCallback<MainEntity>() {
            @Override
            public void onError(Response<MainEntity> response) {
                super.onError(response);
                // Re-enabling pull-to-refresh after a failure lets the user retry. onSuccess turns
                // it off once cards are shown.
                if (swipe != null) {
                    swipe.setEnabled(true);
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                if(swipe!=null) {
                    // setRefreshing(false) is posted to the view's queue, so it runs on the UI
                    // thread after the current work finishes.
                    swipe.post(new Runnable() {
                        @Override
                        public void run() {
                            swipe.setRefreshing(false);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Response<MainEntity> response) {
                MainEntity body = response.body();
                // An empty or missing list returns early, leaving the current cards and mainEntity
                // as they were.
                if (body.getData() == null || body.getData().size() == 0) {
                    return;
                }
                mainEntity = body;
                if (collisionView != null) {
                    collisionView.removeAllViews();
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // An extra card built from the first entry with position -1 is added first. It
                    // is invisible, so it takes part in layout but is not drawn.
                    collisionView.addView(createItemView(-1, mainEntity.getData().get(0)), params);
                    // Indices 0 to 15 are added, which caps the visible cards at 16. With 20
                    // entries, the last 4 are not shown.
                    for (int i = 0; i < mainEntity.getData().size(); i++) {
                        if (i > 15) {
                            break;
                        }
                        collisionView.addView(createItemView(i, mainEntity.getData().get(i)), params);
                    }
                    // Once cards are shown, pull-to-refresh is disabled, and later reloads come
                    // only through onMessageEvent.
                    swipe.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds one card: the nickname in a marquee text view and a circular avatar whose size
     * depends on the position.
     */
    private View createItemView(int position, MainEntity.DataEntity dataEntity) {
        View view = View.inflate(getActivity(), R.layout.main_item_layout, null);
        if (position == -1) {
            view.setVisibility(View.INVISIBLE);
        }
        MarqueTextView tvNick = (MarqueTextView) view.findViewById(net.caiyixui.hotlovesdk.R.id.tv_nick);
        // A TextView set up for marquee scrolls its text only while selected.
        tvNick.setSelected(true);
        tvNick.setText(dataEntity.getUser_nick());
        ImageView imHead = view.findViewById(net.caiyixui.hotlovesdk.R.id.im_head);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imHead.getLayoutParams();
        // Even positions get 38dp avatars and odd ones 44dp: position 0 gets 38dp and position 1
        // gets 44dp. Java's remainder keeps the sign, so -1 % 2 is -1 and the hidden card gets
        // 44dp.
        if (position % 2 == 0) {
            params.width = DScreenUtil.dip2px(38);
            params.height = DScreenUtil.dip2px(38);
        } else {
            params.width = DScreenUtil.dip2px(44);
            params.height = DScreenUtil.dip2px(44);
        }
        imHead.setLayoutParams(params);
        // The image is loaded at 44dp whether the avatar is shown at 38dp or 44dp.
        FPhotoTool.displayCircleImage(mContext, dataEntity.getUser_photo(), imHead, DScreenUtil.dip2px(44));
        view.setTag(R.id.shenbin_circle_view_tag, true);

        // The view id holds the list index, so cardClickListener can look the entry up in
        // mainEntity.
        view.setId(position);
        view.setOnClickListener(cardClickListener);

        return view;
    }

    /**
     * Holds the last non-empty result from loadData, which the card click listener reads.
     */
    MainEntity mainEntity;
    View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NUmengTools.onEvent(mContext, "btn_user_card_click");
            // v.getId() is the index set in createItemView, so tapping the card for index 3 opens
            // the profile for that entry's user_id.
            HomeActivity.startWithOppositeId(mainEntity.getData().get(v.getId()).user_id);
        }
    };
}
