/*
 * Shows the signed-in user's profile page: profile text read from stored user preferences, a grid
 * of profile photos fetched from the server, and controls for uploading new photos and a new head
 * image. onResume refreshes both the text and the photo list every time the page comes to the
 * front. Photos live in photoEntities as ImagesBaseEntity items whose type marks their origin: 1
 * for photos loaded from the server, 2 for photos added by an upload, and 3 for the trailing '+'
 * tile that opens the picker. A successful photo batch saves the type-2 addresses and then reloads
 * the list. A head-image pick runs a camera-permission check, a picker result under code 188 and
 * an upload, and then UploadCompleteCallback and UploadFinishRunnable hand the uploaded address to
 * saveBackgroundUrl.
 */
package net.welnolix.hotlove.ui.personal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import sdk.core.base.config.ApiConfig;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;
import lib.common.util.upload.UploadCompleteListener;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.account.AccountLogout;
import net.welnolix.hotlove.api.AppStartHelper;
import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.ui.main.entity.ImageEntity;
import net.welnolix.hotlove.ui.personal.entity.ImagesBaseEntity;
import net.welnolix.hotlove.views.HeadZoomScrollView;
import net.welnolix.hotlove.views.LoadingDialog;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageSelectCallback;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 个人主页
 */
@RuntimePermissions
@Route(path = "/personal/NewPersonalActivity_url")
public class NewPersonalActivity extends HlTitleBarBaseActivity {
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.im_menu)
    ImageView imMenu;
    @Bind(R.id.rela_title)
    RelativeLayout relaTitle;
    @Bind(net.caiyixui.hotlovesdk.R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_head)
    ImageView imHead;
    @Bind(R.id.im_edit)
    ImageView imEdit;
    @Bind(R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(R.id.tv_sigen)
    TextView tvSigen;
    @Bind(R.id.tv_photo_text)
    TextView tvPhotoText;
    @Bind(R.id.im_background_url)
    ImageView imBackgroundUrl;
    @Bind(R.id.im_background_url_bg)
    ImageView imBackgroundUrlBg;
    @Bind(R.id.view_bg)
    View viewBg;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.lin_null)
    LinearLayout linNull;
    @Bind(R.id.scrollview)
    HeadZoomScrollView scrollview;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_stature)
    TextView tvStature;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;

    LoadingDialog loadingDialog;

    /**
     * Sets up the zooming header and the three-column photo grid. It uses the bound view fields,
     * so ButterKnife.bind must already have run.
     */
    private void initViews() {
        scrollview.setZoomView(imBackgroundUrl);
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid sits inside the outer scroll view, so its own nested scrolling is turned off
        // and the outer view handles all scrolling.
        rvPhoto.setNestedScrollingEnabled(false);
        photoAdapter = new BaseAdapter<ImagesBaseEntity, BaseViewHolder>(R.layout.rv_photo_item, new ArrayList()) {
            @Override
            protected void convert(BaseViewHolder helper, final ImagesBaseEntity item) {
                super.convert(helper, item);
                // Type 3 is the '+' tile and shows a fixed icon. Every other item loads its
                // image_url into a view with 5 dp rounded corners, sized to 92 dp.
                if (item.type == 3) {//加号
                    helper.setImageResource(R.id.im_photo, R.mipmap.personal_tianjia);
                } else {
                    SelectableRoundedImageView ic = helper.getView(R.id.im_photo);
                    ic.setCornerRadiiDP(5, 5, 5, 5);
                    FPhotoTool.displayAdapterImage(helper, NewPersonalActivity.this, item.image_url, R.id.im_photo, DScreenUtil.dip2px(92));
                }

            }
        };
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter list includes the '+' tile, so 13 minus its size caps the total at
                // 12 photos. For example, 5 photos plus the tile give a size of 6, so up to 7 more
                // may be picked.
                if (((ImagesBaseEntity) photoAdapter.getData().get(position)).type == 3) {
                    GetPhotoActivity.startMultiGallery(NewPersonalActivity.this, 13 - photoAdapter.getData().size(), new ImageSelectCallback() {
                        @Override
                        public void imageList(List<LocalMedia> selectList) {
                            uploadPhotos(selectList);
                        }
                    });
                } else {
                    // A real photo opens the preview at its adapter position; openPhotoPreview
                    // relies on that position matching its filtered lists.
                    openPhotoPreview(position);
                }
            }
        });
    }

    /**
     * The grid adapter is created in initViews. onCreate calls initViews before onResume, so the
     * adapter exists before loadPhotos or any click handler uses it.
     */
    BaseAdapter photoAdapter;
    /**
     * Working list of grid items, shared by loadPhotos, the delete receiver, uploadPhotos and
     * openPhotoPreview. Each of them keeps the '+' tile, when it is present, as the last item.
     */
    List<ImagesBaseEntity> photoEntities = new ArrayList<>();

    /**
     * Fetches the current user's photos and rebuilds photoEntities from them. A null body or null
     * data leaves both the list and the views as they were.
     */
    private void loadPhotos() {
        AppStartHelper.getPhotos(this, UserPrefs.getUserId(), new DataCallback<ImageEntity>() {
            @Override
            public void onSuccess(Response<ImageEntity> response) {
                ImageEntity entity = response.body();
                if (entity != null && entity.data != null) {
                    photoEntities.clear();
                    // When the server returns no photos, the linNull placeholder replaces the
                    // grid; clicking the placeholder opens the picker from onViewClicked.
                    if (entity.data.size() == 0) {//空数据
                        linNull.setVisibility(View.VISIBLE);
                        rvPhoto.setVisibility(View.GONE);
                    } else {
                        linNull.setVisibility(View.GONE);
                        rvPhoto.setVisibility(View.VISIBLE);
                        for (ImageEntity.DataEntity dataEntity : entity.data) {
                            ImagesBaseEntity imagesBaseEntity = new ImagesBaseEntity();
                            // Server photos get type 1. uploadPhotos leaves type 1 out when it
                            // builds the address list to save.
                            imagesBaseEntity.type = 1;//图片
                            imagesBaseEntity.id = dataEntity.id;
                            imagesBaseEntity.image_url = dataEntity.image_url;
                            photoEntities.add(imagesBaseEntity);
                        }

                        // With 12 or more photos no tile is added, so nothing more can be added
                        // from the grid. With 11 photos the list ends with 12 items, the last one
                        // being the tile.
                        if (photoEntities.size() < 12) {//添加+
                            ImagesBaseEntity imagesBaseEntity = new ImagesBaseEntity();
                            imagesBaseEntity.type = 3;
                            imagesBaseEntity.id = 0;
                            imagesBaseEntity.image_url = null;
                            if (photoEntities.size() == 0) {
                                photoEntities.add(imagesBaseEntity);
                            } else {
                                photoEntities.add(imagesBaseEntity);
                            }

                        }
                        // The delete receiver and uploadPhotos later edit photoEntities in place
                        // and only call notifyDataSetChanged. They therefore rely on the adapter
                        // showing the list passed here.
                        photoAdapter.setNewData(photoEntities);
                    }
                }
            }
        });
    }

    /**
     * Fills the header and detail labels from values stored under UserData_* keys. Each optional
     * detail is hidden when its value is empty, so a missing preference removes the label instead
     * of showing blank text.
     */
    private void fillUserInfo() {
        // Only the stored value "1" gives the first label and the blue background. Any other
        // value, including none, gets the second label.
        if ("1".equals(UserPrefs.getString("UserData_user_sex"))) {
            tvSex.setText("男");
            tvSex.setBackgroundResource(R.drawable.home_type_bg_4a90ff_shap);
        } else {
            tvSex.setText("女");
            tvSex.setBackgroundResource(R.drawable.home_type_bg_ff6161_shap);
        }
        String city = PrefsUtil.getString("UserData_city");
        // The city is read through PrefsUtil, unlike the other fields. An empty city shows a fixed
        // placeholder; any other value goes through get5NickText.
        tvCity.setText(EStringUtils.isEmpty(city) ? "未知" : ZCommonTools.get5NickText(city));
        String age = UserPrefs.getString("UserData_age");
        if (EStringUtils.isEmpty(age)) {
            tvAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(age);
            tvAge.setVisibility(View.VISIBLE);
        }
        String degree = UserPrefs.getString("UserData_degree");
        if (EStringUtils.isEmpty(degree)) {
            tvDegree.setVisibility(View.GONE);
        } else {
            tvDegree.setText(degree);
            tvDegree.setVisibility(View.VISIBLE);
        }
        String stature = UserPrefs.getString("UserData_stature");
        // A stature of "0" counts as unset and is hidden like an empty one. Otherwise a CM suffix
        // is added, so "170" shows as "170CM".
        if (EStringUtils.isEmpty(stature) || "0".equals(stature)) {
            tvStature.setVisibility(View.GONE);
        } else {
            tvStature.setText(stature + "CM");
            tvStature.setVisibility(View.VISIBLE);
        }

        String weight = UserPrefs.getString("UserData_weight");
        // Weight follows the same rule: "0" hides it, and "60" shows as "60KG".
        if (EStringUtils.isEmpty(weight) || "0".equals(weight)) {
            tvWeight.setVisibility(View.GONE);
        } else {
            tvWeight.setText(weight + "KG");
            tvWeight.setVisibility(View.VISIBLE);
        }

        String job = UserPrefs.getString("UserData_job");
        if (EStringUtils.isEmpty(job)) {
            tvJob.setVisibility(View.GONE);
        } else {
            // The matched substring is removed from the job text before it is shown.
            tvJob.setText(job.replace("其他", ""));
            tvJob.setVisibility(View.VISIBLE);
        }
        String income = UserPrefs.getString("UserData_income");
        if (EStringUtils.isEmpty(income)) {
            tvIncome.setVisibility(View.GONE);
        } else {
            tvIncome.setVisibility(View.VISIBLE);
            tvIncome.setText(income);
        }
        tvNick.setText(UserPrefs.getString("UserData_user_nick_new"));
        String selfIntro = UserPrefs.getString("UserData_self_intro");
        // With no self intro, a grey hint follows the blue label. The colours come from inline
        // HTML passed to Html.fromHtml.
        if (EStringUtils.isEmpty(selfIntro)) {
            tvSigen.setText(Html.fromHtml("<font color='#4a90ff'>个性签名：</font><font color='#c7c7c7'>展示自我个性，引起共鸣~</font>"));
        } else {
            tvSigen.setText(Html.fromHtml("<font color='#4a90ff'>个性签名：</font>" + UserPrefs.getString("UserData_self_intro")));
        }

        FPhotoTool.displayFrameCircleImage(mContext, UserPrefs.getString("UserData_user_photo_new"), imHead, DScreenUtil.dip2px(92), R.color.white);
        // The background image is replaced only when an address is stored; otherwise the layout's
        // default image stays.
        if (!EStringUtils.isEmpty(UserPrefs.getString("UserData_background_url")))
            FPhotoTool.displayImage(this, UserPrefs.getString("UserData_background_url"), imBackgroundUrl, DScreenUtil.dip2px(225), DScreenUtil.screenWidth);
        tvIntegral.setText(String.format("个人积分：%s", AccountLogout.getIntegral()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must come before initViews, which uses the bound
        // views. The receiver registered here is paired with the unregisterReceiver call in
        // onDestroy.
        setContentView(R.layout.activity_new_personal);
        ButterKnife.bind(this);
        IntentFilter intentFilter = new IntentFilter("up_user_del_img");
        registerReceiver(imageDeleteReceiver, intentFilter);
        initViews();
        NUmengTools.onEvent(mContext,"page_me_view");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(imageDeleteReceiver);
    }

    /**
     * Handles the up_user_del_img broadcast. The broadcast carries the image_url of a photo to
     * drop and its type, which defaults to 2.
     */
    BroadcastReceiver imageDeleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String image_url = intent.getStringExtra("image_url");
            int type = intent.getIntExtra("type", 2);
            ImagesBaseEntity entity = new ImagesBaseEntity();
            entity.type = type;
            entity.id = 0;
            entity.image_url = image_url;
            // The lookup object is newly built with id 0, so List.remove finds a match only
            // through ImagesBaseEntity's equals. When nothing compares equal, the list is left
            // unchanged.
            photoEntities.remove(entity);
            int end = photoEntities.size() - 1;
            // After a removal the '+' tile is added back if the list still has items and does not
            // already end with a tile. For example, removing one of 12 photos leaves 11 that get
            // the tile back. A list that becomes empty gets no tile.
            if (photoEntities.size() > 0 && photoEntities.get(end).type != 3) {//添加+
                ImagesBaseEntity imagesBaseEntity = new ImagesBaseEntity();
                imagesBaseEntity.type = 3;
                imagesBaseEntity.id = 0;
                imagesBaseEntity.image_url = null;
                if (photoEntities.size() == 0) {
                    photoEntities.add(imagesBaseEntity);
                } else {
                    photoEntities.add(imagesBaseEntity);
                }

            }
            photoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The lint check for PermissionsDispatcher's result delegation is suppressed here. Permission
     * results reach the superclass and the generated dispatcher.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which runs openGalleryWithPermission or
        // the denial handlers for the CAMERA check started from onViewClicked.
        NewPersonalActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so changes made on the edit page show up when the
        // user comes back.
        fillUserInfo();
        loadPhotos();
    }

    @Override
    public String getUmengPageName() {
        return "个人主页";
    }

    @OnClick({net.caiyixui.hotlovesdk.R.id.im_back, R.id.im_menu, R.id.im_edit, R.id.lin_null, net.caiyixui.hotlovesdk.R.id.im_head, R.id.im_background_url_bg, R.id.im_background_url, R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case net.caiyixui.hotlovesdk.R.id.im_back:
                finish();
                break;
            case R.id.im_edit:
                NUmengTools.onEvent(mContext,"btn_edit_click");
                pageGo("/personal/PersonalActivity_url");
                break;
            case R.id.im_menu:
                pageGo("/person/SettingActivity_url");
                break;
            case net.caiyixui.hotlovesdk.R.id.im_head:
                // The head image goes through the generated CAMERA permission check. The picker
                // opens only when that check passes.
                NewPersonalActivityPermissionsDispatcher.openGalleryWithPermissionWithPermissionCheck(this);
                break;
            case R.id.lin_null:
                // Reached from the empty-state placeholder. The picker limit here is 12 minus the
                // adapter's current item count.
                GetPhotoActivity.startMultiGallery(NewPersonalActivity.this, 12 - photoAdapter.getData().size(), new ImageSelectCallback() {
                    @Override
                    public void imageList(List<LocalMedia> selectList) {
                        uploadPhotos(selectList);
                    }
                });
                break;
        }
    }


    /**
     * Called by the dispatcher only once CAMERA is granted.
     */
    @NeedsPermission("android.permission.CAMERA")
    void openGalleryWithPermission() {
        openGallery2();
    }

    @OnShowRationale("android.permission.CAMERA")
    void showCameraRationale(final PermissionRequest request) {
        // Allow continues the pending request through request.proceed(). Deny just closes the
        // dialog, so the picker is not opened.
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

    @OnPermissionDenied("android.permission.CAMERA")
    void onCameraDenied() {
        // Shown after a refusal. Allow asks again directly through ActivityCompat with request
        // code 2, not through the dispatcher.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permissions = {"android.permission.CAMERA"};
                        ActivityCompat.requestPermissions(NewPersonalActivity.this, permissions, 2);
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    @OnNeverAskAgain("android.permission.CAMERA")
    void onCameraNeverAskAgain() {
        // Shown when the system will no longer ask. The dialog only informs the user, and its
        // button takes no action.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_external_storage_neverask)
                .setPositiveButton(R.string.button_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    private void openGallery2() {
        // Opens a single-image pick with a 1:1 crop and compression, returning to onActivityResult
        // under request code 188. uploadAvatar prefers the cropped file this produces.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .withAspectRatio(1, 1)
                .selectionMode(1)
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .glideOverride(160, 160)
                .forResult(188);
    }

    private void openCamera2() {
        // Applies the same crop and compression to a camera shot. It uses the same code 188, so
        // the result goes through the same upload path.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .withAspectRatio(1, 1)
                .setOutputCameraPath(ApiConfig.outputCameraPath)
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for code 188 are handled. An OK result with no media shows an error toast;
        // otherwise only the first item is uploaded.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                uploadAvatar(selectList.get(0));
            } else {
                GToastUtils.showShortToast("操作照片异常");
            }
        }
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Saves the uploaded address on the server. Only a response code of 1 stores it under
     * UserData_background_url, which fillUserInfo reads, and shows it. Any other code leaves both
     * the stored value and the image unchanged.
     */
    final void saveBackgroundUrl(final String backgroundUrl) {
        UploadApi.saveBackground(this, backgroundUrl, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                int code = ZCommonTools.response(response, false);
                if (code == 1) {
                    UserPrefs.putString("UserData_background_url", backgroundUrl);
                    FPhotoTool.displayImage(mContext, backgroundUrl, imBackgroundUrl, 702, DScreenUtil.screenWidth);
                }
            }
        });
    }

    /**
     * The '+' tile is skipped when collecting ids and urls. Since the tile is only ever appended
     * last, a real photo's adapter position equals its index in these lists.
     */
    void openPhotoPreview(int position) {
        List<String> ids = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (ImagesBaseEntity entity : photoEntities) {
            if (entity.type != 3) {
                ids.add(String.valueOf(entity.id));
                urls.add(entity.image_url);
            }
        }

        MultiPicturePreviewActivity.startWithIds(this, ids, urls, position, 1);
    }

    /**
     * Sends the comma-joined addresses, then calls loadPhotos whatever the response code. When
     * that load succeeds, it rebuilds the list with every photo as type 1.
     */
    void savePhotoList(String photo_urls) {
        ApiClient.savePhotos(this, photo_urls, new LoadingCallback(this, "保存中...") {
            @Override
            public void onSuccess(Response<String> response) {
                ZCommonTools.response(response);
                loadPhotos();
                NUmengTools.onEvent(mContext,"upload_photo_accomplished");
            }
        });
    }

    /**
     * Each selected item gets a fresh remote address from getUpImageurl and a local path, using
     * the compressed file when one exists. The two lists are built in step, so index i in each
     * refers to the same image.
     */
    void uploadPhotos(List<LocalMedia> selectList) {
        final List<String> upImageUrls = new ArrayList<>();
        List<String> mediaPaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            upImageUrls.add(FPhotoTool.getUpImageurl());
            if (media.getCompressPath() != null && !EStringUtils.isEmpty(media.getCompressPath())) {
                mediaPaths.add(media.getCompressPath());
            } else {
                mediaPaths.add(media.getPath());
            }
        }
        // showLoading provides the dialog whose text the progress callback replaces. That update
        // goes through runOnUiThread before touching the dialog.
        showLoading();
        dialog.setContentText("上传中...");
        new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(final String p) {
                BLogUtil.i("上传进度" + p);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setContentText(p);
                    }
                });

            }
        }, upImageUrls, mediaPaths,
                new UploadCompleteListener() {
                    @Override
                    public void onComplete(final int state, final int resultNumber) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                                // State 2 counts as success. Any other state only closes the
                                // dialog and shows a failure toast, leaving photoEntities
                                // untouched.
                                if (state == 2) {
                                    // The "+" tile is taken off before the new photos are added,
                                    // and put back after them only while there are fewer than 12.
                                    int end = photoEntities.size() - 1;
                                    ImagesBaseEntity tile = null;
                                    if (end >= 0 && photoEntities.get(end).type == 3) {
                                        tile = photoEntities.remove(end);
                                    }

                                    for (String url : upImageUrls) {
                                        ImagesBaseEntity entity = new ImagesBaseEntity();
                                        entity.type = 2;
                                        entity.id = 0;
                                        entity.image_url = url;
                                        photoEntities.add(entity);
                                    }
                                    // For example, 4 photos plus the tile with 3 uploads give 7
                                    // photos, which is under 12, so the tile returns at the end.
                                    // With 10 photos and 2 uploads, the 12 photos get no tile.
                                    if (tile != null && photoEntities.size() < 12) {
                                        photoEntities.add(tile);
                                    }
                                    photoAdapter.notifyDataSetChanged();
                                    // Only type-2 entries are sent, each followed by a comma. Two
                                    // uploads at addresses a and b therefore give "a,b,".
                                    String photo_urls = "";
                                    for (ImagesBaseEntity entity : photoEntities) {
                                        BLogUtil.i("ImagesBaseEntity--->>" + entity.type + "d==" + entity.image_url);
                                        if (entity.type == 2)
                                            photo_urls = photo_urls + entity.image_url + ",";
                                    }
                                    savePhotoList(photo_urls);
                                } else {
                                    GToastUtils.showShortToast("上传失败");
                                }
                            }
                        });
                    }
                }).execute();
    }

    private void uploadAvatar(LocalMedia media) {
        // A single fresh remote address is created for the head image. UploadCompleteCallback
        // keeps it so the success path can save that same address.
        final String upphotoUrl = FPhotoTool.getUpImageurl();
        final List<String> upimageUrls = new ArrayList<>();
        upimageUrls.add(upphotoUrl);
        List<String> mediaPaths = new ArrayList<>();
        // The cropped file is uploaded when the picker produced one; otherwise the original file
        // is.
        if (EStringUtils.isEmpty(media.getCutPath()))
            mediaPaths.add(media.getPath());
        else {
            mediaPaths.add(media.getCutPath());
        }
        // Unlike in uploadPhotos, this loading dialog can be dismissed by touching outside it, and
        // progress is only logged.
        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(final String p) {
                BLogUtil.i("上传进度" + p);
            }
        }, upimageUrls, mediaPaths, new UploadCompleteCallback(this, upphotoUrl)).execute();

        // The local image appears in the head view right away, before the upload finishes, and
        // stays there even if the upload fails.
        if (EStringUtils.isEmpty(media.getCutPath())) {
            FPhotoTool.displayCircleImage(this, media.getPath(), imHead, DScreenUtil.dip2px(80));
        } else {
            FPhotoTool.displayCircleImage(this, media.getCutPath(), imHead, DScreenUtil.dip2px(80));
        }
    }
}
