/*
 * Full-screen player that plays one video URL passed in the launch intent and closes itself when
 * playback completes, when the overlay is tapped or when back is pressed. start packs the URL and
 * a first-frame string into extras. onCreate binds the views, sets the URI, applies the player
 * options and attaches the loading indicator and the completion listener. Playback is paused in
 * onPause, started in onResume and stopped in onDestroy, so onResume is what actually begins
 * playback after onCreate. Every exit path passes 0, 0 to overridePendingTransition so no window
 * animation plays.
 */
package net.welnolix.hotlove.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoView;

import sdk.core.base.config.ApiConfig;

import net.welnolix.hotlove.R;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;

@Route(path = "/dynamic/PlayVideoActivity_url")
public class PlayVideoActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.PLVideoView)
    PLVideoView mVideoView;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.im_bg)
    ImageView imBg;
    @Bind(R.id.rela_loading)
    RelativeLayout relaLoading;

    /**
     * Sends downloaded video to a video folder under ApiConfig.cachePath and turns on fast-open.
     * It dereferences mVideoView, so it must run after ButterKnife.bind.
     */
    private void setupPlayerOptions() {
        AVOptions options = new AVOptions();

        options.setString("cache-dir", ApiConfig.cachePath + "/video");

        options.setInteger("fast-open", 1);
        options.setInteger("max-cache-buffer-duration", 4000);
        mVideoView.setAVOptions(options);
    }

    /**
     * The extra keys videoUrl and videoFristFrame must match the keys read in onCreate, and 0, 0
     * suppresses the opening animation.
     */
    public static void start(Activity activity, String url, String fristframe) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", url);
        intent.putExtra("videoFristFrame", fristframe);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        // If the activity is started without the videoUrl extra, getStringExtra returns null and
        // Uri.parse throws a NullPointerException.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));

        String videoFristFrame = getIntent().getStringExtra("videoFristFrame");
        EStringUtils.isEmpty(videoFristFrame);
        //构造播放选项
        setupPlayerOptions();
        mVideoView.setBufferingIndicator(relaLoading);
        mVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.black);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(false, 0.2f);
        mImmersionBar.init();
    }

    @Override
    protected void onDestroy() {
        // 在activity结束的时候完全释放mVideoView资源
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here rather than in onCreate also restarts playback each time the screen
        // returns to the foreground after onPause paused it.
        mVideoView.start();
    }


    @Override
    public String getUmengPageName() {
        return "视频播放页面";
    }

    @OnClick(R.id.view)
    public void onViewClicked() {
        finish();
        overridePendingTransition(0, 0);

    }
}
