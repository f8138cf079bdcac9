/*
 * Screen for posting a dynamic with text and up to nine pictures. photoList backs a three-column
 * grid: type 2 entries hold a local image path, and a single type 1 entry, when present, is the
 * trailing add tile. addSelectedMedia and the delete handler keep that tile last and leave it out
 * once nine pictures are listed. On save, uploadImages uploads every picture, and UploadListener
 * and UploadResultTask call publishDynamic on the UI thread when the upload task reports code 2.
 * publishDynamic sends the text, the image JSON and the checkbox state, then posts an EventBus
 * event and closes the screen.
 */
package net.welnolix.hotlove.ui.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.joooonho.SelectableRoundedImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.ResultCallback;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.ui.dynamic.entity.ReleasePhotoEntity;
import net.welnolix.hotlove.ui.login.NewBaseLoginActvity;
import net.welnolix.hotlove.ui.main.entity.ReleseEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageSelectCallback;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dynamic/ReleasePhotoActivity_url")
public class ReleasePhotoActivity extends NewBaseLoginActvity {
    @Bind(R.id.tv_finsh)
    TextView tvFinsh;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.ed_content)
    EditText edContent;
    @Bind(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @Bind(R.id.tv_dynamic_text_sum)
    TextView tvDynamicTextSum;
    /**
     * Read from the launching intent and may be null. When present, its media list fills the grid
     * at start.
     */
    ReleseEntity releaseEntity;
    @Bind(R.id.ch_dalaba)
    CheckBox chDalaba;
    /**
     * Shared with photoAdapter, so adapter add and remove calls change this same list.
     */
    List<ReleasePhotoEntity> photoList = new ArrayList<>();
    BaseAdapter photoAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_photo);
        ButterKnife.bind(this);
        releaseEntity = (ReleseEntity) getIntent().getParcelableExtra("ReleseEntity");
        initViews();
    }

    private void initViews() {
        chDalaba.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking asks for confirmation; unchecking shows no dialog. Any dialog
                // result other than "1" unchecks the box again.
                if (isChecked) {
                    MDialogTools.choseNodissThirdDialog(ReleasePhotoActivity.this, "确认", "取消", "", "选择大喇叭动态会发布到首页并消耗50积分", new ResultCallback() {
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
        LUItools.setAddTextChangedListenerTextLeng(edContent, tvDynamicTextSum, 200);
        // Text changes only re-run the picture-count check, so text alone never enables save.
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSaveButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rvPhotoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The grid starts with just the add tile; addSelectedMedia relies on it being the last
        // entry.
        photoList.add(new ReleasePhotoEntity(1, null));
        photoAdapter = new BaseAdapter<ReleasePhotoEntity, BaseViewHolder>(R.layout.rv_release_photo_layout_item, photoList) {
            @Override
            protected void convert(BaseViewHolder helper, ReleasePhotoEntity item) {
                super.convert(helper, item);
                SelectableRoundedImageView imim_logo = (SelectableRoundedImageView) helper.getView(R.id.im_logo);
                imim_logo.setCornerRadiiDP(5, 5, 5, 5);
                helper.addOnClickListener(R.id.im_del);
                // The add tile has no delete button and shows a fixed plus image. Picture entries
                // load their path at 102dp.
                if (item.getType() == 1) {
                    helper.setVisible(R.id.im_del, false);
                    helper.setImageResource(R.id.im_logo, R.mipmap.square_jia);
                } else {
                    helper.setVisible(R.id.im_del, true);
                    FPhotoTool.displayImage(mContext, item.getImg(), imim_logo, DScreenUtil.dip2px(102));
                }

            }
        };
        rvPhotoList.setAdapter(photoAdapter);
        // Preselected media goes through the same path as gallery picks, replacing the starting
        // tile.
        if (releaseEntity != null && releaseEntity.mediaList != null) {
            List<LocalMedia> mList = releaseEntity.mediaList;
            addSelectedMedia(mList);
        }
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (((ReleasePhotoEntity) photoAdapter.getData().get(position)).getType() == 1) {
                    // Only the add tile opens the gallery. The limit counts the tile as a slot: 4
                    // pictures plus the tile give size 5, so 10 - 5 = 5 more can be picked, for a
                    // total of 9.
                    GetPhotoActivity.startMultiGallery(ReleasePhotoActivity.this, 10 - photoAdapter.getData().size(), new ImageSelectCallback() {
                        @Override
                        public void imageList(List<LocalMedia> list) {
                            addSelectedMedia(list);
                        }
                    });
                }
            }
        });
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.im_del) {
                    photoAdapter.remove(position);
                    // If the new last entry is a picture, no tile is left, which happens when nine
                    // pictures were shown, so a tile is added back. If the tile is still there,
                    // nothing is added.
                    if (((ReleasePhotoEntity) photoAdapter.getData().get(photoAdapter.getData().size() - 1)).getType() == 2) {
                        photoAdapter.addData(new ReleasePhotoEntity(1, null));
                    }
                    updateSaveButton();
                }
            }
        });
    }

    @OnClick({R.id.tv_finsh, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finsh:
                finish();
                break;
            case R.id.tv_save:
                NUmengTools.onEvent(mContext, "btn_generate_picture_moments_click");
                // The analytics event is sent before the upload starts.
                uploadImages();
                break;
        }
    }

    private void updateSaveButton() {
        // Size above 1 means at least one picture: one picture plus the tile gives 2. Nine
        // pictures with no tile give 9.
        if (photoAdapter.getData().size() > 1) {
            tvSave.setEnabled(true);
        } else {
            tvSave.setEnabled(false);
        }
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this).fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }
    void uploadImages() {
        List<String> uploadPaths = new ArrayList<>();
        List<ImageBean> imageBeans = new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        // The adapter data is copied, so later changes to the grid do not affect this loop.
        List<ReleasePhotoEntity> imageList = new ArrayList<>(photoAdapter.getData());
        for (ReleasePhotoEntity imagePath : imageList) {
            // Only picture entries are uploaded. The three lists stay index-aligned: upload name,
            // local path, and a bean with the measured width and height under that upload name.
            if (imagePath.getType() == 2) {
                String upPath = FPhotoTool.getUpImageurl();
                uploadPaths.add(upPath);
                pathList.add(imagePath.getImg());
                int[] size = LjUtils.getImageHW(imagePath.getImg());
                imageBeans.add(new ImageBean(size[0], size[1], upPath));
            }
        }
        showCanceledOnTouchOutsideLoading();
        dialog.setContentText("上传中...");
        ImageUploadTask task = new ImageUploadTask(new ProgressListener() {
            @Override
            public void onProgress(final String progress) {
                BLogUtil.i("上传进度" + progress);
                // Progress is posted to the UI thread because it updates the loading dialog's
                // text.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setContentText(progress);

                    }
                });
            }
        }, uploadPaths, pathList, new UploadListener(this, uploadPaths, imageBeans));
        // The activity, the upload names and the beans go to UploadListener, which hands the
        // result back to publishDynamic.
        task.start();
    }
    private void addSelectedMedia(List<LocalMedia> list) {
        // Precondition: the last entry is the add tile. This holds for the first call and for
        // gallery picks, since the gallery opens only from the tile.
        photoAdapter.remove(photoAdapter.getData().size() - 1);
        for (LocalMedia str : list) {
            // The compressed path is used when it is non-null and non-empty; otherwise the
            // original path is used.
            if (str.getCompressPath() != null && !EStringUtils.isEmpty(str.getCompressPath())) {
                photoAdapter.addData(new ReleasePhotoEntity(2, str.getCompressPath()));
            } else {
                photoAdapter.addData(new ReleasePhotoEntity(2, str.getPath()));
            }
        }
        // The tile comes back only while fewer than nine entries are listed, so nine pictures
        // leave no tile.
        if (photoAdapter.getData().size() < 9) {
            photoAdapter.addData(new ReleasePhotoEntity(1, null));
        }
        updateSaveButton();
    }
    void  publishDynamic(List<String> mPicList, List<ImageBean> imageBeans){
        String title = LjUtils.getDynaci(edContent.getText().toString());
        String imageJson = new Gson().toJson(imageBeans);
        BLogUtil.i("imageJson2-->>" + imageJson);
        // 1 marks a checked box and 2 an unchecked one. The null check covers a call that arrives
        // after unbind has cleared the field.
        int isgood_post = 2;
        if (chDalaba != null && chDalaba.isChecked()) {
            isgood_post = 1;
        }
        DynamicApi.publishDynamic(this, title, "", "", imageJson, String.valueOf(0), String.valueOf(0), isgood_post, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a result of 1 posts the refresh event and closes the screen; any other
                // result leaves the user on the page.
                if (ZCommonTools.response(response, false) == 1) {
                    EventBus.getDefault().post(new DynamicEntity.DataBean());
                    finish();
                }
            }
        });
    }

    public static void start2(Context context, ReleseEntity entity) {
        Intent intent = new Intent(context, ReleasePhotoActivity.class);
        // The key must match the one onCreate reads with getParcelableExtra.
        intent.putExtra("ReleseEntity", entity);
        context.startActivity(intent);
    }
    @Override
    public String getUmengPageName() {
        return "发布内容页面";
    }
}
