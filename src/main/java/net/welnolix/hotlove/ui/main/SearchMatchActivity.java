/*
 * Shows a matching screen with six placeholder tiles and a looping animation, then reveals search
 * results tile by tile and closes itself. A search request starts either from a 15-second
 * countdown or from a broadcast. The results fill resultList, and a handler task copies one result
 * per second into the adapter until six are shown or the list runs out, then finishes the
 * activity. onDestroy stops the countdown, the handler tasks and the animation and unregisters the
 * receiver.
 */
package net.welnolix.hotlove.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.MatchApi;
import net.welnolix.hotlove.ui.main.entity.SearchMatchEntity;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/*
 * 搜索匹配页面
 * */
@Route(path = "/home/SearchMatchActivity_url")
public class SearchMatchActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.im_search_action)
    SelectableRoundedImageView imSearchAction;
    @Bind(R.id.animation_view)
    LottieAnimationView animationView;

    /**
     * onCreate fills all six entries with the user's own sex value as a placeholder, and
     * revealTask later overwrites slots 0 to 5 with result entries.
     */
    List<String> avatars = new ArrayList<>(6);
    BaseAdapter adapter;
    CountDownTimer countDownTimer;

    private void startCountdown() {


        // 15000 ms in total with 1000 ms ticks; onTick does nothing, so the only effect is one
        // search request 15 s after onCreate.
        countDownTimer = new CountDownTimer(15000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                requestSearchResults();
            }
        }.start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_match);
        ButterKnife.bind(this);
        UserPrefs.putBoolean("in_home", false);

        int sex = ZCommonTools.stringToInt(UserPrefs.getString("UserData_user_sex"));
        for (int i = 0; i < 6; i++) {
            avatars.add(String.valueOf(sex));
        }
        recyList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new BaseAdapter<String, BaseViewHolder>(R.layout.search_match_list_item_layout, avatars) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                super.convert(helper, item);
                SelectableRoundedImageView imageView = (SelectableRoundedImageView) helper.getView(R.id.im_head);
                imageView.setCornerRadiiDP(5.0f, 5.0f, 5.0f, 5.0f);

                // Placeholder values 1 and 2 map to bundled images; any other string, such as a
                // result entry, goes to FPhotoTool.displayImage as the image source for this tile.
                if ("1".equals(item)) {
                    helper.setImageResource(R.id.im_head, R.mipmap.login_female);
                } else if ("2".equals(item)) {
                    helper.setImageResource(R.id.im_head, R.mipmap.login_male);
                } else {
                    FPhotoTool.displayImage(mContext, item, imageView);
                }
            }
        };
        recyList.setAdapter(adapter);
        adapter.openLoadAnimation(3);

        // Sex value 1 picks the nv asset folder and data file; any other value, an empty one
        // included, falls back to nan.
        if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
            animationView.setImageAssetsFolder("nv/images/");
            animationView.setAnimation("nv/data.json");
        } else {
            animationView.setImageAssetsFolder("nan/images/");
            animationView.setAnimation("nan/data.json");
        }
        animationView.loop(true);
        animationView.playAnimation();
        NUmengTools.onEvent(mContext, "page_matching_view");

        // Registered here and unregistered in onDestroy; a broadcast with this action starts the
        // search at once instead of waiting for the countdown.
        registerReceiver(observeReceiver, new IntentFilter("bt_observeCustomNotification"));

        startCountdown();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so that neither the countdown, the handler nor the
        // receiver can start another search or reveal step after the activity is gone.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(revealTask);
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(observeReceiver);
        super.onDestroy();
    }

    private void requestSearchResults() {
        MatchApi.searchMatch(this, new DataCallback<SearchMatchEntity>() {
            @Override
            public void onSuccess(Response<SearchMatchEntity> response) {
                SearchMatchEntity searchMatchEntity = response.body();
                // A null body or a null data list leaves the placeholders as they are and
                // schedules nothing.
                if (searchMatchEntity != null && searchMatchEntity.getData() != null) {
                    if (searchMatchEntity.getData().size() == 0) {
                        GToastUtils.showShortToast("搜索到的结果为空");
                        if (recyList != null) {
                            //延迟返回
                            recyList.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SearchMatchActivity.this.finish();
                                }
                            }, 200);
                        }
                        return;
                    }
                    resultList.clear();
                    resultList.addAll(searchMatchEntity.getData());
                    // Both the countdown and the receiver can call this method, so any pending
                    // reveal is removed and i is reset before posting. This keeps one reveal chain
                    // running, and it starts again from slot 0.
                    handler.removeCallbacks(revealTask);
                    i = 0;
                    handler.postDelayed(revealTask, DELAY_MS);
                }
            }
        });
    }

    BroadcastReceiver observeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestSearchResults();
        }
    };

    Handler handler = new Handler();
    static final int DELAY_MS = 1000;
    List<String> resultList = new ArrayList<>();
    /**
     * Index of the next slot to fill, shared by requestSearchResults, which resets it, and
     * revealTask, which advances it.
     */
    int i = 0;

    /**
     * Every DELAY_MS it fills slot i with result i, and i advances only when that result exists.
     * With six results the slots fill at 1 to 6 s and the page finishes at 7 s; with fewer, it
     * finishes one step after the last result is shown.
     */
    Runnable revealTask = new Runnable() {
        @Override
        public void run() {
            // Example: with 3 results the task fills slots 0, 1 and 2 at 1, 2 and 3 s. At 4 s i is
            // 3, equal to the size, so the page finishes.
            if (i > 5 || i >= resultList.size()){
                //结束
                finish();
                return;
            }
            if (resultList.size() > i) {

                adapter.setData(i, resultList.get(i));
                i++;
            }

            // Each run posts at most one follow-up, which drives the next step; the finish branch
            // returns without posting, which ends the chain.
            handler.postDelayed(revealTask, DELAY_MS);
        }
    };

    @Override
    public String getUmengPageName() {
        return "搜索匹配页面";
    }
}
