/*
 * Lets a user pick a profile photo, upload it and save it as their avatar. Tapping the image
 * checks the camera permission through the class generated by PermissionsDispatcher, then a popup
 * offers gallery or camera. The picked image returns in onActivityResult, is shown at once and is
 * uploaded by ImageUploadTask. UploadCallback moves the upload result onto the UI thread through
 * UploadResultRunnable, which on status 2 stores the target URL in imagePath and calls uploadHead.
 * A successful save records the photo in UserPrefs, then either finishes (pageType 1) or opens the
 * next page.
 */
package net.welnolix.hotlove.ui.main;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import lib.common.base.prefs.UserPrefs;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;
import lib.common.util.upload.UploadCompleteListener;
import net.welnolix.hotlovesdk.callback.LoadingCallback;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UserApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/main/UploadImageHeadActivity_url")
@RuntimePermissions
public class UploadImageHeadActivity extends NewBaseLoginActvity {

    @Bind(R.id.im_upload)
    ImageView imUpload;
    @Bind(R.id.btn_finsh)
    Button btnFinsh;
    @Bind(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    ChosePhotoPopwindow photoPopup;
    /**
     * Read from the "pageType" extra. A value of 1 hides the skip link and makes a successful save
     * just finish instead of opening the next page.
     */
    int pageType = 0 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_head);
        ButterKnife.bind(this);
        tvTiaoguo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTiaoguo.getPaint().setAntiAlias(true);
        NUmengTools.onEvent(mContext,"page_portrait_upload_view");
        pageType = getIntent().getIntExtra("pageType",0);
        if (pageType == 1) {
            tvTiaoguo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the URL the image was uploaded to, not the local file. It is set only when an upload
     * succeeds and cleared when one fails, so the finish button refuses to save until then.
     */
    String imagePath;



    /**
     * Called by the generated dispatcher before the permission request. Allow continues the
     * request through request.proceed(); deny only closes the dialog.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(UploadImageHeadActivity.this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    // 允许授权
    @NeedsPermission(Manifest.permission.CAMERA)
    void onCameraPermissionGranted() {
        // Dismisses any earlier popup, so repeated taps do not leave two open.
        if (photoPopup != null) {
            photoPopup.dismiss();
            photoPopup = null ;
        }
        photoPopup =new ChosePhotoPopwindow(UploadImageHeadActivity.this,new ChosePhotoPopwindow.ItemClickListener(){
            @Override
            public void onItemClick(int position) {
                // Item 1 opens the gallery; every other position opens the camera.
                if (position == 1) {
                    launchGallery();

                } else {
                    launchCamera();

                }
            }
        });
    }
    private void launchCamera() {

        FPhotoTool.openCamera(UploadImageHeadActivity.this);

    }

    private void launchGallery() {

        FPhotoTool.openSigenGallery(UploadImageHeadActivity.this);
    }

    /**
     * Only informs the user; the photo flow does not start.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraPermissionDenied() {
        new AlertDialog.Builder(UploadImageHeadActivity.this)
                .setMessage(R.string.permission_external_storage_neverask)
                // 确定
                .setPositiveButton(R.string.button_sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    /**
     * Allow asks again directly with request code 2.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        new AlertDialog.Builder(UploadImageHeadActivity.this)
                .setMessage(R.string.permission_camera_rationale)
                // 允许授权
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] perms = new String[]{Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(UploadImageHeadActivity.this,
                                perms, 2);
                    }
                })
                // 不允许授权
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Only request code 188 with RESULT_OK is handled. The first picked item is uploaded, and an
     * empty result list shows an error toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectListsdcard = PictureSelector.obtainMultipleResult(data);
                    if (selectListsdcard != null && selectListsdcard.size() > 0) {
                        uploadSelectedImage(selectListsdcard.get(0));
                    } else {
                        GToastUtils.showShortToast("操作照片异常");
                    }
                    break;

            }
        }
    }
    /**
     * Uses the cropped path when it is non-empty and otherwise the original path; the same choice
     * decides what is displayed. The target URL from FPhotoTool.getUpImageurl() is also passed to
     * UploadCallback, so the URL that becomes imagePath is the one the file was sent to.
     */
    private void uploadSelectedImage(LocalMedia localMedia) {
        String imageUrl = FPhotoTool.getUpImageurl();
        List<String> imageurls = new ArrayList<>();
        imageurls.add(imageUrl);
        List<String> upimagepath = new ArrayList<>();
        if (EStringUtils.isEmpty(localMedia.getCutPath())) {
            upimagepath.add(localMedia.getPath());
        } else {
            upimagepath.add(localMedia.getCutPath());
        }

        // The loading dialog stays open until UploadResultRunnable dismisses it.
        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(String currentPercent) {
                BLogUtil.i("上传进度" + currentPercent);
            }
        };

        new ImageUploadTask(progressListener, imageurls, upimagepath, new UploadCallback(this, imageUrl)).start();
        if (EStringUtils.isEmpty(localMedia.getCutPath())) {
            // Shows the local image as a 120 dp circle straight away, while the upload is still
            // running.
            FPhotoTool.displayCircleImage(UploadImageHeadActivity.this, localMedia.getPath(), imUpload, DScreenUtil.dip2px(120));
        } else {
            FPhotoTool.displayCircleImage(UploadImageHeadActivity.this, localMedia.getCutPath(), imUpload, DScreenUtil.dip2px(120));
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls the granted, denied or
        // never-ask-again method for the camera request.
        UploadImageHeadActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }




    @OnClick({R.id.im_upload, R.id.btn_finsh,R.id.tv_tiaoguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_upload:
                NUmengTools.onEvent(mContext,"btn_portrait_upload_image");
                // Calls onCameraPermissionGranted directly when the camera permission is held, and
                // asks for it first otherwise.
                UploadImageHeadActivityPermissionsDispatcher.onCameraPermissionGrantedWithPermissionCheck(this);
                break;
            case R.id.btn_finsh:
                // Blocks saving until an upload has succeeded and set imagePath.
                if (EStringUtils.isEmpty(imagePath)) {
                    GToastUtils.showShortToast("请选择头像");
                    return;
                }
                uploadHead();
                break;
            case R.id.tv_tiaoguo:
                NUmengTools.onEvent(mContext,"page_portrait_upload_skip_click");
                // Opens the next page and finishes 300 ms later. If imUpload is null the post is
                // skipped and this screen stays open.
                pageGo("/main/FundLikePersonActivity_url");
                if (imUpload != null) {
                    imUpload.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 300);
                }
                break;
        }
    }

    /**
     * Saves imagePath through UserApi.saveUserPhoto. It is called by UploadResultRunnable after
     * each successful upload and again by the finish button.
     */
    final void uploadHead() {
        UserApi.saveUserPhoto(this, imagePath, new LoadingCallback(UploadImageHeadActivity.this, "保存中...") {
            @Override
            public void onFinish() {
                // Dismisses the loading dialog whatever the outcome.
                super.onFinish();
                UploadImageHeadActivity.this.dismissLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {

                // Only result 1 from ZCommonTools.response is acted on; any other value leaves the
                // screen as it is.
                switch (ZCommonTools.response(response, false)) {
                    case 1:
                        // Stores the new photo URL and sets the registration marker to 1 in
                        // UserPrefs.
                        UserPrefs.putString("UserData_user_photo_new", imagePath);
                        UserPrefs.putInt("UserData_is_register_0917", 1);
                        if (pageType == 1) {
                            finish();
                        } else {
                            pageGo("/main/FundLikePersonActivity_url");

                            if (imUpload != null) {
                                imUpload.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 300);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setImmersionBar() {
        // Sets a white status bar with dark icons, the same settings the search screen uses.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

    }

    @Override
    public String getUmengPageName() {
        return "上传头像界面";
    }

    /**
     * Keeps the activity and the URL the file was sent to, so the result can be tied back to this
     * upload.
     */
    static class UploadCallback implements UploadCompleteListener {
       final String imageUrl ;
       final UploadImageHeadActivity activity;
        UploadCallback(UploadImageHeadActivity activity, String imageUrl) {
            this.imageUrl = imageUrl;
            this.activity = activity ;
        }

        @Override
        public void onComplete(int status, int code) {
            // runOnUiThread makes the view and field changes in UploadResultRunnable run on the UI
            // thread, whatever thread calls onComplete.
            activity.runOnUiThread(new UploadResultRunnable(this,status));
        }
    }

    static class UploadResultRunnable implements Runnable {
          final  int status;
          final UploadCallback callback;
          UploadResultRunnable(UploadCallback uploadCallback,int status) {
            this.callback = uploadCallback ;
            this.status = status;
        }

        @Override
        public void run() {
            // Dismisses the dialog before either branch runs.
            callback.activity.dismissLoading();
            // status 2 means the image was uploaded
            if(status == 2){
                callback.activity.imagePath = callback.imageUrl ;
                callback.activity.uploadHead();

            }else{
                // Any other status restores the default portrait and clears imagePath, so the
                // finish button cannot save a photo whose latest upload failed.
                callback.activity.imUpload.setImageResource(R.mipmap.new_dl_portrait);
                callback.activity.imagePath = null;
                GToastUtils.showShortToast("上传失败");
            }
        }
    }
}
