/*
 * Shows a chooser for the kind of moment to publish. Tapping the photo or video row logs an
 * analytics event, routes to the matching release page and closes the chooser. Tapping the
 * backdrop view only closes it. The views exist only after setContentView and ButterKnife.bind, so
 * both must run before the backdrop listener is attached.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;

/**
 * Navigation that targets this screen by path must use this exact string.
 */
@Route(path = "/dynamic/ReleasePopActivity_url")
public class ReleasePopActivity extends NewBaseLoginActvity {


    @Bind(R.id.lin_photo)
    LinearLayout linPhoto;
    @Bind(R.id.lin_video)
    LinearLayout linVideo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_pop);
        ButterKnife.bind(this);

        findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Both rows share this handler. finish runs after pageGo, so the release page takes the
     * chooser's place instead of opening on top of it.
     */
    @OnClick({R.id.lin_photo, R.id.lin_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_photo:
                NUmengTools.onEvent(mContext, "btn_picture_moments_click");
                pageGo("/dynamic/ReleasePhotoActivity_url");
                finish();
                break;

            case R.id.lin_video:
                NUmengTools.onEvent(mContext, "btn_video_moments_click");
                // Must stay equal to the path on ReleaseVideoActivity's @Route annotation.
                pageGo("/dynamic/ReleaseVideoActivity_url");
                finish();
                break;
        }
    }


    @Override
    public void setImmersionBar() {
        // The calls before init only configure the builder; init applies the status bar settings
        // at the end.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.colore99000000);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "发布类型选择页面";

    }
}
