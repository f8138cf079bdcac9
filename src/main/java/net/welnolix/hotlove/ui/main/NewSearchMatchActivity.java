/*
 * Shows a looping animation while it waits for a search, then asks the server for matched user ids
 * and reveals them one at a time in a four-column grid before opening the next screen. The request
 * starts when a broadcast carries a notification whose type is 64, or else when a 15 second timer
 * runs out. The requesting flag stops these two triggers from sending a second request. Revealing
 * runs on a background thread that sleeps between items and posts each UI change to the main
 * thread. The screen finishes itself when it navigates on or when the reply is empty.
 */
package net.welnolix.hotlove.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import lib.common.base.callback.DataCallback;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.MatchApi;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonEntitiy;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonAdapter2;
import net.welnolix.hotlove.ui.main.entity.SearchMatchEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;

import org.json.JSONObject;

@Route(path = "/main/NewSearchMatchActivity_url")
public class NewSearchMatchActivity extends HlTitleBarBaseActivity {

    @Bind(R.id.animation_view)
    LottieAnimationView animationView;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.recv_list)
    RecyclerView recvList;
    FundLikePersonAdapter2 matchAdapter;
    @Bind(R.id.tv_sum_text)
    TextView tvSumText;
    @Bind(R.id.tv_title_3)
    TextView tvTitle3;

    /**
     * Created in startTimeoutTimer and cancelled in onDestroy, so its onFinish cannot request
     * matches after the screen is gone.
     */
    CountDownTimer timeoutTimer;

    /**
     * Set when a request starts and cleared only on error, so once a request is outstanding or has
     * succeeded, later triggers do nothing.
     */
    boolean requesting = false;

    // Requests the matches after 15 seconds if no notification triggered it earlier
    private void startTimeoutTimer() {
        // Only onFinish does any work; onTick is empty, so the one-second tick interval has no
        // effect.
        timeoutTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                requestMatches();
            }
        };
        timeoutTimer.start();
    }

    /**
     * Registered in onCreate for the bt_observeCustomNotification action and unregistered in
     * onDestroy.
     */
    BroadcastReceiver matchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // A missing or malformed data extra throws here and is caught below, so such a
                // broadcast is only logged.
                JSONObject obj = new JSONObject(intent.getStringExtra("data"));
                int type = obj.getInt("type");
                if (type == 64) {
                    requestMatches();
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    private void initViews(){
        matchAdapter = new FundLikePersonAdapter2();
        matchAdapter.selectable = false;
        // Four columns: nine matches, for example, fill two full rows and put one item on a third.
        recvList.setLayoutManager(new GridLayoutManager(mContext,4));
        recvList.setAdapter(matchAdapter);
        recvList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search_match);
        ButterKnife.bind(this);

        // Only a stored sex value of exactly "1" selects the nv animation and texts; any other
        // value, null included, falls to the nan branch.
        if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
            animationView.setImageAssetsFolder("nv/images/");
            animationView.setAnimation("nv/data.json");
            tvText.setText("小爱正在智能寻找你喜欢的女生");
            tvTitle3.setText("个类似的女生");
        } else {
            animationView.setImageAssetsFolder("nan/images/");
            animationView.setAnimation("nan/data.json");
            tvText.setText("小爱正在智能寻找你喜欢的男生");
            tvTitle3.setText("个类似的男生");
        }
        animationView.loop(true);
        animationView.playAnimation();

        initViews();

        // Registering before the timer starts lets an early notification trigger the request
        // before the 15 seconds are up.
        registerReceiver(matchReceiver,new IntentFilter("bt_observeCustomNotification"));

        startTimeoutTimer();
    }

    @Override
    protected void onDestroy() {
        if (animationView != null) {
            animationView.cancelAnimation();
        }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        // Pairs with the registration in onCreate; a receiver registered by an activity must be
        // unregistered before it is destroyed.
        unregisterReceiver(matchReceiver);
        super.onDestroy();
    }

    /**
     * Next number to show in tvSumText. Starting at 1 means the first revealed match shows 1 and
     * the last shows the total count.
     */
    int shownCount = 1;

    /**
     * The empty body swallows the back key, so the screen closes only through the finish calls in
     * requestMatches.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "搜索匹配页面";
    }

    private void requestMatches(){
        // Returns at once while a request is in flight or after one has succeeded; see requesting.
        if (requesting) return;
        MatchApi.searchMatch(this, new DataCallback<SearchMatchEntity>() {
            @Override
            public void onStart(Request<SearchMatchEntity, ? extends Request> request) {
                super.onStart(request);
                requesting = true;
            }

            @Override
            public void onError(Response<SearchMatchEntity> response) {
                super.onError(response);
                requesting = false;
            }

            @Override
            public void onSuccess(Response<SearchMatchEntity> response) {
                SearchMatchEntity entity = response.body();
                // A missing body or id list is handled like a server failure: a toast is shown and
                // the screen closes.
                if (entity != null && entity.getData() != null) {
                    List<FundLikePersonEntitiy> entities = new ArrayList<>();
                    for (String uid : entity.getData()) {
                        entities.add(new FundLikePersonEntitiy(uid, false));
                    }
                    // Reveal the matches one by one, then open the next page
                    ExecutorService revealExecutor = Executors.newSingleThreadExecutor();
                    // The single worker thread reveals the items in list order, away from the main
                    // thread, so the sleeps below do not freeze the UI.
                    revealExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            for(final FundLikePersonEntitiy entitiy : entities) {
                                try {
                                    // Each match appears 600 ms after the previous one, and one
                                    // more 600 ms passes before navigating. Five ids therefore
                                    // take about 3.6 seconds in all.
                                    Thread.sleep(600);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If the binding has been cleared the update is skipped,
                                        // so neither the count nor the adapter changes.
                                        if (tvSumText != null) {
                                            // Shows the count before incrementing it: with three
                                            // ids the text reads 1, then 2, then 3.
                                            tvSumText.setText(String.valueOf(String.valueOf(shownCount)));
                                            shownCount++;
                                            matchAdapter.addData(entitiy);
                                        }
                                    }
                                });
                            }

                            try {
                                Thread.sleep(600);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Hands the whole reply to the next screen under the key
                                    // FundLikePersonBaseEntitiy, then finishes this one.
                                    ARouter.getInstance().build("/main/TwoSearchMatchActivity_url")
                                            .withSerializable("FundLikePersonBaseEntitiy",entity)
                                            .navigation();
                                    finish();
                                }
                            });
                        }
                    });
                    // Shutting down right after execute still lets the queued task run to the end,
                    // then the thread stops.
                    revealExecutor.shutdown();
                } else {
                    GToastUtils.showShortToast("服务器繁忙");
                    finish();
                }

            }

        });
    }

}
