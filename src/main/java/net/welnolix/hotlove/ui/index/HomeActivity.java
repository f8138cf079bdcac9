/*
 * Fills a user's profile page from the IndexModel.IndexEntity passed to onHomeDataLoaded. It sets
 * up the intro video, brief info, an optional Meipo block, a horizontal photo list that opens a
 * preview, tag lists, and the like icon. Each sub-view is hidden when its data is empty. onCreate
 * registers a receiver for "up_user_data" that calls getHomePage, and onDestroy unregisters it.
 * The video pauses and resumes with the activity.
 */
package net.welnolix.hotlove.ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.model.IndexModel;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.utils.Logger;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

@Route(path = "/index/HomeActivity")
public class HomeActivity extends HomeViewActivity {

    @Override
    public String getUmengPageName() {
        return "个人主页";
    }

    @Override
    void refreshContent() {

    }

    @Override
    void onHomeDataLoaded(boolean isRefresh, IndexModel.IndexEntity entity) {
        // Keeps the shown user's id and the whole entity in oppositeId and homeData, so actions
        // taken after loading use the latest profile.
        oppositeId = entity.getBriefInfo().user_id;
        homeData = entity;
        // Releases any video already set up before the new one is set, so a reload does not leave
        // the earlier clip playing.
        GSYVideoPlayer.releaseAllVideos();
        if (!CommonUtils.isEmpty(entity.video)) {
            // pageType 5 picks the mm_ event name; every other page type logs the sgl_ one.
            if(pageType==5){
                AnalyticsUtils.onEvent(mContext, "mm_sglpersonal_profile_play");
            }else{
                AnalyticsUtils.onEvent(mContext, "sgl_personal_profile_play");
            }
            videoPlayer.setVisibility(View.VISIBLE);
            // Routes playback through the music stream, so the media volume controls govern it.
            GSYVideoManager.instance().getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);

            videoPlayer.setUp(entity.video, true, "");
        } else {
            videoPlayer.setVisibility(View.GONE);
        }
        updateMatchIcon(entity.getIsMutualLike());
        setText(tvNick, entity.getBriefInfo().user_nick);
        setText(tvLocation, entity.getBriefInfo().brief);
        setText(tvActivityTime, entity.getBriefInfo().active);
        // The reason view is hidden when the reason is empty, yet its text is still set just
        // after.
        if (CommonUtils.isEmpty(entity.getBriefInfo().reason)) {
            tvTuijiText.setVisibility(View.GONE);
        } else {
            tvTuijiText.setVisibility(View.VISIBLE);
        }
        setText(tvTuijiText, entity.getBriefInfo().reason);

        ImageLoader.loadImage(this, entity.getBriefInfo().user_photo, imHead, CommonUtils.dp2px(280.0F));
        // An empty matcher_id means there is no Meipo to show, so the whole block is hidden and
        // none of its fields are read.
        if (CommonUtils.isEmpty(entity.getMeipo().matcher_id)) {
            linMeipo.setVisibility(View.GONE);
        } else {
            tvMeipoTitleText.setText(entity.getMeipo().title);
            linMeipo.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundImage(this, entity.getMeipo().user_photo, imUserHead, CommonUtils.dp2px(28.0F));
            setText(tvUserNick, entity.getMeipo().user_nick);
            setText(tvJob, entity.getMeipo().vocation);
            setText(tvReason, entity.getMeipo().description);
            if (CommonUtils.isEmpty(entity.getMeipo().description)) {
                tvReason.setVisibility(View.GONE);
            } else {
                tvReason.setVisibility(View.VISIBLE);
            }
            Logger.d("-->>>他的头像未通过审核他的头像未通过审核");
            // The reminder is shown only on a first load, not a refresh. It also needs the profile
            // photo to equal the fixed image address compared here and the logged-in user to be
            // this Meipo.
            if (!isRefresh && "https://img.example/pretermit_head_single.png".equals(entity.getBriefInfo().user_photo) && UserDataStore.getUserId().equals(entity.getMeipo().matcher_id)) {
                // Posting to tvReason delays the dialog until the main thread has handled the view
                // updates made in this method.
                tvReason.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a confirm text is given, and the callback is empty, so dismissing
                        // the dialog does nothing more.
                        DialogUtils.showConfirm(HomeActivity.this, "知道了", "", "", "他的头像未通过审核，无法出现在你的单身团，快去提醒他重新上传", new ConfirmCallback() {
                            @Override
                            public void onSuccess(String data) {

                            }
                        });
                    }
                });

            }
        }
        if (entity.getPhoto().size() > 0) {
            // For example, three photos give the heading "TA的相册（3）".
            tvPhotoText.setText(String.format("TA的相册（%d）", entity.getPhoto().size()));
            nestedScrollview.post(new Runnable() {
                @Override
                public void run() {
                    linPhoto.setVisibility(View.VISIBLE);
                }
            });
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.HORIZONTAL, false);

            rvPhoto.setLayoutManager(linearLayoutManager);
            // Turning nested scrolling off keeps this horizontal list out of the outer scroll
            // view's scrolling.
            rvPhoto.setNestedScrollingEnabled(false);
            // A new adapter is built on every load, backed directly by this entity's photo list.
            BaseAdapter<IndexModel.IndexEntity.PhotoItem, CommBaseViewHolder> _intentAdapter = new BaseAdapter<IndexModel.IndexEntity.PhotoItem, CommBaseViewHolder>(R.layout.rv_photo_item, entity.getPhoto()) {
                @Override
                protected void convert(CommBaseViewHolder helper, IndexModel.IndexEntity.PhotoItem item) {
                    super.convert(helper, item);

                    helper.setImage(HomeActivity.this, item.image_url, R.id.im_photo, CommonUtils.dp2px(92.0F));
                }
            };
            rvPhoto.setAdapter(_intentAdapter);
            _intentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(pageType==5){
                        AnalyticsUtils.onEvent(mContext, "mm_sglpersonal_profile_photo");
                    }else{
                        AnalyticsUtils.onEvent(mContext, "sgl_personal_profile_photo");
                    }
                    //图片预览
                    List<String> ids = new ArrayList<>();
                    ArrayList<String> imgs = new ArrayList<String>();
                    // Builds ids and urls in photo order, so the clicked position indexes both.
                    // For example, tapping the second of three photos passes position 1.
                    for (IndexModel.IndexEntity.PhotoItem photoItem : entity.getPhoto()) {
                        ids.add(photoItem.image_id);
                        imgs.add(photoItem.image_url);
                    }
                    MultiPicturePreviewActivity.startWithIds(HomeActivity.this, ids, imgs, position, 2);
                }
            });
        } else {
            linPhoto.setVisibility(View.GONE);
        }


        // The basic-info tags are always set, even when the list is empty, unlike the
        // match-condition section below.
        tagBaseData.setMaxSelectCount(0);
        tagBaseData.setAdapter(new TagAdapter<String>(entity.getBasicInfo()) {

            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Inflating with a null parent means no parent layout params are applied to the
                // tag view.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.home_tag_item, null);
                tv.setText(t);
                return tv;
            }
        });


        // The match-condition section is hidden entirely when the list is empty.
        if (entity.getMatchCondition().size() > 0) {
            linLoveText.setVisibility(View.VISIBLE);
            tagLoveText.setMaxSelectCount(0);
            tagLoveText.setAdapter(new TagAdapter<String>(entity.getMatchCondition()) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.home_tag_item, null);
                    tv.setText(t);
                    return tv;
                }
            });
        } else {
            linLoveText.setVisibility(View.GONE);
        }
        if (CommonUtils.isEmpty(entity.getInnerWord())) {
            linInnerWord.setVisibility(View.GONE);
        } else {
            linInnerWord.setVisibility(View.VISIBLE);
            setText(tvInnerword, entity.getInnerWord());
        }
        if (CommonUtils.isEmpty(entity.getHobby())) {
            linHobby.setVisibility(View.GONE);
        } else {
            linHobby.setVisibility(View.VISIBLE);
            setText(tvHobby,entity.getHobby());
        }
        //根据是否喜欢 加载喜欢按钮图标
        if (entity.getIsLike() == 1) {
            imBottomLeftPersional.setImageResource(R.mipmap.profileself_like_pressed);
        } else {
            imBottomLeftPersional.setImageResource(R.mipmap.profileself_like_normal);
        }
    }


    @Override
    void onSwitchTab(int pos) {
    }


    /**
     * Opens this page through ARouter with pageType 2 and the given oppositeId; no like state is
     * changed here.
     */
    public static void cancelLike(String oppositeId) {
        ARouter.getInstance()
                .build("/index/HomeActivity")
                .withInt("pageType", 2)
                .withString("oppositeId", oppositeId)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each "up_user_data" broadcast makes the page call getHomePage again. This registration
        // must stay paired with the unregister in onDestroy.
        registerReceiver(receiver, new IntentFilter("up_user_data"));
    }

    /**
     * Being a field initializer, the receiver already exists when onCreate registers it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            CommonUtils.logD("loadData-->>接受广播");
            getHomePage();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the video with the activity stops playback while the page is not in front.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the broadcast reloads once the activity is gone.
        unregisterReceiver(receiver);

    }


}
