/*
 * Shows the user's profile video verification state and lets them pick, preview, upload and submit
 * a video. onCreate and loadData fetch the audit info, store its status, URL and first frame, and
 * refreshViewByStatus redraws the page from auditStatus. Submitting extracts a frame from the
 * picked video and uploads both files. When the upload succeeds, it saves them under their upload
 * names and closes the page if the server returns code 1. localVideoPath and auditStatus are
 * shared by the click handler and back navigation to choose between picking, playing and asking
 * before exit.
 */
package net.welnolix.hotlove.ui.persional.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.utils.TextLimitWatcher;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlove.common.PlayVideoActivity;

import org.json.JSONObject;

@Route(path = "/persional/VideoAuthenticationActivity_url")
public class VideoAuthenticationActivity extends LoadingBaseActivity {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.lin_top)
    LinearLayout linTop;
    @Bind(R.id.im_add)
    ImageView imAdd;
    @Bind(R.id.im_video)
    ImageView imVideo;
    @Bind(R.id.im_video_state)
    ImageView imVideoState;
    @Bind(R.id.im_del)
    ImageView imgDel;
    @Bind(R.id.rela_video)
    RelativeLayout relaVideo;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_post)
    TextView tvPost;

    /**
     * Path of a video picked on this device and not yet saved. It is null when nothing is picked,
     * and confirmExit treats null as nothing to lose.
     */
    String localVideoPath;
    /**
     * Server audit status. The page treats 0 and 1 as the editable state and 2 and 3 as showing
     * the server's video. Delete and re-verify set it back to 0 locally, without a request.
     */
    int auditStatus = 0;
    String videoAuditUrl;
    String videoFirstFrame;

    @Override
    public String getUmengPageName() {
        return "形象视频认证页面";
    }

    @Override
    public int getShowView() {
        return R.layout.activity_video_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up each bound id among the activity's views, so the layout must already be in
        // place here.
        ButterKnife.bind(this);
        setTitle("形象视频");
        loadAuditStatus();
    }

    @Override
    public void loadData() {
        loadAuditStatus();
    }


    private void loadAuditStatus() {

        ProfileApi.getVideoAuditInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Content is shown before parsing. A parse error is only printed, and a code
                    // other than 1 leaves the views as they were.
                    loadingManager.showContent();

                    JSONObject resultJson = new JSONObject(response.body().toString());
                    // The fields are assigned one after another. If a later key is missing,
                    // getString throws, and the fields assigned before it keep their new values.
                    if (resultJson.getInt("code") == 1) {
                        resultJson = resultJson.getJSONObject("data");
                        auditStatus = resultJson.getInt("video_audit_status");
                        videoAuditUrl = resultJson.getString("video_audit_url");
                        videoFirstFrame = resultJson.getString("video_first_frame");
                        refreshViewByStatus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingManager.showRetry();
            }
        });
    }


    /**
     * Each redraw starts with the preview visible and the state text hidden, then adjusts by
     * status. A status outside 0 to 3 keeps only that reset.
     */
    private void refreshViewByStatus() {
        imVideo.setVisibility(View.VISIBLE);
        tvState.setVisibility(View.GONE);
        switch (auditStatus) {
            case 0:
            case 1:
                // Clearing these values is what makes a later tap on the video area open the
                // picker rather than play something.
                localVideoPath = null;
                videoAuditUrl = null;
                videoFirstFrame = null;
                imgDel.setVisibility(View.GONE);
                imVideoState.setVisibility(View.GONE);
                imVideo.setVisibility(View.GONE);
                tvPost.setVisibility(View.GONE);
                imVideo.setVisibility(View.GONE);
                break;
            case 2:
                // The first frame is loaded into the preview with a requested size of 200 dp,
                // converted to pixels.
                ImageLoader.loadImageWithSize(mContext, videoFirstFrame, imVideo, ScreenUtil.dip2px(200));
                imVideoState.setVisibility(View.VISIBLE);
                tvPost.setVisibility(View.VISIBLE);
                // The post button is shown but disabled, so it cannot resubmit while the audit is
                // pending.
                tvPost.setEnabled(false);
                tvPost.setText("审核中");
                break;
            case 3:
                ImageLoader.loadImageWithSize(mContext, videoFirstFrame, imVideo, ScreenUtil.dip2px(200));
                imVideoState.setVisibility(View.VISIBLE);
                tvPost.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                // Re-verify only sets the status to 0 and redraws. That drops the server video
                // from view and returns to the empty picking state.
                setRightText("重新认证").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        auditStatus = 0;
                        refreshViewByStatus();
                    }
                });
                break;
        }
    }

    /**
     * Expects the upload name of the video at index 0 and the frame, when there is one, at index
     * 1, in the order submitVideo builds them.
     */
    private void saveAuthentication(final List<String> metadataKeys) {
        // When frame extraction produced no file, names has one entry and the frame argument is
        // null. The activity finishes only on response code 1; otherwise it stays open.
        ProfileApi.saveVideoAudit(this, metadataKeys.get(0), metadataKeys.size() > 1 ? metadataKeys.get(1) : null, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getResponseCode(response) == 1) {
                    finish();
                }
            }
        });
    }

    private void pickVideo() {

        GetPhotoActivity.selectVideo(this, new ImageListCallback() {
            @Override
            public void imageList(List<LocalMedia> photos) {

                // Only the first selected item is used. The preview is loaded from the local path,
                // and the delete, state and post controls appear so the pick can be removed or
                // submitted.
                localVideoPath = photos.get(0).getPath();
                ImageLoader.loadImage(mContext, localVideoPath, imVideo);
                imVideoState.setVisibility(View.VISIBLE);
                imVideo.setVisibility(View.VISIBLE);
                imgDel.setVisibility(View.VISIBLE);
                tvPost.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 上传选中的视频，取得的图片文件存在时一并上传
     */
    private void submitVideo() {
        // The loading dialog opened here is dismissed in uploadFiles' result listener. names and
        // paths are built in parallel, so the same index in each refers to one file: the video
        // first and the frame second, the order saveAuthentication reads.
        showCanceledOnTouchOutsideLoading();
        final List<String> names = new ArrayList<String>();
        final List<String> paths = new ArrayList<String>();
        names.add(TextLimitWatcher.getVideoUploadName());
        paths.add(localVideoPath);
        ImageLoader.getVideoFramePath(this, paths.get(0), new ConfirmCallback() {
            @Override
            public void onSuccess(String obj) {
                final File file = new File(obj);
                // The frame is added only when the file exists. Otherwise the upload carries the
                // video alone.
                if (file.exists()) {
                    names.add(TextLimitWatcher.getFrameUploadName());
                    paths.add(obj);
                }
                uploadFiles(names, paths);
            }
        });
    }


    private void uploadFiles(final List<String> names, List<String> paths) {

        new UploadTask(new UploadProgressListener() {
            @Override
            public void onProgress(final String progress) {
                CommonUtils.log("上传进度" + progress);
                // The dialog text is updated through runOnUiThread, so it changes on the main
                // thread whichever thread reports progress.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setContentText(progress);
                    }
                });
            }
        }, names, paths, new UploadResultListener() {
            @Override
            public void onResult(int result, int progress) {
                // The dialog closes for both outcomes. Only a result of 2 goes on to save, and any
                // other value shows the failure toast while keeping the picked video for another
                // attempt.
                dismissLoading();
                if (result == 2) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveAuthentication(names);
                        }
                    });
                } else {
                    StringUtils.showToast("上传失败");
                }
            }

        }).start();
    }


    /**
     * Example: at status 3 a tap on the video plays videoAuditUrl. After re-verify the status is 0
     * and the path is null, so the same tap opens the picker. After a pick, it plays the local
     * file.
     */
    @OnClick({R.id.im_del, R.id.rela_video,R.id.im_video,R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.im_del:
                auditStatus = 0;
                refreshViewByStatus();
                break;
            case R.id.im_video:
            case R.id.rela_video:
                if (auditStatus == 0 || auditStatus == 1) {
                    if (localVideoPath != null) {
                        PlayVideoActivity.start(this, localVideoPath, "");
                    } else {
                        pickVideo();
                    }
                } else {
                    PlayVideoActivity.start(this, videoAuditUrl, videoFirstFrame);
                }
                break;
            case R.id.tv_post:
                submitVideo();
                break;


        }
    }

    /**
     * System back and the title bar's back both arrive here. With a pending pick, the page closes
     * only when the dialog reports "2".
     */
    private void confirmExit() {
        if (localVideoPath == null) {
            finish();
        } else {
            // 有未提交的视频时先弹框确认，回调 "2" 时退出
            DialogUtils.showConfirmDialog(this,
                    "", "放弃保存返回", "取消", "修改未提交，如要提交，请点击提交按钮进行提交",
                    new ConfirmCallback() {
                        @Override
                        public void onSuccess(String obj) {
                            if ("2".equals(obj)) {
                                finish();
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void pageBack(View view) {
        confirmExit();
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }
}
