/*
 * Collects the first part of a new user's profile: a face photo, a nickname and a sex. initViews
 * prefills all three from UserPrefs. Tapping the avatar runs a camera-permission check, and when
 * permission is granted a chooser offers the gallery or the camera. The picked image comes back
 * through onActivityResult into uploadPicture, which sets photoUrl and shows the picture once the
 * upload succeeds. The next button runs submitProfile, which checks photo, nickname and sex in
 * that order, saves them under the keys initViews reads and routes to
 * /register/PerfectStep2Activity.
 */
package net.welnolix.hotlove.ui.register;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.ResultCallback;
import lib.common.base.prefs.UserPrefs;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;
import lib.common.util.upload.UploadCompleteListener;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;
import net.caiyixui.hotlovesdk.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
@Route(path = "/register/PerfectStep1Activity")
public class PerfectStep1Activity extends NewBaseLoginActvity {
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.ed_nick)
    AppCompatEditText edNick;
    @Bind(R.id.radio_boy)
    RadioButton radioBoy;
    @Bind(R.id.radio_female)
    RadioButton radioFemale;
    @Bind(R.id.radio_sex)
    RadioGroup radioSex;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(net.welnolix.hotlove.R.id.rela_modif)
    RelativeLayout relaModif;
    /**
     * Holds the current chooser. Each run of showPhotoChoice dismisses the previous one and
     * replaces it.
     */
    ChosePhotoPopwindow photoPopup;
    /**
     * Remote avatar URL. It starts as the saved value and is replaced after an upload or avatar
     * update succeeds. submitProfile rejects it unless it contains "http".
     */
    String photoUrl;
    PopupWindow tipPopup;
    /**
     * Starts true and is cleared by the first sex change, so the tip appears at most once per
     * screen instance.
     */
    boolean sexTipPending = true;
    private void initViews(){
        edNick.setText(UserPrefs.getString("UserData_user_nick_new"));
        photoUrl = UserPrefs.getString("UserData_user_photo_new");
        if (!EStringUtils.isEmpty(photoUrl)) {
            FPhotoTool.displayCircleImage(this, photoUrl, imHead, DScreenUtil.dip2px(80));
        }
        // The stored sex uses "1" for boy and "2" for female, the same codes submitProfile writes.
        // Any other value leaves both buttons unchecked.
        String sex = UserPrefs.getString("UserData_user_sex");
        if ("1".equals(sex)){
            radioBoy.setChecked(true);
        }
        if ("2".equals(sex)){
            radioFemale.setChecked(true);
        }
        // The listener is attached after the prefill above, so checking a saved sex does not fire
        // it or use up the one-time tip.
        radioSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                ZCommonTools.hideKeyboard(edNick);
                // Posted to the radio group's message queue, so the tip opens only after this
                // check-change callback and the keyboard hide have returned.
                radioSex.post(new Runnable() {
                    @Override
                    public void run() {
                        // the hint that the sex can't be changed later is shown only on the first change
                        if (sexTipPending){
                            tipPopup = MDialogTools.choseNodissThirdDialog(PerfectStep1Activity.this, "知道了", null, null,
                                    "性别一经设置不能更改",
                                    new ResultCallback() {
                                        @Override
                                        public void onSuccess(String result) {
                                        }
                                    });
                        }
                        sexTipPending=false;
                    }
                });
            }
        });
    }

    private void takePhoto(){
        FPhotoTool.openCamera(this);
    }

    private void openGallery(){
        FPhotoTool.openSigenGallery(this);
    }
    /**
     * The generated PerfectStep1ActivityPermissionsDispatcher calls this only once CAMERA is
     * granted. onViewClicked reaches it through showPhotoChoiceWithPermissionCheck.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void showPhotoChoice(){
        if (photoPopup != null){
            photoPopup.dismiss();
            photoPopup = null;
        }
        photoPopup = new ChosePhotoPopwindow(PerfectStep1Activity.this, new ChosePhotoPopwindow.ItemClickListener() {
            @Override
            public void onItemClick(int which) {
                // Item 1 opens the gallery, and any other index opens the camera.
                if (which == 1){
                    openGallery();
                }else{
                    takePhoto();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST result is handled. Cancellations and other request
        // codes fall through without any message.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is uploaded. A null or empty list shows an error
                    // toast instead.
                    if (selectList != null && selectList.size() > 0){
                        uploadPicture(selectList.get(0));
                    }else{
                        GToastUtils.showShortToast("操作照片异常");
                    }
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.welnolix.hotlove.R.layout.activity_perfect_step1);
        // bind must come before initViews, which writes into the bound fields.
        ButterKnife.bind(this);
        initViews();
        NUmengTools.onEvent(this, "page_fill_view");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] grantResults, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, grantResults, results);
        PerfectStep1ActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, results);
    }
    @OnClick({R.id.im_head, R.id.btn_next})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, whichever button was tapped.
        ZCommonTools.hideKeyboard(edNick);
        switch (view.getId()) {
            case R.id.im_head:
                PerfectStep1ActivityPermissionsDispatcher.showPhotoChoiceWithPermissionCheck(this);
                break;
            case R.id.btn_next:
                NUmengTools.onEvent(this, "btn_fill_next_click");
                submitProfile();
                break;
        }
    }
    private void submitProfile(){
        // The checks run in the order avatar, nickname, sex and stop at the first failure with a
        // toast. A prefilled value without "http", such as a local path, counts as no avatar.
        if (EStringUtils.isEmpty(photoUrl) || !photoUrl.contains("http")){
            GToastUtils.showShortToast("请选择一张人脸的头像");
            return;
        }
        // The nickname is trimmed first, so one made only of spaces counts as empty.
        final String nick = edNick.getText().toString().trim();
        if (EStringUtils.isEmpty(nick)){
            GToastUtils.showShortToast("请输入昵称");
            return;
        }
        String sex ;
        if (radioFemale.isChecked() || radioBoy.isChecked()){
            // Reached only when all three checks pass, and called before the choices are saved.
            AppStartHelper.start(PerfectStep1Activity.this, 2);
            if (radioBoy.isChecked()){
                sex = "1";
            }else{
                sex = "2";
            }
            // Saved under the keys initViews reads, so coming back to this screen shows these
            // choices.
            UserPrefs.putString("UserData_user_nick_new", nick);
            UserPrefs.putString("UserData_user_photo_new", photoUrl);
            UserPrefs.putString("UserData_user_sex", sex);
            pageGo("/register/PerfectStep2Activity");
        }else{
            GToastUtils.showShortToast("请选择性别");
        }
    }
    @Override
    public String getUmengPageName() {
        return "完善头像昵称性别页面";
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(net.welnolix.hotlove.R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
    @OnShowRationale({Manifest.permission.CAMERA})
    void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(PerfectStep1Activity.this)
                .setMessage(net.welnolix.hotlove.R.string.permission_camera_rationale)
                .setPositiveButton(net.welnolix.hotlove.R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        request.proceed();
                    }
                })
                .setNegativeButton(net.welnolix.hotlove.R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    void showCameraDeniedDialog() {
        new AlertDialog.Builder(PerfectStep1Activity.this)
                .setMessage(net.welnolix.hotlove.R.string.permission_external_storage_neverask)
                .setPositiveButton(net.welnolix.hotlove.R.string.button_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }
    @OnPermissionDenied({Manifest.permission.CAMERA})
    void requestCameraPermission(){
        AlertDialog.Builder builder = new AlertDialog.Builder(PerfectStep1Activity.this);
        builder.setMessage(net.welnolix.hotlove.R.string.permission_camera_rationale)
                .setPositiveButton(net.welnolix.hotlove.R.string.button_allow, (dialog, which) ->{
                    ActivityCompat.requestPermissions(PerfectStep1Activity.this,
                            new String[]{Manifest.permission.CAMERA}, 2);
                })
                .setNegativeButton(net.welnolix.hotlove.R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.show();
    }
    private void uploadPicture(LocalMedia localMedia){
        // The target URL is fixed before the upload and becomes photoUrl on success. The address
        // saved later is this one, not anything the task returns.
        String url = FPhotoTool.getUpImageurl();
        final List<String> paths = new ArrayList<>();
        paths.add(url);
        List<String> uris = new ArrayList<>();
        // The cropped file is uploaded when there is one; the original path is used only when the
        // crop path is empty.
        if (EStringUtils.isEmpty(localMedia.getCutPath())){
            uris.add(localMedia.getPath());
        }else{
            uris.add(localMedia.getCutPath());
        }
        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(String data) {
                BLogUtil.i("上传进度" + data);
            }
        }, paths, uris, new UploadCompleteListener() {
            @Override
            public void onComplete(int code, int reslut) {
                // runOnUiThread puts the dialog and view updates on the main thread, whichever
                // thread calls onComplete.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // code 2 means the upload succeeded
                        if (code == 2){
                            // The avatar view draws the local file rather than the uploaded copy,
                            // picking cropped-first as the upload did.
                            photoUrl = url;
                            if (EStringUtils.isEmpty(localMedia.getCutPath())){
                                FPhotoTool.displayCircleImage(mContext, localMedia.getPath(), imHead, DScreenUtil.dip2px(80));
                            }else{
                                FPhotoTool.displayCircleImage(mContext, localMedia.getCutPath(), imHead, DScreenUtil.dip2px(80));
                            }
                            // rela_modif becomes visible once an uploaded avatar is in place.
                            relaModif.setVisibility(View.VISIBLE);
                        }else{
                            dismissLoading();
                            GToastUtils.showShortToast("上传失败");
                        }
                    }
                });
            }
        }).execute();
    }
    private void updateAvatar(LocalMedia localMedia, String url){
        // Sends url to UploadApi.uploadAvatar. onFinish closes the loading dialog on success or
        // failure alike. Only a ZCommonTools.response value of 1 adopts url as photoUrl and
        // redraws the avatar, again preferring the cropped file.
        UploadApi.uploadAvatar(PerfectStep1Activity.this, url, new StringCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (ZCommonTools.response(response, false) == 1){
                    photoUrl = url;
                    if (EStringUtils.isEmpty(localMedia.getCutPath())){
                        FPhotoTool.displayCircleImage(mContext, localMedia.getPath(), imHead, DScreenUtil.dip2px(80));
                    }else{
                        FPhotoTool.displayCircleImage(mContext, localMedia.getCutPath(), imHead, DScreenUtil.dip2px(80));
                    }
                    relaModif.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
