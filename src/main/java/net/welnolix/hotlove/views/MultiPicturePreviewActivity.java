/*
 * A borderless full-screen pager that previews a list of image paths, one PicturePreviewFragment
 * per page, with an optional delete action. Either static starter passes the paths, the start
 * position and, from startWithIds, a list of ids that matches the paths by index plus a type.
 * onCreate copies the paths into the list that backs the adapter. Confirming the dialog calls
 * deleteCurrentPhoto, which drops the current index from both lists, broadcasts the removed path
 * and refreshes the pager.
 */
package net.welnolix.hotlove.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlovesdk.callback.LoadingCallback;
import lib.common.base.callback.ResultCallback;
import sdk.core.base.config.ApiConfig;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlovesdk.base.activity.BaseFragmentActivity;
import net.welnolix.hotlovesdk.image.PicturePreviewFragment;
import net.welnolix.hotlovesdk.image.PhotoViewPager;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * 多图预览
 */
public class MultiPicturePreviewActivity extends BaseFragmentActivity {

    PhotoViewPager viewPager;
    RelativeLayout deleteLayout;
    ImageView deleteImage;
    public final static int TYPE_DELETE = 1;

    public static void start(Context context, ArrayList<String> imagePathList, int currentPosition) {
        Intent i = new Intent(context, MultiPicturePreviewActivity.class);
        i.putStringArrayListExtra("listPath", imagePathList);
        i.putExtra("position", currentPosition);
        // The context must be an Activity, because it is cast to apply a (0, 0) transition that
        // turns off the open animation.
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    public static void startWithIds(Context context, List<String> imagePathList, ArrayList<String> imagePathList2, int currentPosition, int type) {
        Intent i = new Intent(context, MultiPicturePreviewActivity.class);
        // imagePathList2 becomes the displayed paths, and imagePathList is copied into "ids".
        // Deletion pairs the two by index, so both must have the same order and length.
        i.putStringArrayListExtra("listPath", imagePathList2);
        i.putStringArrayListExtra("ids", new ArrayList<>(imagePathList));
        i.putExtra("position", currentPosition);
        i.putExtra("type", type);
        context.startActivity(i);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    PhotoPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_picture_preview);
        deleteLayout = (RelativeLayout) findViewById(R.id.rela_del);
        deleteImage = (ImageView) findViewById(R.id.im_del);
        // Only type TYPE_DELETE (1) keeps the delete bar. start() passes no type, so its default
        // of 0 hides it.
        if (getIntent().getIntExtra("type", 0) != TYPE_DELETE) {
            deleteLayout.setVisibility(View.GONE);
        }
        paths.clear();
        paths.addAll(getIntent().getStringArrayListExtra("listPath"));
        viewPager = (PhotoViewPager) findViewById(R.id.viewpage);
        viewPager.setAdapter(adapter = new PhotoPagerAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        viewPager.setOffscreenPageLimit(0);
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDialogTools.choseNodissThirdDialog(MultiPicturePreviewActivity.this, "确定", "取消", "", "确定要删除这张照片么", new ResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Deletion goes ahead only when the dialog callback reports "1".
                        if ("1".equals(s)) {
                            deleteCurrentPhoto();
                        }
                    }
                });
            }
        });
    }


    /**
     * The adapter's data source. deleteCurrentPhoto changes it, and the pager is then refreshed.
     */
    List<String> paths = new ArrayList<>();

    class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 返回一个Fragment对象
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Only page 0 is built with isHead true. Every later position gets false.
            boolean isHead = position > 0 ? false : true;
            // Each fragment gets its own save path from the current time in milliseconds, under
            // ApiConfig.imageSaveDir.
            fragment = PicturePreviewFragment.newInstance(paths.get(position), isHead, false, ApiConfig.imageSaveDir + "/" + System.currentTimeMillis() + ".jpg");
            return fragment;
        }

        /**
         * 返回条目的数量
         */
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. Without
            // it, pages after a removed item would keep showing their old images.
            return POSITION_NONE;
        }

    }

    private void deleteCurrentPhoto() {
        List<String> ids = getIntent().getStringArrayListExtra("ids");
        BLogUtil.i("删除相册ID==" + ids.get(viewPager.getCurrentItem()));
        // An empty id marks a photo that exists only locally. It is removed without a server call
        // and broadcast with type 2, while server deletions use type 1.
        if (EStringUtils.isEmpty(ids.get(viewPager.getCurrentItem()))) {
            //本地添加的照片未上传
            sendBroadcast(new Intent("up_user_del_img").putExtra("image_url", paths.get(viewPager.getCurrentItem())).putExtra("type", 2));
            BLogUtil.i("listPhoto===" + paths.size());
            // On the last photo the screen closes instead of leaving an empty pager. The broadcast
            // above has already gone out.
            if (paths.size() == 1) {
                finish();
                return;
            }
            // Both parallel lists lose the same index, so later deletions still pair each id with
            // its path.
            ids.remove(viewPager.getCurrentItem());
            paths.remove(viewPager.getCurrentItem());
            adapter.notifyDataSetChanged();
        } else {
            //删除相册ID
            UploadApi.deletePhoto(this, ids.get(viewPager.getCurrentItem()), new LoadingCallback(this, "删除中...") {
                @Override
                public void onSuccess(Response<String> res) {
                    // The server result only changes state when ZCommonTools.response returns 1.
                    // Any other result leaves both lists and the pager as they were.
                    if (ZCommonTools.response(res) == 1) {
                        sendBroadcast(new Intent("up_user_del_img").putExtra("image_url", paths.get(viewPager.getCurrentItem())).putExtra("type", 1));
                        if (paths.size() == 1) {
                            finish();
                            return;
                        }
                        ids.remove(viewPager.getCurrentItem());
                        paths.remove(viewPager.getCurrentItem());
                        adapter.notifyDataSetChanged();

                    }
                }
            });
        }

    }
}
