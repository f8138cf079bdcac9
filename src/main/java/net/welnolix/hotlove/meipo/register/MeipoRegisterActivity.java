/*
 * Collects a profile of avatar, name, location, industry and a description, then submits it. The
 * avatar is taken by camera or gallery and uploaded with UploadTask, and headUrl is set only when
 * the upload reports success. On the next button, promptPhoneRegistered checks avatar, name,
 * industry and description in that order and stops at the first missing one with a toast. It then
 * calls registerMeipo and passes the response to handleLoginResponse from the base class. The
 * industry list is read from an asset file, and the chosen text in tvJob is what gets submitted.
 * Location is picked but is neither checked nor sent.
 */
package net.welnolix.hotlove.meipo.register;

import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.base.LoginBaseActivity;
import net.welnolix.hotlovesdk.bean.Industry;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.upload.UploadProgressListener;
import net.welnolix.hotlovesdk.upload.UploadResultListener;
import net.welnolix.hotlovesdk.upload.UploadTask;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.AssetUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageListCallback;
import net.welnolix.hotlovesdk.views.pop.ChosePhotoPopwindow;

@Route(path = "/meipo/MeipoRegisterActivity_url")
public class MeipoRegisterActivity extends LoginBaseActivity {
    @Bind(R.id.im_head)
    ImageView imHead;
    @Bind(R.id.rela_name)
    RelativeLayout relaName;
    @Bind(R.id.rela_location)
    RelativeLayout relaLocation;
    @Bind(R.id.tv_location)
    AppCompatTextView tvLocation;
    @Bind(R.id.rela_info)
    RelativeLayout relaInfo;
    @Bind(R.id.rela_job)
    RelativeLayout relaJob;
    @Bind(R.id.ed_name)
    AppCompatEditText edName;
    @Bind(R.id.tv_job)
    AppCompatTextView tvJob;
    @Bind(R.id.ed_info)
    AppCompatEditText edInfo;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the open photo popup so a new avatar tap can dismiss the old one first.
     */
    ChosePhotoPopwindow photoPopup;
    /**
     * Generated file name of the uploaded avatar. It stays null until an upload succeeds, and
     * submitting requires it to be non-empty.
     */
    String headUrl;

    @Override
    public String getUmengPageName() {
        return "媒婆注册页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meipo_register);
        ButterKnife.bind(this);
        AnalyticsUtils.onEvent(this, "mm_login_induction_1");
    }

    @OnClick({R.id.im_head, R.id.rela_location, R.id.rela_job, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both text fields lose the keyboard before any click is handled, so it is closed before a
        // popup or picker opens.
        CommonUtils.hideKeyboard(edName);
        CommonUtils.hideKeyboard(edInfo);
        switch (view.getId()) {
            case R.id.im_head:
                // Dismissing and dropping the previous popup avoids stacking two popups on
                // repeated taps.
                if (photoPopup != null) {
                    photoPopup.dismiss();
                    photoPopup = null;
                }
                photoPopup = new ChosePhotoPopwindow(this, new ChosePhotoPopwindow.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 opens the camera. Every other position opens the gallery.
                        if (position == 0) {
                            // Camera and gallery both feed the same upload method, so avatar
                            // handling does not depend on the source.
                            GetPhotoActivity.takePhoto(MeipoRegisterActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> medias) {
                                    uploadHeadImage(medias);
                                }
                            });
                        } else {
                            GetPhotoActivity.choosePhoto(MeipoRegisterActivity.this, new ImageListCallback() {
                                @Override
                                public void imageList(List<LocalMedia> medias) {
                                    uploadHeadImage(medias);
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.rela_location:
                // The location picker gets tvLocation to show the choice; submit never reads that
                // value back.
                DialogUtils.showLocationPicker(MeipoRegisterActivity.this, tvLocation, null);
                break;
            case R.id.rela_job:
                CommonUtils.hideKeyboard(edName);
                CommonUtils.hideKeyboard(edInfo);
                // The asset is parsed again on every tap, and the names keep the file's order,
                // which is the order the picker shows.
                ArrayList<Industry> industries = AssetUtils.parseIndustries(this, "hangye.json");
                List<String> industryNames = new ArrayList<>();
                for (Industry i : industries) {
                    industryNames.add(i.industry);
                }
                // tvJob is passed to the picker, and the selection listener is empty, so submit
                // relies on reading the industry back from tvJob's text.
                DialogUtils.showOptionsPicker(MeipoRegisterActivity.this, tvJob, industryNames, "选择行业", 0, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    }
                });
                break;
            case R.id.btn_next:
                AnalyticsUtils.onEvent(this, "mm_login_induction1_continue");
                promptPhoneRegistered();
                break;
        }

    }

    /**
     * Only the first selected media item is used, and a null or empty list returns before any
     * loading dialog appears.
     */
    void uploadHeadImage(List<LocalMedia> medias) {
        if (medias == null || medias.size() == 0) {
            return;
        }
        LocalMedia media = medias.get(0);
        // The generated name is used both as the upload's file name and as headUrl, so the profile
        // stores this name rather than a local path.
        final String fileName = CommonUtils.generateFileName();
        List<String> fileNames = new ArrayList<>();
        fileNames.add(fileName);
        List<String> filePaths = new ArrayList<>();
        // The cropped file is preferred; for example, with an empty cut path the original path is
        // uploaded instead.
        if (StringUtils.isEmpty(media.getCutPath())) {
            filePaths.add(media.getPath());
        } else {
            filePaths.add(media.getCutPath());
        }

        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        new UploadTask(
                new UploadProgressListener() {
                    @Override
                    public void onProgress(String progress) {
                        CommonUtils.logDebug("上传进度" + progress);
                    }
                },
                fileNames,
                filePaths,
                new UploadResultListener() {
                    @Override
                    public void onResult(final int status, int successCount) {
                        // The result is applied on the UI thread because it dismisses the dialog,
                        // updates imHead and shows toasts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                // status 2 means the upload succeeded
                                if (status == 2) {
                                    headUrl = fileName;
                                    // The avatar is shown from the uploaded name at 80 dp
                                    // converted to pixels.
                                    ImageLoader.loadImage(MeipoRegisterActivity.this, fileName, imHead, CommonUtils.dp2px(80.0F));
                                } else {
                                    // A failed upload leaves headUrl unchanged, so an earlier
                                    // successful avatar still counts for submission.
                                    StringUtils.showToast("上传失败");
                                }
                            }
                        });

                    }
                }
        ).execute();
    }


    private void promptPhoneRegistered() {
        if (CommonUtils.isEmpty(headUrl)) {
            CommonUtils.showToast("请选择头像");
            return;
        }
        // Trimming makes a name of only spaces count as empty; the industry text below is not
        // trimmed.
        String name = edName.getText().toString().trim();
        if (CommonUtils.isEmpty(name)) {
            CommonUtils.showToast("请输入姓名");
            return;
        }

        String job = tvJob.getText().toString();
        if (CommonUtils.isEmpty(job)) {
            CommonUtils.showToast("请选择行业");
            return;
        }
        String jobDes = edInfo.getText().toString().trim();
        if (CommonUtils.isEmpty(jobDes)) {
            CommonUtils.showToast("请输入公司职位或身份介绍");
            return;
        }
        // Only name, avatar name, industry and description are sent, and the location chosen on
        // this page is not among them.
        HotLoveApi.registerMeipo(MeipoRegisterActivity.this, name, headUrl, job, jobDes, new LoadingCallback(MeipoRegisterActivity.this, "提交中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // The response handling is delegated to handleLoginResponse in LoginBaseActivity,
                // with 1 as its second argument.
                handleLoginResponse(response, 1);
            }
        });
    }

    /**
     * The empty override swallows the back key without calling super, so this page cannot be left
     * by pressing back.
     */
    @Override
    public void onBackPressed() {

    }

}
