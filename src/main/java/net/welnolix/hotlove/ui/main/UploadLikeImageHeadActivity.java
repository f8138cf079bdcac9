/*
 * Lets a user pick one photo, uploads it, shows it as a round preview, and then submits its
 * address as a liked sample before moving on to the matching screen. A tap on the photo opens the
 * gallery, and uploadImages sends the file and stores its address in uploadedUrl once the upload
 * reports success. The finish button reads that field and passes it to submitLikeImage.
 * uploadedUrl is the only state shared between the upload and the submit. The underlined text
 * skips to another screen instead.
 */
package net.welnolix.hotlove.ui.main;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;
import lib.common.util.upload.UploadCompleteListener;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlove.ui.main.entity.UploadSampleEntity;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageSelectCallback;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * 上传喜欢头像
 */
@Route(path = "/main/UploadLikeImageHeadActivity_url")
public class UploadLikeImageHeadActivity extends NewBaseLoginActvity {


    @Bind(R.id.im_upload)
    ImageView imUpload;
    @Bind(R.id.tv_chose_reai_lib)
    TextView tvChoseReaiLib;
    @Bind(R.id.btn_finsh)
    Button btnFinsh;

    /**
     * Empty until an upload reports success, and reset to empty after a failed one; the finish
     * button will not submit while it is empty.
     */
    String uploadedUrl = "";

    /**
     * 提交用户喜欢的人（url必传值，就把刚上传的图片链接作为参数传过来）
     *
     * @param url
     */
    private void submitLikeImage(String url) {
        // Sends a one-element list, so the body is a JSON array even for a single image, with like
        // and self both set to "1".
        List<UploadSampleEntity> list = new ArrayList<>();
        UploadSampleEntity uploadSampleEntity = new UploadSampleEntity();
        uploadSampleEntity.setLike("1");
        uploadSampleEntity.setSelf("1");
        uploadSampleEntity.setUrl(url);
        list.add(uploadSampleEntity);
        UploadApi.uploadSamples(this, JSON.toJSONString(list), new LoadingCallback(this, "上传中...") {
            @Override
            public void onSuccess(Response<String> response) {
                //解析是否成功

                int b = ZCommonTools.response(response, false);
                // Only a result of 1 leads on to the next screen; any other result leaves the user
                // here.
                if (b == 1) {
                    pageGo("/main/ForSearchMatchActivity_url");
                    finish();

                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_like_image_head);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Paint.setFlags below replaces the whole flag set with the underline flag, which
        // is why anti-aliasing is switched back on afterwards.
        ButterKnife.bind(this);
        //设置真实库文本下划线
        tvChoseReaiLib.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
//抗锯齿
        tvChoseReaiLib.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.im_upload, R.id.tv_chose_reai_lib, R.id.btn_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_upload:
                //上传图像
                GetPhotoActivity.startMultiGallery(this, 1, new ImageSelectCallback() {

                    // The picked items go straight to uploadImages, which starts both the upload
                    // and the preview.
                    @Override
                    public void imageList(List<LocalMedia> list) {
                        //上传
                        uploadImages(list);

                    }
                });
                break;
            case R.id.tv_chose_reai_lib:
                // Leaves for the other screen and closes this one, so nothing uploaded here is
                // submitted.
                pageGo("/main/FundLikePersonActivity_url");
                finish();
                break;
            // Submits only after a successful upload has set uploadedUrl; otherwise a toast asks
            // for a photo.
            case R.id.btn_finsh:
                //完成
                if (EStringUtils.isEmpty(uploadedUrl)) {
                    GToastUtils.showShortToast("请点击上传照片");
                    return;
                }
                submitOnUiThread(uploadedUrl);
                break;
        }
    }

    @Override
    public void setImmersionBar() {
        // Fits content below the system bars and sets a white status bar with dark status-bar
        // text; init applies these settings, so it has to come last.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();


    }

    @Override
    public String getUmengPageName() {
        return "上传喜欢头像界面";
    }

    /**
     * onViewClicked already runs on the UI thread, so runOnUiThread runs the submit at once rather
     * than queueing it.
     */
    private void submitOnUiThread(String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //提交服务器
                submitLikeImage(url);
            }
        });
    }


    /**
     * 上传图片数据
     *
     * @param list
     */


    private void uploadImages(List<LocalMedia> list) {

        // Parallel lists with one entry per picked item: imageUrls[i] is the address from
        // LUItools.getImageNetUrl() and localList[i] is the file sent to it.
        final List<String> imageUrls = new ArrayList<>();
        final List<String> localList = new ArrayList<>();
        for (LocalMedia localMedia : list) {

            String imageUrl = LUItools.getImageNetUrl();
            imageUrls.add(imageUrl);


            // Uses the compressed file when its path is non-empty, and falls back to the original
            // path otherwise.
            if (localMedia.getCompressPath() != null && !EStringUtils.isEmpty(localMedia.getCompressPath())) {
                localList.add(localMedia.getCompressPath());
            } else {
                localList.add(localMedia.getPath());
            }

        }

        showLoading();
        dialog.getLoadingTextView().setText("上传中...");

        new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(final String progress) {
                BLogUtil.i("上传进度" + progress);

                // Progress can arrive off the UI thread, so the dialog text is updated through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.getLoadingTextView().setText(progress);

                    }
                });

            }
        }, imageUrls, localList, new UploadCompleteListener() {
            @Override
            public void onComplete(int resultCode, int errorcode) {


                //上传完成
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // Only resultCode 2 counts as success; the dialog is dismissed in both cases.
                if (resultCode == 2) {

                    //图片上传成功，记录图片地址
                    uploadedUrl = "";
                    // Joins every address with no separator; with a single picked image,
                    // uploadedUrl equals that image's address.
                    for (String url : imageUrls) {
                        uploadedUrl += url;

                    }

                } else {

                    uploadedUrl = "";
                    GToastUtils.showShortToast("上传失败");
                }
            }
        }).start();

        // Runs right after start, so the preview appears before the upload finishes. It shows the
        // first item's cropped file if one exists, else its original path, at 120 dp; the list
        // must hold at least one item.
        if (EStringUtils.isEmpty(list.get(0).getCutPath())) {
            FPhotoTool.displayCircleImage(this, list.get(0).getPath(), imUpload, DScreenUtil.dip2px(120.0F));


        } else {
            FPhotoTool.displayCircleImage(this, list.get(0).getCutPath(), imUpload, DScreenUtil.dip2px(120.0F));

        }


    }


}
