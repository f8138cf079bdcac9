/*
 * Shows a three-column grid of sample photos, lets the user mark the ones they like, and sends
 * those choices to the server, optionally with photos of their own, before opening the match
 * search screen. loadSamples takes the sample list either from a one-time prefs cache or from
 * UploadApi. showSamples fills the adapter and adds a final "image" tile that opens the gallery.
 * Picked pictures go through uploadImages, whose completion passes the joined uploaded names to
 * postSubmit; the Next button calls postSubmit with an empty string. submitFavorites turns the
 * tiles plus the user's own entry into JSON and posts it, and the registering flag read in
 * onCreate picks the title, the close button and the analytics event.
 */
package net.welnolix.hotlove.ui.main;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import sdk.core.base.config.PrefsUtil;
import lib.common.base.prefs.UserPrefs;
import lib.common.util.upload.ImageUploadTask;
import lib.common.util.upload.ProgressListener;
import lib.common.util.upload.UploadCompleteListener;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.service.DownloadService;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonAdapter;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonBaseEntitiy;
import net.welnolix.hotlove.ui.main.adapter.FundLikePersonEntitiy;
import net.welnolix.hotlove.ui.main.entity.UploadSampleEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.image.GetPhotoActivity;
import net.welnolix.hotlovesdk.image.ImageSelectCallback;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.LUItools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

@Route(path = "/main/FundLikePersonActivity_url")
public class FundLikePersonActivity extends HlTitleBarBaseActivity {

    @Bind(R.id.im_add_photo)
    ImageView imAddPhoto;
    @Bind(R.id.lin_fund_head_layout)
    LinearLayout linFundHeadLayout;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.recv_list)
    RecyclerView recvList;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.tv_title_1)
    TextView tvTitle1;
    @Bind(R.id.im_finsh)
    ImageView imFinsh;
    @Bind(R.id.btn_get)
    TextView btnGet;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    FundLikePersonAdapter adapter;
    /**
     * True on the sign-up path (the flag the avatar upload sets before opening this screen): the
     * back key is ignored, the close button is hidden and the success analytics event differs.
     */
    boolean registering = false;//切换为登录,还是更改

    @Override
    public String getUmengPageName(){
        // Page name that the base activity reports to the analytics helper.
        return "寻找我的菜页面";
    }

    @Override
    public void onBackPressed() {
        //注册登录的时候不允许返回
        if (!registering) {
            super.onBackPressed();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_like_person);
        ButterKnife.bind(this);
        // The prefs flag works once: it is read here and reset to 0 at once. Only the first
        // opening after it was set to 1 runs in registering mode. A later opening, or a recreation
        // of this activity, shows the change-preference mode.
        registering = UserPrefs.getInt("UserData_is_register_0917") == 1;
        if (registering) {
            UserPrefs.putInt("UserData_is_register_0917", 0);
            setTitle("寻找我的菜");
            // With the close button hidden and back ignored, this code closes the screen only
            // after a successful submit.
            imFinsh.setVisibility(View.GONE);
            tvTitle1.setText("选择喜欢的类型");
        } else {
            setTitle("更改喜欢的人");
            tvTitle1.setText("选择喜欢的类型");
            imFinsh.setVisibility(View.VISIBLE);
        }
        NUmengTools.onEvent(this, "page_favor_choose_view");
        linFundHeadLayout.setVisibility(View.GONE);
        imRightButton.setImageResource(R.drawable.nav_photo_selector);
        btnGet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        btnGet.getPaint().setAntiAlias(true);//抗锯齿
        UserPrefs.putBoolean("UserData_no_fund_frist", true);
        adapter = new FundLikePersonAdapter();
        // Three columns: five samples plus the upload tile fill two rows.
        recvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        recvList.setAdapter(adapter);
        recvList.setNestedScrollingEnabled(false);//禁止滑动
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FundLikePersonEntitiy entitiy = (FundLikePersonEntitiy) this.adapter.getData().get(position);
            // The "image" sentinel that showSamples appends marks the upload tile. Tapping it
            // opens the gallery without cropping, and the chosen pictures go straight to
            // uploadImages.
            if ("image".equals(entitiy.imageUrl)) {
                NUmengTools.onEvent(mContext, "btn_favor_upload_click");
                net.welnolix.hotlovesdk.image.GetPhotoActivity.startNoCutGallery(this, new ImageSelectCallback() {
                    @Override
                    public void imageList(List<LocalMedia> imagelist) {
                        uploadImages(imagelist);
                    }
                });
            } else {
                // Any other tile toggles its liked state. setData writes the same object back at
                // its position so the adapter redraws that cell.
                entitiy.ischeck = !entitiy.ischeck;
                this.adapter.setData(position, entitiy);
            }
        });
        loadSamples();

    }


    /**
     * All five clickable views share this handler, and the ViewBinder forwards each tap together
     * with its view.
     */
    @OnClick({R.id.btn_get, R.id.btn_next, R.id.im_right_button, R.id.im_finsh, R.id.im_add_photo})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_get:
                NUmengTools.onEvent(mContext, "btn_favor_refresh_click");
                // A refresh reloads the samples only when LjUtils.isFastClick() returns true. The
                // analytics event above is logged in either case.
                if (LjUtils.isFastClick()) {
                    loadSamples();
                }
                break;
            case R.id.btn_next:
                NUmengTools.onEvent(mContext, "btn_face_match_start_click");
                // An empty string means there are no photos of the user's own, so submitFavorites
                // then requires at least one liked sample.
                postSubmit("");
                break;
            case R.id.im_right_button:
            case R.id.im_add_photo:
                // The title-bar button and the add-photo image open multi-select with a limit of 9
                // pictures. The result takes the same upload path as the grid's upload tile.
                net.welnolix.hotlovesdk.image.GetPhotoActivity.startMultiGallery(this, 9, new ImageSelectCallback() {
                    @Override
                    public void imageList(List<LocalMedia> imagelist) {
                        uploadImages(imagelist);
                    }
                });
                break;
            case R.id.im_finsh:
                finish();
                break;
        }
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

    /**
     * 上传数据之前在主线程里
     *
     * @param imageurl
     */
    private void postSubmit(String imageurl) {
        // Posting to the UI thread makes submitFavorites, which reads the adapter and shows
        // toasts, run there even when an upload listener calls it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                submitFavorites(imageurl);
            }
        });

    }


    /**
     * 提交后到服务器
     */
    private void submitFavorites(String imageurl) {
        // Each sample becomes an entry with like "1" if checked or "2" if not, and self "2"; the
        // upload tile is skipped. b records whether any sample was checked.
        List<UploadSampleEntity> list = new ArrayList<>();
        Boolean b = false;
        for (FundLikePersonEntitiy id : adapter.getData()) {
            if (!"image".equals(id.imageUrl)) {
                UploadSampleEntity entity = new UploadSampleEntity();
                entity.setLike(id.ischeck ? "1" : "2");
                entity.setSelf("2");
                entity.setUrl(id.imageUrl);
                list.add(entity);
                if (id.ischeck)
                    b = true;
            }
        }
        // Submitting needs at least one liked sample or a non-empty own-photo string.
        if (EStringUtils.isEmpty(imageurl) && !b) {
            GToastUtils.showShortToast("最少选择一张");
            return;
        }
        // The user's own photos go last, with like "1" and self "1". Example: sample a (checked),
        // sample b and imageurl "x,y" give [a like 1 self 2, b like 2 self 2, "x,y" like 1 self
        // 1].
        UploadSampleEntity entity = new UploadSampleEntity();
        entity.setLike("1");
        entity.setSelf("1");
        entity.setUrl(imageurl);
        list.add(entity);
        UploadApi.uploadSamples(this, JSON.toJSONString(list),
                new LoadingCallback(this, "上传中...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a result of 1 logs completion, opens the match search screen and
                        // finishes this one. Any other result leaves the user here with their
                        // choices intact.
                        int result = ZCommonTools.response(response, false);
                        if (result == 1) {
                            if (registering)
                                NUmengTools.onEvent(mContext, "upload_fav_accomplished");//完成//注册登录
                            else NUmengTools.onEvent(mContext, "upload_fav_again_accomplished");//完成更改
                            pageGo("/main/ForSearchMatchActivity_url");
                            finish();
                        }
                    }
                });
    }

    /**
     * 加载数据
     */
    private void loadSamples() {
        // A sample list cached in prefs is shown without a network call and is then cleared.
        String string = PrefsUtil.getString("app_listSample_cache");
        if (EStringUtils.isEmpty(string)) {
            UploadApi.getSampleList(this, new DataCallback<FundLikePersonBaseEntitiy>() {
                @Override
                public void onSuccess(Response<FundLikePersonBaseEntitiy> response) {
                    FundLikePersonBaseEntitiy entity = response.body();
                    showSamples(entity);
                }
            });
        } else {
            FundLikePersonBaseEntitiy entity = new Gson().fromJson(string, FundLikePersonBaseEntitiy.class);
            showSamples(entity);
            // Because the cache is cleared after being shown, the next refresh fetches from
            // UploadApi.
            PrefsUtil.putString("app_listSample_cache", null);
        }
    }

    /**
     * 显示数据，加载完数据再显示upload样图
     *
     * @param entity
     */
    private void showSamples(FundLikePersonBaseEntitiy entity) {
        // A null body or a null data list shows a failure toast and leaves the grid as it was.
        if (entity != null && entity.getData() != null) {
            List<FundLikePersonEntitiy> entities = new ArrayList<>();
            for (String id : entity.getData()) {
                entities.add(new FundLikePersonEntitiy(id, false));
            }
            // The upload tile always goes last, so n samples give n + 1 tiles. An empty list still
            // shows the upload tile on its own.
            entities.add(new FundLikePersonEntitiy("image", false));
            adapter.setNewData(entities);
            // DownloadService is started after each successful fill of the grid.
            startService(new Intent(mContext, DownloadService.class));
        } else {
            GToastUtils.showShortToast("获取数据失败");
        }
    }

    /**
     * 上传图片
     *
     * @param imagelist
     */
    private void uploadImages(List<LocalMedia> imagelist) {
        // names and paths stay index-aligned. Each picked image gets a fresh name from
        // LUItools.getImageNetUrl and its compressed file if there is one, otherwise its original
        // path.
        List<String> names = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : imagelist) {
            names.add(LUItools.getImageNetUrl());
            if (media.getCompressPath() != null && !EStringUtils.isEmpty(media.getCompressPath())) {
                paths.add(media.getCompressPath());
            } else {
                paths.add(media.getPath());
            }
        }
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(String progress) {
                BLogUtil.i("上传进度" + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each progress update rewrites the loading dialog's text on the UI
                        // thread.
                        dialog.getLoadingTextView().setText(progress);
                    }
                });

            }
        };
        UploadCompleteListener uploadCompleteListener = new UploadCompleteListener() {
            @Override
            public void onComplete(int status, int callid) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                // Status 2 counts as success. Only then are the generated names, not the local
                // paths, joined and submitted as the user's own photos; any other status only
                // shows a toast.
                if (status == 2) {
                    String imageurl = "";
                    // The names are joined with commas. Names "x" and "y" give "x,y".
                    for (String url : names) {
                        imageurl = imageurl + (imageurl.isEmpty() ? "" : ",") + url;
                    }

                    postSubmit(imageurl);
                } else {
                    GToastUtils.showShortToast("上传失败");
                }
            }
        };
        // showLoading runs before dialog is read here. The dialog is dismissed again when the
        // upload task reports completion, whatever the status.
        showLoading();
        dialog.getLoadingTextView().setText("上传中...");
        new ImageUploadTask(progressListener, names, paths, uploadCompleteListener).start();

    }


}
