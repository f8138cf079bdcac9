/*
 * Lets the user pick or record one video, add text and optionally tick chDalaba, then publish it
 * as a moment. A video path comes from the intent or the gallery, and showVideo swaps the add
 * button for a preview and enables save. Save starts a chain: uploadVideo gets an image for the
 * video from CFileService, and uploadFiles sends both files. UploadCallback and UploadDoneRunnable
 * then bring the result to the main thread, where publishDynamic posts the text, size and flag,
 * sends a DynamicEntity.DataBean on EventBus and closes. videoPath is the state these steps share.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.ResultCallback;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.newUi.base.BaseActivity;
import net.welnolix.hotlove.newUi.pop.CustomPopup;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.ui.main.entity.ReleseEntity;
import net.welnolix.hotlove.views.video.ShotVideoActivity;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageSelectCallback;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.CFileService;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/dynamic/ReleaseVideoActivity_url")
public class ReleaseVideoActivity extends BaseActivity {

    @Bind(R.id.tv_finsh)
    TextView tvFinsh;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.im_add)
    ImageView imAdd;
    @Bind(R.id.im_video)
    SelectableRoundedImageView imVideo;
    @Bind(R.id.im_play)
    ImageView imPlay;
    @Bind(R.id.im_del)
    ImageView imDel;
    @Bind(R.id.tv_dynamic_text_sum)
    TextView tvDynamicTextSum;
    @Bind(R.id.ch_dalaba)
    CheckBox chDalaba;


    /**
     * Read from the extra keyed ReleseEntity; its text field is used as the video path to preview.
     */
    ReleseEntity releaseEntity;
    /**
     * Null while nothing is chosen. Only showVideo sets it and the delete button clears it; it is
     * read for preview and upload.
     */
    String videoPath;
    String pendingPath;


    @Override
    public int getlayoutResID() {
        return R.layout.activity_release_video;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so the layout must already be inflated
        // and bound when it returns.
        releaseEntity = getIntent().getParcelableExtra("ReleseEntity");
        // Links the text box to the counter view, with 200 as the length argument.
        LUItools.setAddTextChangedListenerTextLeng(edContent, tvDynamicTextSum, 200);
        chDalaba.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Only a result of "1" keeps the box ticked; any other answer unticks it.
                    // Unticking fires this listener again with false, which opens no dialog.
                    MDialogTools.choseNodissThirdDialog(ReleaseVideoActivity.this, "确认", "取消", "", "选择大喇叭动态会发布到首页并消耗50积分", new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (!"1".equals(result)) {
                                chDalaba.setChecked(false);
                            }
                        }
                    });
                }
            }
        });
        if (releaseEntity != null) {
            if (releaseEntity.text != null) {
                showVideo(releaseEntity.text);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntent below returns the new intent; without it the old
        // extra would be read again.
        setIntent(intent);
        releaseEntity = getIntent().getParcelableExtra("ReleseEntity");
        if (releaseEntity != null) {
            if (releaseEntity.text != null) {
                showVideo(releaseEntity.text);
            }
        }
    }


    public static void start(Context context, ReleseEntity releseEntity) {
        Intent intent = new Intent(context, ReleaseVideoActivity.class);
        // This key must match the one read in onCreate and onNewIntent.
        intent.putExtra("ReleseEntity", releseEntity);
        context.startActivity(intent);
    }


    @OnClick({R.id.im_del, R.id.im_add, R.id.tv_finsh, R.id.tv_save, R.id.im_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Returns the screen to its empty state and disables save, so uploadVideo cannot run
            // with a null videoPath.
            case R.id.im_del:
                videoPath = null;
                imVideo.setVisibility(View.GONE);
                imDel.setVisibility(View.GONE);
                imPlay.setVisibility(View.GONE);

                imAdd.setVisibility(View.VISIBLE);
                tvSave.setEnabled(false);
                break;
            case R.id.im_add:
                showChoosePopup();
                break;
            case R.id.tv_finsh:
                finish();
                break;
            case R.id.tv_save:
                NUmengTools.onEvent(mContext, "btn_generate_video_moments_click");
                uploadVideo();
                break;
            case R.id.im_video:
                PlayVideoActivity.start(this, videoPath, "");
                break;
        }
    }

    /**
     * Starts recording. It is called only once CAMERA and RECORD_AUDIO are held, either from the
     * popup or from the permission result.
     */
    void createStatusHandler() {
        ShotVideoActivity.launch(this, 2);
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
        return "发布视频页面";
    }

    /**
     * Shared by the intent and gallery paths. It stores the path, loads an image of it into
     * imVideo, shows the play and delete icons, hides add and enables save, the exact reverse of
     * the delete branch.
     */
    public void showVideo(String path) {
        videoPath = path;

        FPhotoTool.displayImage(mContext, videoPath, imVideo);
        imPlay.setVisibility(View.VISIBLE);
        imDel.setVisibility(View.VISIBLE);
        imVideo.setVisibility(View.VISIBLE);
        imAdd.setVisibility(View.GONE);
        tvSave.setEnabled(true);
    }


    /**
     * 视频的选择
     */
    public void showChoosePopup() {
        View view = View.inflate(mContext, R.layout.dialog_chose_photo_type, null);
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        tv_photo.setText("选择视频");
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText("视频");


        // Each option's listener below closes the popup itself after acting.
        final CustomPopup popup = new CustomPopup.Builder(mContext, -1, -2).setFocusable(true).setView(view).setAnimationStyle(R.style.sharePopupwindow).build();
        view.findViewById(R.id.lin_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording needs both permissions. If either is missing, the request path takes
                // over, and the popup closes in both cases.
                if (!hasPermission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
                    requestCameraPermissions();
                } else {
                    createStatusHandler();
                }
                popup.dismiss();
            }
        });

        view.findViewById(R.id.lin_grall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetPhotoActivity.startVideoGallery(ReleaseVideoActivity.this, new ImageSelectCallback() {
                    @Override
                    public void imageList(List<LocalMedia> photos) {
                        // Only the first selected item is used; its local path becomes the
                        // preview.
                        showVideo(photos.get(0).getPath());
                    }
                });
                popup.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**拍摄视频的权限处理**/
    private void requestCameraPermissions() {
        // A null list asks again. An empty list means nothing was refused, so recording starts.
        // Otherwise, settings opens only when the first refusal is never-ask-again; any other
        // refusal does nothing.
        requestPermission(refusePermission -> {
            if (refusePermission == null) {
                requestCameraPermissions();
            } else {
                if (refusePermission.isEmpty()) {
                    createStatusHandler();
                } else {
                    if (refusePermission.get(0).isNeverAskAgain()) {
                        startToSettings();
                    }
                }
            }
        }, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO});

    }


    void uploadVideo() {
        // Indexes pair each upload URL with the local file at the same index: 0 is the video, and
        // 1 is the image added once CFileService returns.
        final List<String> urls = new ArrayList<>();
        urls.add(LUItools.getVideoNetUrl());
        urls.add(FPhotoTool.getUpImageurl());


        final List<String> paths = new ArrayList<>();
        paths.add(videoPath);
        showCanceledOnTouchOutsideLoading();

        // The upload waits for this callback, so paths already holds [videoPath, image] when
        // uploadFiles runs.
        CFileService.getVideoImage(ReleaseVideoActivity.this, videoPath, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                paths.add(result);
                uploadFiles(urls, paths);
            }
        });


    }


    /**
     * Called from UploadDoneRunnable on the main thread, with the upload list and the local image
     * path, which is measured here.
     */
    void publishDynamic(final List<String> urls, String imagePath) {
        String text = LjUtils.getDynaci(edContent.getText().toString());
        int[] size = LjUtils.getImageHW(imagePath);
        // The flag defaults to 2. Only a ticked chDalaba sends 1; an unticked or null checkbox
        // sends 2.
        int useStatus = 2;
        if (chDalaba != null) {
            if (chDalaba.isChecked()) {
                useStatus = 1;
            } else {
                useStatus = 2;
            }
        }
        DynamicApi.publishDynamic(ReleaseVideoActivity.this, text, urls.get(0), urls.get(1), "", String.valueOf(size[0]), String.valueOf(size[1]), useStatus, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a result of 1 counts as published: EventBus subscribers are notified and
                // the page closes. Any other result leaves the page open for another try.
                int result = ZCommonTools.response(response, false);
                if (result == 1) {
                    EventBus.getDefault().post(new DynamicEntity.DataBean());
                    finish();
                }
            }
        });
    }

    private void uploadFiles(final List<String> urls, final List<String> paths) {
        // dialog is the loading shown in uploadVideo. Its text changes to the uploading message,
        // then to each progress string.
        dialog.setContentText("上传中...");
        ImageUploadTask uploadFils = new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(final String s) {
                BLogUtil.i("上传进度" + s);
                // Progress is applied through runOnUiThread, so dialog is touched only on the main
                // thread whatever thread reports it.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        dialog.setContentText(s);
                    }
                });

            }

        }, urls, paths, new UploadCallback(ReleaseVideoActivity.this, urls, paths));
        // Completion returns through UploadCallback with these same two lists, where index 1 of
        // paths gives the image to measure.
        uploadFils.start();
    }
}
