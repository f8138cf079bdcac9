/*
 * Camera screen for taking a photo or recording a video. launch passes a page type that picks the
 * camera features. A captured photo is saved to a file on a background thread and then handed to
 * the photo release screen. A recorded video's path goes straight to the video release screen.
 * Either result, or the left button, finishes this activity.
 */
package net.welnolix.hotlove.views.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.ui.dynamic.ReleasePhotoActivity;
import net.welnolix.hotlove.ui.dynamic.ReleaseVideoActivity;
import net.welnolix.hotlove.ui.main.entity.ReleseEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.CFileService;

public class ShotVideoActivity extends HlTitleBarBaseActivity {


    @Bind(R.id.jcameraview)
    JCameraView jcameraview;

    int pageType = 0;//拍摄照片还是视频  0表示都有 1表示只有照片  2表示只有视频


    /**
     * The extra key "pageyType" must match the key read in onCreate exactly. A missing extra falls
     * back to 0.
     */
    public static void launch(Context context, int pageType) {
        context.startActivity(new Intent(context, ShotVideoActivity.class).putExtra("pageyType", pageType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shot_video);
        ButterKnife.bind(this);
        pageType = getIntent().getIntExtra("pageyType", 0);
        // Recorded videos are saved in a "HotLove" folder under the external storage root.
        jcameraview.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "HotLove");
        // Any pageType other than 0 or 1 takes the last branch.
        if (pageType == 0) {
            jcameraview.setFeatures(259);
        } else if (pageType == 1) {
            jcameraview.setFeatures(257);
        } else {
            jcameraview.setFeatures(258);
        }
        jcameraview.setMediaQuality(1600000);
        jcameraview.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                BLogUtil.i("open camera error");
            }

            @Override
            public void AudioPermissionError() {
                BLogUtil.i("AudioPermissionError");
            }
        });
        jcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {


                //获取图片bitmap
                showLoading("保存中...");
                // Each capture gets its own single-thread executor. Calling shutdown right after
                // execute still lets the queued save run, and the thread then ends.
                ExecutorService saveExecutor = Executors.newSingleThreadExecutor();
                saveExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        BLogUtil.i("JCameraViewbitmap = " + bitmap.getWidth());
                        List<LocalMedia> photos = new ArrayList<>();
                        LocalMedia media = new LocalMedia();
                        // The millis value and ".jpg" are joined before valueOf, so 12345 gives
                        // the name "12345.jpg".
                        String photoPath = CFileService.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis() + ".jpg"));
                        media.setPath(photoPath);
                        photos.add(media);
                        // The loading dialog and activity navigation are UI work, so they run back
                        // on the main thread once the file is saved.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                ReleasePhotoActivity.start2(ShotVideoActivity.this, new ReleseEntity(photos));
                                finish();
                            }
                        });


                    }
                });
                saveExecutor.shutdown();

            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                BLogUtil.i("CJTurl = " + url);
                // The recorded file path is passed on as it is; unlike the photo path, nothing is
                // done off the main thread.
                ReleaseVideoActivity.start(ShotVideoActivity.this, new ReleseEntity(url));
                finish();

            }
        });
        jcameraview.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in onCreate once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera view is paused and resumed together with the activity.
        jcameraview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        jcameraview.onResume();
    }

    @Override
    public void setImmersionBar() {
        // Creates the activity's immersion bar with default settings.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // Page name reported for this screen.
        return "拍摄照片/视频页面";
    }
}
