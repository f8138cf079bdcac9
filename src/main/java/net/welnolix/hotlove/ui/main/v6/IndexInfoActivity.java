/*
 * Shows one feed entry passed in through the intent as text, a photo or a looping video, together
 * with its like and collect state, the users who joined it and its comments. onCreate reads the
 * entity and its list position, sets the layout, binds the views and fills them in initViews,
 * which also starts the join-user request. Like, collect and comment each send a DynamicApi2
 * request. Only when ZCommonTools.response returns 1 do they change mainData and the views and
 * post an IndexInfoMessage with position, pageType and mainData. mainData is shared by all
 * handlers and must be set before initViews runs.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;

import lib.common.base.callback.DataCallback;
import sdk.core.base.config.ApiConfig;
import lib.common.base.prefs.UserPrefs;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.ui.dynamic.entity.DynamicEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.CommentAdapter;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedUserEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlove.ui.main.v6.message.IndexInfoMessage;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.utils.LjUtils;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

/**
 * Opened through the router path above. The caller must supply the NewMainEntity.DataBean extra,
 * because initViews and the click handlers dereference mainData without a null check.
 */
@Route(path = "/main/IndexInfoActivity_url")
public class IndexInfoActivity extends HlTitleBarBaseActivity {

    @Bind(R.id.tv_text_title)
    TextView tvTextTitle;
    @Bind(R.id.tv_text_content)
    TextView tvTextContent;
    @Bind(R.id.lin_head_text)
    LinearLayout linHeadText;
    @Bind(R.id.im_photo)
    ImageView imPhoto;
    @Bind(R.id.pl_video)
    PLVideoView plVideo;
    @Bind(R.id.im_video_bg)
    ImageView imVideoBg;
    @Bind(R.id.pb)
    ProgressBar pb;
    @Bind(R.id.rela_video_loading)
    RelativeLayout relaVideoLoading;
    @Bind(R.id.rela_video)
    RelativeLayout relaVideo;
    @Bind(R.id.tv_video_title)
    TextView tvVideoTitle;
    @Bind(R.id.rv_join_user_list)
    RecyclerView rvJoinUserList;
    @Bind(R.id.im_user_more)
    ImageView imUserMore;
    @Bind(R.id.rv_pl_list)
    RecyclerView rvPlList;
    @Bind(R.id.ed_comment_content)
    AppCompatEditText edCommentContent;
    @Bind(R.id.im_zan)
    ImageView imZan;
    @Bind(R.id.im_share)
    ImageView imShare;
    @Bind(R.id.im_collect)
    ImageView imCollect;
    @Bind(R.id.lin_photo_video)
    LinearLayout linPhotoVideo;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_join_user_null)
    TextView tvJoinUserNull;
    @Bind(R.id.lin_join_user)
    LinearLayout linJoinUser;
    @Bind(R.id.tv_pl_null)
    TextView tvPlNull;
    @Bind(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @Bind(R.id.im_ps_icon)
    ImageView imPsIcon;
    /**
     * Holds the joined users, shown by their photos, and is filled by loadJoinUsers.
     */
    BaseAdapter joinUserAdapter;
    /**
     * Starts with the entity's own comments in initViews; sendComment appends new ones to its
     * data.
     */
    CommentAdapter commentAdapter;
    /**
     * 传递进来的实体
     */
    NewMainEntity.DataBean mainData;

    /**
     * Both come from the intent extras and are only passed back in each IndexInfoMessage, so
     * subscribers can find the entry they showed.
     */
    int position;
    int pageType;


    /**
     * 评论请求进行中时为 false，防止重复发送
     */
    boolean commentReady = true;


    /**
     * 加载参与用户
     */
    private void loadJoinUsers() {

        // Asks for the users joined to this entry's id; it runs once from initViews and again
        // after each successful comment.
        DynamicApi2.getJoinUsers(IndexInfoActivity.this, mainData.get_id(), new DataCallback<FeedUserEntity>() {
            @Override
            public void onError(Response<FeedUserEntity> response) {
                super.onError(response);
                // The response may arrive after unbind has cleared the fields, so the view is
                // null-checked before use.
                if (tvJoinUserNull != null)
                    tvJoinUserNull.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess(Response<FeedUserEntity> response) {
                if (tvJoinUserNull == null) {
                    return;
                }
                // A code of 0, a null data list and an empty list are all shown with the empty
                // label rather than an empty row.
                if (response.code() == 0 || response.body().getData() == null || response.body().getData().size() == 0) {
                    if (tvJoinUserNull != null)
                        tvJoinUserNull.setVisibility(View.VISIBLE);
                    return;
                }
                if (tvJoinUserNull != null)
                    tvJoinUserNull.setVisibility(View.GONE);
                // setNewData replaces the whole list, so the reload after a comment refreshes the
                // row rather than adding duplicates.
                joinUserAdapter.setNewData(response.body().getData());

            }
        });


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys are read exactly as written, including "postion". pageType defaults to 1
        // and position to 0 when missing.
        mainData = (NewMainEntity.DataBean) getIntent().getSerializableExtra("NewMainEntity.DataBean");
        position = getIntent().getIntExtra("postion", 0);
        pageType = getIntent().getIntExtra("pageType", 1);
        // The layout must be set and bound before initViews, which uses every bound field.
        setContentView(R.layout.activity_index_info);
        ButterKnife.bind(this);
        setTitle("详情");
        initViews();


    }


    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player does not keep running after the
        // screen is gone.
        if (plVideo != null) {
            plVideo.stopPlayback();
        }
        BLogUtil.i("详情页面销毁--》》");
        super.onDestroy();
    }

    /**
     * 初始化View啦
     */
    private void initViews() {
        // Type 4 shows the text block only, type 5 one photo and type 6 the video. Any other type
        // skips this block and only sets the icons, lists and editor below.
        if (mainData.getType() == 4) {
            linHeadText.setVisibility(View.VISIBLE);
            linPhotoVideo.setVisibility(View.GONE);
            tvTextTitle.setText(mainData.getTitle());
            tvTextContent.setText(mainData.getText());
        } else if (mainData.getType() == 5) {
            tvVideoTitle.setText(mainData.getTitle());
            relaVideo.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imPhoto.getLayoutParams();
            // The first image's height is halved and converted from dp to px; type 5 therefore
            // needs at least one image. Below 1 px falls back to 200dp, and the result is capped
            // at half the screen, so on a 1920 px tall screen anything above 960 px becomes 960.
            layoutParams.height = DScreenUtil.dip2px(mainData.getImage().get(0).getImg_high() / 2);

            if (layoutParams.height < 1) {
                layoutParams.height = DScreenUtil.dip2px(200);
            }
            if (layoutParams.height > (DScreenUtil.screenHeight * 1) / 2) {
                layoutParams.height = (DScreenUtil.screenHeight * 1) / 2;
            }

            imPhoto.setLayoutParams(layoutParams);
            // The image is loaded at its stated width and height into the view sized above.
            FPhotoTool.displayOverrideImage(this, mainData.getImage().get(0).getImg_url(), imPhoto, mainData.getImage().get(0).getImg_width(), mainData.getImage().get(0).getImg_high());

        } else if (mainData.getType() == 6) {

            tvVideoTitle.setText(mainData.getTitle());
            imPhoto.setVisibility(View.GONE);
            relaVideo.setVisibility(View.VISIBLE);

            // The video's first frame is shown as the background while it loads.
            FPhotoTool.displayOverrideImage(mContext, mainData.getVideoFristFrame(), imVideoBg, mainData.getImg_width(), mainData.getImg_high());

            // The URI is also stored as the view's tag, and the loading overlay under the
            // rela_video_loading key, so both can be read back from the player view.
            plVideo.setTag(Uri.parse(mainData.getVideoUrl()));

            // 封面与缓冲按钮
            plVideo.setTag(R.id.rela_video_loading, relaVideoLoading);
            // 注意 URI 不能为 null 否则会空指针
            plVideo.setVideoURI(Uri.parse(mainData.getVideoUrl()));
            plVideo.setCoverView(relaVideoLoading);
            plVideo.setBufferingIndicator(pb);
            setupVideoOptions(plVideo);

            // start comes last, after the URI, cover, buffering indicator and options have been
            // set.
            plVideo.start();
        }
        //是否点赞
        if (mainData.getSupport() == 1) {
            imZan.setImageResource(R.mipmap.home_zan_selected);
        } else {
            imZan.setImageResource(R.mipmap.home_zan_normal);
        }


        //是否收藏
        if (mainData.getCollect() == 1) {
            imCollect.setImageResource(R.mipmap.home_sc_selected);
        } else {
            imCollect.setImageResource(R.mipmap.home_sc_normal);
        }


        //初始化用户列表
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJoinUserList.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list scrolls with the NestedScrollView instead of on its
        // own.
        rvJoinUserList.setNestedScrollingEnabled(false);
        // Each item is a joined user, drawn by its photo at 37dp.
        joinUserAdapter = new BaseAdapter<FeedUserEntity.DataBean, BaseViewHolder>(R.layout.join_user_item_img) {

            @Override
            protected void convert(BaseViewHolder helper, FeedUserEntity.DataBean item) {
                super.convert(helper, item);
                // The user's photo is loaded at 37dp converted to px into the item's image view.
                FPhotoTool.displayImage(mContext, item.getUser_photo(), ((ImageView) helper.getView(R.id.im_photo)), DScreenUtil.dip2px(37));
            }
        };
        rvJoinUserList.setAdapter(joinUserAdapter);
        loadJoinUsers();


        //初始化评论列表
        rvPlList.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rvPlList.setNestedScrollingEnabled(false);
        commentAdapter = new CommentAdapter();
        // The empty label is chosen from the entity's comments before the adapter is filled;
        // sendComment hides it again after a post.
        if (mainData.getComments() == null || mainData.getComments().size() < 1) {
            tvPlNull.setVisibility(View.VISIBLE);
        } else {
            tvPlNull.setVisibility(View.GONE);
        }
        rvPlList.setAdapter(commentAdapter);
        commentAdapter.setNewData(mainData.getComments());


        edCommentContent.setInputType(InputType.TYPE_CLASS_TEXT);
        edCommentContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        // The keyboard's send key posts the comment, as the screen has no send button.
        edCommentContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (commentReady) {
                        sendComment();

                        // Returning true consumes the send action. While a request is in flight
                        // the listener returns false, so the action falls through to default
                        // handling instead of sending twice.
                        return true;
                    }
                }
                return false;
            }
        });
    }


    @OnClick({R.id.im_collect, R.id.im_photo, R.id.im_share, R.id.im_user_more, R.id.im_zan, R.id.rela_video, R.id.lin_join_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_collect://收藏
                toggleCollect();
                break;
            case R.id.im_photo:
                //图片
                ArrayList<String> images = new ArrayList<>();
                // Every image URL of the entry is collected, and the preview opens on the first
                // one.
                for (NewMainEntity.DataBean.ImageBean imgs : mainData.getImage()) {
                    images.add(imgs.getImg_url());
                }
                previewImages(0, images);
                break;
            case R.id.im_share:
                ShareHelper.share(this, mainData);
                break;
            case R.id.im_user_more://全部参与的用户
            case R.id.lin_join_user://全部参与的用户
                // For a video entry, playback pauses and the pause icon shows before leaving. The
                // rela_video branch then sees the icon and resumes on the next tap.
                if (mainData.getType() == 6) {
                    if (plVideo != null) {
                        plVideo.pause();
                        imPsIcon.setVisibility(View.VISIBLE);
                    }

                }
                ARouter router = ARouter.getInstance();
                // The joined-user screen gets only the entry id as "feedId".
                router.build("/main/JoinUserActivity_url")
                        .withString("feedId", mainData.get_id())
                        .navigation();

                break;
            case R.id.im_zan:
                toggleLike();
                break;
            case R.id.rela_video://视频
                // The pause icon's visibility serves as the play state: visible means paused, so a
                // tap starts playback and hides it, and otherwise pauses and shows it.
                if (imPsIcon.getVisibility() == View.VISIBLE) {
                    plVideo.start();
                    imPsIcon.setVisibility(View.GONE);
                } else {
                    plVideo.pause();
                    imPsIcon.setVisibility(View.VISIBLE);
                }

                break;
        }
    }


    /**
     * 为了设置状态栏字体颜色和背景色用的
     */
    @Override
    public void setImmersionBar() {
        // mImmersionBar comes from the base activity; every option must be set before init applies
        // them.
        mImmersionBar = ImmersionBar.with(this);
        //要在 init() 前设置
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.color_f7f7f7);
        mImmersionBar.keyboardEnable(true);//解决软键盘与底部输入框冲突问题，不添加会弹出软键盘压在底部输入框上

        //是否反转状态栏颜色
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }


    /**
     * 设置视频参数
     *
     * @param plVideoView
     */
    private void setupVideoOptions(PLVideoView plVideoView) {

        // Looping is set on the view directly; the cache folder and buffering limit go through
        // AVOptions, which are handed over before start in initViews.
        plVideoView.setLooping(true);
        AVOptions options = new AVOptions();
        // Cached video goes into a "video" folder under ApiConfig.basePath.
        String cacheDir = ApiConfig.basePath + "/video";
        options.setString("cache-dir", cacheDir);

        options.setInteger("fast-open", 1);
        options.setInteger("max-cache-buffer-duration", 4 * 1000);
        plVideoView.setAVOptions(options);
    }

    /**
     * 发送评论
     */
    private void sendComment() {
        String content = edCommentContent.getText().toString();
        // Empty input, or input that LjUtils.isDyNull rejects, shows a toast and sends nothing, so
        // commentReady is left unchanged.
        if (EStringUtils.isEmpty(content) || LjUtils.isDyNull(content)) {
            GToastUtils.showShortToast("请输入评论的内容");
            return;
        }
        // The callback's onStart and onFinish bracket the request and drive commentReady, which
        // the editor listener checks before calling sendComment.
        DynamicApi2.comment(IndexInfoActivity.this, content, mainData.get_id(), new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());

            }

            @Override
            public void onFinish() {
                super.onFinish();
                commentReady = true;
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Cleared as the request starts and set again in onFinish on both success and
                // error, so a failed post does not block further comments.
                commentReady = false;
            }

            @Override
            public void onSuccess(Response<String> response) {
                // tvJoinUserNull serves as the sign that views are still bound; after unbind it is
                // null and the result is dropped.
                if (tvJoinUserNull == null) {
                    return;
                }
                if (ZCommonTools.response(response, false) == 1) {
                    DynamicEntity.CommentsBean commentsBean = new DynamicEntity.CommentsBean();
                    commentsBean.setText(content);
                    commentsBean.setUserNick(UserPrefs.getString("UserData_user_nick_new"));
                    commentsBean.setUserPhoto(UserPrefs.getString("UserData_user_photo_new"));
                    // The comment is appended locally with the stored nick and photo instead of
                    // reloading the list. The adapter holds getComments() itself, or its own list
                    // when that was null.
                    commentAdapter.getData().add(commentsBean);
                    // The comment count is raised locally by one so subscribers receive the new
                    // total without a reload.
                    mainData.setComment(mainData.getComment() + 1);
                    commentAdapter.notifyDataSetChanged();

                    // The join-user list is reloaded, and its empty label hidden below, because
                    // the list is refreshed after each comment.
                    loadJoinUsers();
                    edCommentContent.setText("");
                    tvJoinUserNull.setVisibility(View.GONE);
                    tvPlNull.setVisibility(View.GONE);
                    ZCommonTools.hideKeyboard(edCommentContent);
                    //评论完成后，让界面在底部
                    if (nestScrollview != null) {
                        nestScrollview.fullScroll(View.FOCUS_DOWN);
                    }
                    // Posted last, after mainData holds the new comment count.
                    EventBus.getDefault().post(new IndexInfoMessage(position, pageType, mainData));

                }
            }


        });
    }

    @Override
    public String getUmengPageName() {
        return "详情页面";
    }

    /**
     * The position parameter is the index of the first image to show and hides the field of the
     * same name.
     */
    void previewImages(int position, ArrayList<String> imgList) {
        MultiPicturePreviewActivity.start(mContext, imgList, position);
    }

    /**
     * 执行收藏操作
     */
    private void toggleCollect() {
        // The request asks for "2" when the entry is collected (1) and "1" otherwise; the local
        // state changes only after the server confirms.
        DynamicApi2.collect(IndexInfoActivity.this, mainData.get_id(), mainData.getCollect() == 1 ? "2" : "1", new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (ZCommonTools.response(response, false) == 1) {
                    // The state flips between 1 and 2: 1 becomes 2 with the normal icon, and any
                    // other value, such as 0, becomes 1 with the selected icon.
                    mainData.setCollect(mainData.getCollect() == 1 ? 2 : 1);
                    if (mainData.getCollect() == 1) {
                        imCollect.setImageResource(R.mipmap.home_sc_selected);
                    } else {
                        imCollect.setImageResource(R.mipmap.home_sc_normal);
                    }
                    EventBus.getDefault().post(new IndexInfoMessage(position, pageType, mainData));
                }
            }


        });
    }

    /**
     * 执行点赞
     */
    private void toggleLike() {
        // Same pattern as toggleCollect: send "2" to remove a like when support is 1, or "1" to
        // add one.
        DynamicApi2.support(IndexInfoActivity.this, mainData.getSupport() == 1 ? "2" : "1", mainData.get_id(), new StringCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (ZCommonTools.response(response, false) == 1) {
                    // The like count is changed before support flips, because the direction
                    // depends on the old value. For example, support 1 and likes 10 give likes 9
                    // and support 2.
                    if (mainData.getSupport() == 1) {
                        mainData.setLike(mainData.getLike() - 1);
                    } else {
                        mainData.setLike(mainData.getLike() + 1);

                    }

                    mainData.setSupport(mainData.getSupport() == 1 ? 2 : 1);
                    if (mainData.getSupport() == 1) {
                        imZan.setImageResource(R.mipmap.home_zan_selected);
                    } else {
                        imZan.setImageResource(R.mipmap.home_zan_normal);

                    }
                    EventBus.getDefault().post(new IndexInfoMessage(position, pageType, mainData));
                }
            }


        });
    }


}
