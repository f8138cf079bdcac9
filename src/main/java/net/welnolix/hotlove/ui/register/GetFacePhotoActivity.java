/*
 * Runs a camera loop that captures a frame, checks it for a face, uploads it, submits the uploaded
 * name to the server and then opens the tag screen. A main-thread Handler reposts retryRunnable
 * after 2000 ms whenever a step is not ready or fails. onResume starts the loop once camera
 * permission is confirmed, and onPause and onDestroy cancel it. Face detection runs on a
 * short-lived background thread and its result returns to the UI thread, where the shared
 * uploading flag holds off new uploads.
 */
package net.welnolix.hotlove.ui.register;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.wonderkiln.camerakit.HLCameraView;
import com.wonderkiln.camerakit.CameraKitEventCallback;
import com.wonderkiln.camerakit.CameraKitImage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.upload.UploadCallback;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.AnimUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/persional/GetFacePhotoActivity_url")
@RuntimePermissions
public class GetFacePhotoActivity extends BaseActivity {

    @Bind(R.id.cameraView)
    HLCameraView cameraView;
    @Bind(R.id.btn_getphoto)
    Button btnGetphoto;
    @Bind(R.id.im_region)
    ImageView imRegion;
    @Bind(R.id.im_scan)
    ImageView imScan;


    /**
     * Created in onCreate on the main thread, so every retry posted to it runs on the UI thread.
     */
    Handler handler;
    /**
     * Wait between attempts: if the camera starts at time 0, the first capture is tried at about
     * 2000 ms, and each failed detection waits another 2000 ms.
     */
    private final int retryDelayMs = 2000;
    // Retries the capture until a face is found and the upload succeeds
    Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            startFaceCapture();
        }
    };

    String photoUrl;
    /**
     * True from the moment a face is accepted until the upload or server submission fails; while
     * it is set, startFaceCapture and checkFaceAndUpload only reschedule. It is not cleared on
     * success because the activity then finishes.
     */
    boolean uploading = false;
    private boolean destroyed = false;

    @Override
    public String getUmengPageName() {
        return "人脸检测页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_face_photo);
        ButterKnife.bind(this);
        handler = new Handler();

        cameraView.setMethod(1);
        cameraView.setPermissions(2);

        AnalyticsUtils.onEvent(this, "sgl_login_induction_1");
        AnimUtils.startScan(imScan);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume: if camera permission is held, the camera restarts and the retry
        // loop cancelled in onPause is scheduled again; otherwise the permission dialogs below
        // take over.
        GetFacePhotoActivityPermissionsDispatcher.onCameraPermissionGrantedWithPermissionCheck(this);
    }

    @Override
    protected void onPause() {
        // Cancels the pending retry before stopping the camera, so no capture is attempted while
        // paused.
        handler.removeCallbacks(retryRunnable);
        if (cameraView != null) {
            cameraView.stop();
        }
        super.onPause();
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    protected void onCameraPermissionGranted() {
        cameraView.start();
        // Removing first leaves a single pending retry even if this runs again on a later resume.
        handler.removeCallbacks(retryRunnable);
        handler.postDelayed(retryRunnable, retryDelayMs);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GetFacePhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.btn_getphoto)
    public void onViewClicked() {
        // A tap tries a capture at once instead of waiting for the timer; exceptions from starting
        // it are caught and only logged.
        try {
            startFaceCapture();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startFaceCapture() {
        handler.removeCallbacks(retryRunnable);
        if (destroyed) {
            return;
        }
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Not ready (no view, an upload in progress, permission missing or camera not started):
        // try again after the delay instead of capturing.
        if (cameraView == null || uploading || checkSelfPermission != PackageManager.PERMISSION_GRANTED || !cameraView.isStarted()) {
            handler.postDelayed(retryRunnable, retryDelayMs);
            return;
        }
        // The callback hands the bitmap to the UI thread, because the later steps touch the
        // handler, the uploading flag and the dialog.
        cameraView.captureImage(new CameraKitEventCallback<CameraKitImage>() {
            @Override
            public void callback(final CameraKitImage photo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtils.logD("获取bitmpa"+photo.getBitmap());
                        checkFaceAndUpload(photo.getBitmap());

                    }
                });
            }
        });
    }

    private void checkFaceAndUpload(final Bitmap bitmap) {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A result of zero or less counts as no face found.
                final int faceResult = CommonUtils.detectFace(bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No face, or another frame already uploading: wait and capture again. The
                        // flag is checked again here because it may have changed while detection
                        // ran.
                        if (faceResult <= 0 || uploading) {
                            handler.postDelayed(retryRunnable, retryDelayMs);
                        } else {
                            uploading = true;
                            showCanceledOnTouchOutsideLoading();
                            uploadFaceImage(bitmap);
                        }
                    }
                });
            }
        });
        // shutdown lets the submitted detection task finish and then the thread ends, so each
        // frame's executor does not linger.
        executor.shutdown();
    }

    private void uploadFaceImage(Bitmap bitmap) {
        // This name is both the upload target and the value later sent to the server.
        final String imageUrl = CommonUtils.generateFileName();
        dialog.setContentText("上传中...");
        UploadTask.upload(imageUrl, bitmap, new UploadCallback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitFaceToServer(imageUrl);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the flag is reset and the loop resumes, so the next detected
                        // face is uploaded afresh.
                        handler.postDelayed(retryRunnable, retryDelayMs);
                        uploading = false;
                        CommonUtils.showToast("上传失败");
                        dismissLoading();
                    }
                });
            }
        });
    }


    private void submitFaceToServer(final String imageUri) {
        CommonUtils.logD("上传图片到服务器-->>" + imageUri + "====" + imageUri);
        dialog.setContentText("提交中...");
        CommonUtils.logD("__>>显示图片"+ UserDataStore.get("UserData_user_photo_new"));
        ProfileApi.uploadFace(this, imageUri, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoading();
                int code = CommonUtils.parseCode(response, false);
                    // Code 1 opens the tag screen by route and finishes this one, leaving
                    // uploading set because no more captures are needed; any other code clears the
                    // flag and restarts the loop after 2000 ms.
                    if (code == 1) {
                        pageGo("/persional/TagActivity_url");
                        finish();
                    } else {
                        uploading = false;
                        handler.postDelayed(retryRunnable, retryDelayMs);
                    }

                CommonUtils.logD("onSuccess-->>uploadFace");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // A connection error is handled like a rejected code: toast, clear the flag and
                // retry.
                CommonUtils.showToast("连接服务器失败");
                CommonUtils.logD("onError-->>uploadFace");
                uploading = false;
                handler.postDelayed(retryRunnable, retryDelayMs);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Empty and without a call to super, so the back key does not leave this screen.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // startFaceCapture checks this flag, so a retry that still fires returns without using the
        // stopped camera.
        destroyed = true;
        handler.removeCallbacks(retryRunnable);
        if (cameraView != null) {
            cameraView.stop();
        }
        CommonUtils.logD("onDestroy->>");
    }


    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(final PermissionRequest request) {
        // Shown before the system prompt; allowing calls request.proceed() to continue the
        // request, and denying just closes the dialog.
        new AlertDialog.Builder(this)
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
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void requestCameraPermission() {
        // After a denial, allowing asks for CAMERA again directly with request code 2; denying
        // closes the dialog, and the camera stays unstarted until permission is granted.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] perms = {Manifest.permission.CAMERA};
                        ActivityCompat.requestPermissions(GetFacePhotoActivity.this,
                                perms, 2);
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        // With never-ask-again set, only a message with a confirm button is shown and the camera
        // is not started.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_external_storage_neverask)
                .setPositiveButton(R.string.button_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

}
