/*
 * Shows a waiting screen while a match is searched for, then opens the matched account through
 * MatchLauncher. onCreate reads the SearchMatchEntity extra and registers a receiver. When the
 * entity is present, it fills a four-column grid, starts a 25 second timeout, a looping Lottie
 * animation, the search request and a 200 ms highlight loop. Whichever comes first, a type 65
 * broadcast or the timeout, sets the shared finished flag, launches a match and closes the screen.
 * onDestroy stops the loop, the receiver and the timer.
 */
package net.welnolix.hotlove.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.MatchLauncher;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonEntitiy;
import net.welnolix.hotlove.ui.main.adapter.SearchMatchAdapter;
import net.welnolix.hotlove.ui.main.entity.SearchMatchEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONObject;

@Route(path = "/main/TwoSearchMatchActivity_url")
public class TwoSearchMatchActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.recv_list)
    RecyclerView recvList;
    @Bind(R.id.tv_text)

    TextView tvText;
    SearchMatchAdapter adapter ;
    @Bind(R.id.animation_view)
    LottieAnimationView animationView;
    /**
     * Arrives as the "FundLikePersonBaseEntitiy" extra. Its getData() strings fill the grid, and
     * its nete_account is the account opened on timeout.
     */
    SearchMatchEntity matchEntity ;
    CountDownTimer timeoutTimer;
    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

    }
    int frameIndex = 0 ;
    Handler handler = new Handler() ;
    Runnable searchAnimRunnable ;
    /**
     * Each 200 ms tick moves adapter.index on by one and wraps it to 0 once it reaches the list
     * size. For example, with 8 entries index 7 becomes 8 and is reset to 0.
     */
    private void startSearchAnimation(){
        tvText.setText("正在搜索中...");
        handler.postDelayed(searchAnimRunnable = new Runnable() {
            @Override
            public void run() {

                // Returning here without reposting ends the loop once the views have been unbound.
                if (tvText == null) {
                    return;
                }
                adapter.index ++ ;
                adapter.notifyDataSetChanged();
                frameIndex++ ;
                if (frameIndex == 4) {
                    frameIndex =0;
                }
                if (adapter.index >= adapter.getData().size()) {
                    adapter.index = 0 ;
                }
                handler.postDelayed(this,200);
            }
        },200) ;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_search_match);
        ButterKnife.bind(this);
        matchEntity = (SearchMatchEntity) getIntent().getSerializableExtra("FundLikePersonBaseEntitiy");

        // Not exported, so only broadcasts from inside this app reach the receiver. Registered
        // before the check below, because onDestroy unregisters it whichever way the screen ends.
        registerReceiver(resultReceiver, new IntentFilter("bt_observeCustomNotification"),
                Context.RECEIVER_NOT_EXPORTED);

        if (matchEntity== null) {
            finish();
            return;
        }
        // initViews must run first, because the runnable reads the adapter that initViews creates.
        initViews();
        startSearchAnimation();

    }

    BroadcastReceiver resultReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = new Message();
            message.obj = intent.getStringExtra("data");
            resultHandler.sendMessage(message);

        }
    };
    /**
     * Shared by resultHandler and the timeout, which both run on the main thread. Whichever sets
     * it first is the only path that launches a match and finishes.
     */
    boolean finished = false ;
    Handler resultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // A missing "data" extra makes msg.obj null. That, bad JSON or a missing "type"
                // field all end in the catch below, which only prints the stack trace.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                int type  = jsonObject.getInt("type");
                // 65 is the notification type of a successful match
                if (type == 65) {
                    if (finished) {
                        return;
                    }
                    finished = true;
                    MatchLauncher.launch(TwoSearchMatchActivity.this, jsonObject.getString("netea_ccount"));
                    finish();
                }
            }catch (Exception e) {

                e.printStackTrace();
            }


        }
    } ;

    private void startTimeout() {
        // Fires once after 25 × 1000 = 25,000 ms; the 1 s ticks do nothing.
        timeoutTimer = new CountDownTimer(1000 * 25,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Reached when no type 65 broadcast came in time. It reports the entity's
                // nete_account through MatchApi and opens that account instead.
                if (matchEntity != null) {
                    if (finished) {
                        return;
                    }
                    finished = true;

                    net.welnolix.hotlove.api.MatchApi.sendMatchAccount(TwoSearchMatchActivity.this, matchEntity.nete_account);
                   MatchLauncher.launch(TwoSearchMatchActivity.this,matchEntity.nete_account);
                    finish();
                }
            }
        };
        timeoutTimer.start();
    }

    private void initViews(){

        adapter = new SearchMatchAdapter();
        recvList.setLayoutManager(new GridLayoutManager(mContext,4));
        recvList.setAdapter(adapter);
        // Wraps each string from the entity in a FundLikePersonEntitiy with false as its second
        // argument, keeping the entity's order.
        List<FundLikePersonEntitiy> datas = new ArrayList<>();
        for (String data:matchEntity.getData()) {
            datas.add(new FundLikePersonEntitiy(data,false)) ;

        }
        adapter.setNewData(datas);
        // The timer is only created here, so when onCreate finishes early for a null entity no
        // timer exists. That is why onDestroy checks it for null.
        startTimeout();
        animationView.setAnimation("data.json");
        animationView.loop(true);
        animationView.playAnimation();
        // The success callback is empty, so the screen moves on only through resultHandler or the
        // timeout.
        net.welnolix.hotlove.api.MatchApi.requestSearchMatch(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
        EventBus.getDefault().post(new MessageEvent(1));
    }

    /**
     * The empty body ignores back presses, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick and cancels the timer below, so neither acts on a destroyed
        // activity.
        handler.removeCallbacks(searchAnimRunnable);
        unregisterReceiver(resultReceiver);
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

    }

    @Override
    public String getUmengPageName() {
        return "对方是否喜欢我搜索页面";
    }
}
