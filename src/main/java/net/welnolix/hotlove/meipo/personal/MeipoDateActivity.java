/*
 * Profile editing screen for nickname, head photo, location, vocation and intro. It loads the
 * user's info from the server and fills the views. After that, each edit is compared with the
 * loaded value, and only real differences are kept in changedFields under the keys userNick,
 * userPhoto, location and vocation. Save sends that map to updateUserInfo. On success it stores
 * the new nickname and photo locally, broadcasts "up_user_data" and closes. Back and the page-back
 * button close at once when nothing changed, and otherwise ask for confirmation first.
 */
package net.welnolix.hotlove.meipo.personal;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.bean.Industry;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.AssetUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.SaveButtonMap;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

/**
 * The ARouter path registers this screen, so other modules can open it by string instead of by
 * class.
 */
@Route(path = "/meipo/MeipoDateActivity_url")
public class MeipoDateActivity extends LoadingBaseActivity {

    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_head)
    RelativeLayout relaHead;
    @Bind(R.id.ed_name)
    AppCompatEditText edName;
    @Bind(R.id.rela_name)
    RelativeLayout relaName;
    @Bind(R.id.tv_location)
    AppCompatTextView tvLocation;
    @Bind(R.id.rela_location)
    RelativeLayout relaLocation;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.rela_job)
    RelativeLayout relaJob;
    @Bind(R.id.tv_info)
    AppCompatTextView edInfo;
    @Bind(R.id.rela_info)
    RelativeLayout relaInfo;
    @Bind(R.id.tv_right_text)
    AppCompatTextView tvRightText;

    /**
     * Holds only fields whose current value differs from the loaded one. Its size decides whether
     * leaving asks for confirmation, and it is sent as-is when saving.
     */
    Map<String, String> changedFields;
    /**
     * Set only after a successful load; its data is the baseline every edit is compared against.
     */
    UserInfoResponse userInfo;

    /**
     * The generated upload file name, not a local path; it is also what goes into changedFields as
     * userPhoto.
     */
    String uploadedPhotoUrl;

    /**
     * Only one popup is kept; an older one is dismissed before a new one is built.
     */
    ChosePhotoPopwindow photoPopup;


    @Override
    public String getUmengPageName() {
        return "媒婆编辑资料页面";
    }

    @Override
    public int getShowView() {
        return R.layout.activity_meipo_date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of the bound fields, since the generated ViewBinder assigns
        // them here.
        ButterKnife.bind(this);
        setTitle("编辑资料");

        // Save calls submitChanges even when changedFields is empty.
        setRightText("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitChanges();
            }
        });
        // The map is built around the save text view and must exist before the watcher below can
        // fire.
        changedFields = new SaveButtonMap(tvRightText);
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blank or whitespace-only input drops the pending nickname change instead of
                // sending an empty name.
                if (CommonUtils.isEmpty(charSequence.toString().trim())) {
                    changedFields.remove("userNick");
                } else if (charSequence.toString().equals(userInfo.getData().getUser_nick())) {
                    changedFields.remove("userNick");
                } else {
                    changedFields.put("userNick", charSequence.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void loadData() {
        loadUserData();
    }

    private void loadUserData() {
        HotLoveApi.getUserInfo(this, new ResponseCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(Response<UserInfoResponse> response) {
                // Only a non-null body with code 1 counts as success; any other code, or a null
                // body, shows the retry view.
                if (response.body() != null && response.body().code == 1) {
                    loadingManager.showContent();
                    // userInfo must be set before fillViews, because setting edName's text fires
                    // the watcher, which reads userInfo.
                    userInfo = response.body();
                    fillViews();
                } else {
                    loadingManager.showRetry();
                }

            }

            @Override
            public void onError(Response<UserInfoResponse> response) {
                super.onError(response);
                loadingManager.showRetry();
            }


        });
    }

    private void fillViews() {
        ImageLoader.loadCircle(this, userInfo.getData().getUser_photo(), imHead, CommonUtils.dp2px(74));
        // This text equals the loaded nickname, so the watcher removes userNick and filling the
        // form does not count as an edit.
        edName.setText(userInfo.getData().getUser_nick());
        // 将游标移至文字最后
        edName.setSelection(edName.getText().toString().length());
        tvLocation.setText(userInfo.getData().getLocation());
        tvJob.setText(userInfo.getData().getVocation());
        edInfo.setText(userInfo.getData().getIntro());
    }


    @OnClick({R.id.rela_head, R.id.rela_location, R.id.rela_job, R.id.rela_info})
    public void onViewClicked(View view) {
        // The keyboard is hidden first, so the popup or picker that follows is not covered by it.
        CommonUtils.hideKeyboard(edName);
        switch (view.getId()) {
            case R.id.rela_head:
                if (photoPopup != null) {
                    photoPopup.dismiss();
                    photoPopup = null;
                }
                photoPopup = new ChosePhotoPopwindow(this, new ChosePhotoPopwindow.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 1 picks from the gallery and any other position opens the
                        // camera; both hand the result to uploadImages.
                        if (position == 1) {
                            GetPhotoActivity.choosePhoto(MeipoDateActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> resultList) {
                                    uploadImages(resultList);
                                }
                            });
                        } else {
                            GetPhotoActivity.takePhoto(MeipoDateActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> resultList) {
                                    uploadImages(resultList);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.rela_location:
                // The listener reads the chosen value back from tvLocation, the view handed to the
                // picker, not from the option indices.
                DialogUtils.showLocationPicker(this, tvLocation, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String location = tvLocation.getText().toString();
                        if (location.equals(userInfo.getData().getLocation()))
                            changedFields.remove("location");
                        else
                            changedFields.put("location", location);
                    }
                });
                break;
            case R.id.rela_job:
                // The industry names come from the bundled asset hangye.json, in file order.
                ArrayList<Industry> hangyelist = AssetUtils.readJsonList(this, "hangye.json");
                List<String> industries = new ArrayList<>();
                for (Industry industry : hangyelist) {
                    industries.add(industry.industry);
                }
                DialogUtils.showOptionsPicker(this, tvJob, industries, "选择行业", 0, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Despite its name, location holds the job text here, and it is compared
                        // with the loaded vocation.
                        String location = tvJob.getText().toString();
                        if (location.equals(userInfo.getData().getVocation()))
                            changedFields.remove("vocation");
                        else
                            changedFields.put("vocation", location);
                    }
                });
                break;
            case R.id.rela_info:
                // Opens the intro editor with editType 2 and the current intro; its reply comes
                // back through onActivityResult.
                ARouter.getInstance().build("/persional/IntroEditActivity")
                        .withInt("editType", 2)
                        .withString("text", edInfo.getText().toString())
                        .navigation(this,4);
                break;
        }
    }

    void uploadImages(List<LocalMedia> resultList) {
        // A null or empty result is ignored, and only the first item is used, since the head takes
        // one photo.
        if (resultList == null || resultList.size() == 0) return;
        LocalMedia media = resultList.get(0);
        // The file name is generated before the upload, so the success branch can store it as the
        // photo value and load it into imHead.
        final String fileName = CommonUtils.createFileName();
        List<String> fileNames = new ArrayList<>();
        fileNames.add(fileName);
        List<String> imgPaths = new ArrayList<>();
        // A cropped path is preferred when present; otherwise the original file is uploaded.
        if (StringUtils.isEmpty(media.getCutPath()))
            imgPaths.add(media.getPath());
        else
            imgPaths.add(media.getCutPath());
        showLoading();
        dialog.setContentText("上传中...");
        new UploadTask(new UploadProgressListener() {
            @Override
            public void onProgress(String progress) {
                CommonUtils.logDebug("上传进度" + progress);
            }
        }, fileNames, imgPaths, new UploadResultListener() {
            @Override
            public void onResult(final int result, int id) {
                // Posted to the UI thread because the result touches the loading dialog, the views
                // and changedFields.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Only result 2 is treated as success; any other value shows a failure
                        // toast and leaves changedFields untouched.
                        if (result == 2) {
                            uploadedPhotoUrl = fileName;
                            changedFields.put("userPhoto", uploadedPhotoUrl);
                            ImageLoader.loadCircle(MeipoDateActivity.this, fileName, imHead, CommonUtils.dp2px(80));
                        } else {
                            StringUtils.showToast("上传失败");
                        }
                    }
                });
            }
        }).start();
    }

    private void submitChanges() {
        HotLoveApi.updateUserInfo(this, changedFields, new LoadingCallback(this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 1 stores and closes; any other code leaves the screen open with
                // changedFields intact.
                int code = CommonUtils.getResponseCode(response);
                if (code == 1) {
                    // The saved nickname is edName's raw text, while the map sent to the server
                    // holds the trimmed text.
                    if (changedFields.get("userNick") != null)
                        UserDataStore.save("UserData_user_nick_new", edName.getText().toString());
                    if (changedFields.get("userPhoto") != null)
                        UserDataStore.save("UserData_user_photo_new", changedFields.get("userPhoto"));
                    // The "up_user_data" broadcast lets other screens refresh from the stored
                    // values before this one closes.
                    sendBroadcast(new Intent("up_user_data"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with text replaces the intro.
        if (resultCode == RESULT_OK) {
            String text = data.getStringExtra("text");
            // Missing or empty text keeps the current intro rather than clearing it.
            if (CommonUtils.isEmpty(text))
                return;
            edInfo.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the page-back button both go through the same unsaved-changes
        // check.
        confirmDiscard();
    }

    @Override
    public void pageBack(View view) {
        confirmDiscard();
    }

    private void confirmDiscard() {
        // With no pending changes the screen closes without a dialog.
        if (changedFields.size() == 0) {
            finish();
        } else {
            DialogUtils.showConfirmDialog(this, "取消", "放弃保存返回", "", "修改未保存，如要保存修改，请点击屏幕右上角保存按钮", new ConfirmCallback() {
                @Override
                public void onSuccess(String text) {
                    // Only the answer "2" closes the screen; any other answer keeps it open with
                    // its edits.
                    if ("2".equals(text)) {
                        finish();
                    }
                }
            });
        }
    }
}
