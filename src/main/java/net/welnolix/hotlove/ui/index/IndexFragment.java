/*
 * Shows one profile entry on the home screen, taken from a list fetched from the server, with
 * video, photos, tag groups and an optional linMeipo block; a second request fills the like count
 * in the header. onCreateView binds views, installs listeners and starts loadIndex. loadIndex
 * first binds any cached list without media loading, then binds the network result with media. The
 * list lives in indexResponse, which the root click handler shares: it opens a detail screen with
 * entry 0 and writes back the entry that screen returns. A local broadcast and swipe-to-refresh
 * both re-run loadIndex, and the visibility flag gates like-count reloads.
 */
package net.welnolix.hotlove.ui.index;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HttpApi;
import net.welnolix.hotlove.common.IndexCallback;
import net.welnolix.hotlove.ui.index.model.IndexModel.IndexEntity;
import net.welnolix.hotlove.ui.index.model.IndexListResponse;
import net.welnolix.hotlove.views.MultiPicturePreviewActivity;
import net.welnolix.hotlovesdk.base.BaseAdapter;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.callback.ActivityCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ImageLoader;
import net.welnolix.hotlovesdk.views.flowlayout.FlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.HlTagFlowLayout;
import net.welnolix.hotlovesdk.views.flowlayout.TagAdapter;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;
import net.welnolix.hotlovesdk.views.video.SampleVideo;

import org.json.JSONObject;

/**
 * 首页Fragment
 */
public class IndexFragment extends BaseFragment {
    View rootView;
    /**
     * Null until the cache or the network delivers a list. Only element 0 is ever displayed, and
     * the detail screen's exit callback overwrites that element.
     */
    IndexListResponse indexResponse;
    /**
     * Copied from setUserVisibleHint and false until the first hint, so onResume skips
     * loadLikeInfo for a page never reported visible.
     */
    boolean isVisibleToUser;
    /**
     * When non-null, an empty network result leaves the screen as it is instead of switching to
     * the empty state.
     */
    PopupWindow popupWindow;

    /**
     * 与活动进行通信
     */
    ActivityCallback activityCallback;
    /**
     * Registered in setListeners and unregistered in onDestroyView, so a bt_updata_index broadcast
     * reloads the list only while the view exists.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadIndex();
        }
    };
    LocalBroadcastManager localBroadcastManager;
    /**
     * 左上角标签右上角数字
     */
    int bookCount;
    /**
     * 匹配用户的昵称
     */
    String matcherNick;

    @Bind(R.id.btn_call_mp)
    Button btnCallMp;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.im_head)
    SelectableRoundedImageView imHead;
    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(R.id.im_like_bg)
    ImageView imLikeBg;
    @Bind(R.id.im_profileself_match)
    ImageView imProfileselfMatch;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.im_user_head)
    ImageView imUserHead;
    @Bind(R.id.lin_basic_info)
    LinearLayout linBasicInfo;
    @Bind(R.id.lin_hobby)
    LinearLayout linHobby;
    @Bind(R.id.lin_inner_word)
    LinearLayout linInnerWord;
    @Bind(R.id.id_loading)
    FrameLayout linLoading;
    @Bind(R.id.lin_love_text)
    LinearLayout linLoveText;
    @Bind(R.id.lin_meipo)
    LinearLayout linMeipo;
    @Bind(R.id.lin_photo)
    LinearLayout linPhoto;
    @Bind(R.id.lin_play)
    ImageView linPlay;
    @Bind(R.id.lin_qa_content)
    LinearLayout linQaContent;
    @Bind(R.id.lin_user)
    LinearLayout linUser;
    @Bind(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rela_bg)
    RelativeLayout relaBg;
    @Bind(R.id.rela_button)
    RelativeLayout relaButton;
    @Bind(R.id.rela_content)
    RelativeLayout relaContent;
    @Bind(R.id.rela_data_content)
    RelativeLayout relaDataContent;
    @Bind(R.id.rela_like)
    RelativeLayout relaLike;
    @Bind(R.id.id_loading_and_retry)
    RelativeLayout relaLoadingEmpty;
    @Bind(R.id.rela_qa)
    RelativeLayout relaQa;
    @Bind(R.id.rv_photo)
    RecyclerView rvPhoto;
    @Bind(R.id.tag_base_data)
    HlTagFlowLayout tagBaseData;
    @Bind(R.id.tag_love_text)
    HlTagFlowLayout tagLoveText;
    @Bind(R.id.tv_activity_time)
    TextView tvActivityTime;
    @Bind(R.id.tv_hobby)
    TextView tvHobby;
    @Bind(R.id.tv_innerword)
    TextView tvInnerword;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_like_sum)
    TextView tvLikeSum;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_look_qa)
    TextView tvLookQa;
    @Bind(R.id.tv_meipo_title_text)
    TextView tvMeipoTitleText;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_photo_text)
    TextView tvPhotoText;
    @Bind(R.id.tv_qa_sum)
    TextView tvQaSum;
    @Bind(R.id.tv_qa_type_1)
    TextView tvQaType1;
    @Bind(R.id.tv_qa_type_2)
    TextView tvQaType2;
    @Bind(R.id.tv_qa_type_3)
    TextView tvQaType3;
    @Bind(R.id.tv_qa_type_4)
    TextView tvQaType4;
    @Bind(R.id.tv_qa_type_5)
    TextView tvQaType5;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_tuiji_text)
    TextView tvTuijiText;
    @Bind(R.id.tv_type_progress_1)
    TextView tvTypeProgress1;
    @Bind(R.id.tv_type_progress_2)
    TextView tvTypeProgress2;
    @Bind(R.id.tv_type_progress_3)
    TextView tvTypeProgress3;
    @Bind(R.id.tv_type_progress_4)
    TextView tvTypeProgress4;
    @Bind(R.id.tv_type_progress_5)
    TextView tvTypeProgress5;
    @Bind(R.id.tv_type_text_1)
    TextView tvTypeText1;
    @Bind(R.id.tv_type_text_2)
    TextView tvTypeText2;
    @Bind(R.id.tv_type_text_3)
    TextView tvTypeText3;
    @Bind(R.id.tv_type_text_4)
    TextView tvTypeText4;
    @Bind(R.id.tv_type_text_5)
    TextView tvTypeText5;
    @Bind(R.id.tv_user_nick)
    TextView tvUserNick;
    @Bind(R.id.video_player)
    SampleVideo videoPlayer;

    /**
     * The cast requires the host activity to implement ActivityCallback, or attaching throws
     * ClassCastException. Its refreshContent is called when the detail screen exits with an entry.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activityCallback = (ActivityCallback) context;
    }

    /**
     * Views must be bound before initViews touches them. The loading overlay shown here stays up
     * through a cache hit and is hidden only in loadIndex's onSuccess or in the detail screen's
     * exit callback.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.index_fragment, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        linLoading.setVisibility(View.VISIBLE);//显示加载提示窗
        loadIndex();
        return rootView;
    }

    private void initViews() {
        imBack.setVisibility(View.GONE);
        tvLeftText.setVisibility(View.VISIBLE);
        tvLeftText.setText(getString(R.string.celebrities_text));//显示左上角标签
        tvTitle.setText(getString(R.string.index_title_text));
        imRightButton.setVisibility(View.VISIBLE);
        imRightButton.setImageResource(R.drawable.home_screen_selector);
        //调整背景的大小
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relaBg.getLayoutParams();
        // The cast assumes relaBg sits in a LinearLayout. Height is screen width minus 40dp, the
        // same size bindIndexData asks for the head photo; for example, 1080 px at density 3 gives
        // 1080 − 120 = 960 px.
        params.height = CommonUtils.screenWidth - CommonUtils.dp2px(40.0F);
        relaBg.setLayoutParams(params);
        // Runs on every onCreateView and registers the receiver each time; the unregister in
        // onDestroyView keeps this to one registration per view.
        setListeners();
        imHead.setCornerRadiiDP(5.0F, 5.0F, 0.0F, 0.0F);//头像顶部圆角
    }

    private void setListeners() {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "sgl_index_single");//统计
                AnalyticsUtils.onEvent(getActivity(), "sgl_index_click");

                // Only a non-empty list opens the detail screen; with no data, the tap acts as a
                // retry.
                if (indexResponse != null && indexResponse.getData().size() != 0) {
                    IndexHomeActity.startIndexHome(getActivity(), indexResponse.getData().get(0), relaBg, relaDataContent, relaButton, new IndexCallback() {
                        // A null entry switches to the empty state and leaves the list untouched.
                        // Otherwise indexResponse is checked again, since a reload may have
                        // replaced it while the detail screen was open: a non-empty list gets
                        // element 0 replaced, and an empty one gets the entry appended, so the
                        // shown entry stays at index 0. refreshContent runs before binding, and
                        // binding with true restarts the video and reloads images. scrollSum is
                        // not used.
                        @Override
                        public void onExit(IndexEntity indexEntity, int scrollSum) {
                            if (indexEntity == null) {
                                showEmptyState();
                            } else {
                                if (indexResponse.getData().size() > 0) {
                                    indexResponse.data.set(0, indexEntity);
                                } else if (indexEntity != null) {
                                    indexResponse.getData().add(indexEntity);
                                }
                                if (linLoading != null) {
                                    linLoading.setVisibility(View.GONE);
                                }
                                activityCallback.refreshContent();//刷新首页
                                bindIndexData(true, indexEntity);//绑定数据
                            }
                        }
                    });
                } else {
                    loadIndex();
                }
            }
        });
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("bt_updata_index");
        localBroadcastManager.registerReceiver(refreshReceiver, filter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadIndex();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        CommonUtils.log("首页视图可见了-->>>" + isVisibleToUser);
        if (isVisibleToUser) {
            loadLikeInfo();
            AnalyticsUtils.onEvent(getActivity(), "sgl_index_view");
        }
    }

    private void loadIndex() {
        // onCacheSuccess binds with false, so text, tags and lists update without video setup or
        // head and avatar loading. onSuccess later binds fresh data with true. A cached empty list
        // is still kept, so a tap before the network answers takes the reload branch.
        HttpApi.getIndexList(getActivity(), new ResponseCallback<IndexListResponse>() {
            @Override
            public void onCacheSuccess(Response<IndexListResponse> response) {
                super.onCacheSuccess(response);
                indexResponse = response.body();
                if (indexResponse != null && indexResponse.getData().size() >= 1) {//绑定缓存数据
                    bindIndexData(false, response.body().data.get(0));
                }
            }

            @Override
            public void onSuccess(Response<IndexListResponse> response) {
                // These checks cover a response that arrives after onDestroyView has nulled the
                // fields.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (linLoading != null) {
                    linLoading.setVisibility(View.GONE);
                }
                // indexResponse is replaced only by a non-empty fresh list. For example, if the
                // cache gave 3 entries and the network returns 0, the empty state appears (unless
                // popupWindow is set) but taps still open the cached first entry.
                if (response.body().data != null && response.body().getData().size() >= 1) {
                    CommonUtils.log("IndexEntity-->>" + response.body().getData().size());
                    indexResponse = response.body();
                    bindIndexData(true, response.body().getData().get(0));
                } else if (popupWindow == null) {
                    showEmptyState();
                }
            }
        });
    }

    /**
     * Unbinding nulls the view fields that the async callbacks test. Unregistering stops
     * bt_updata_index broadcasts from reaching loadIndex.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
    }

    /**
     * Reached through the binder's debounced listeners for these three ids. The tv_left_text
     * branch passes bookCount and matcherNick as last stored by loadLikeInfo; they are 0 and null
     * until its first code-1 response.
     */
    @OnClick({R.id.im_right_button, R.id.rela_like, R.id.tv_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_right_button:
                AnalyticsUtils.onEvent(getActivity(), "sgl_index_click");
                AnalyticsUtils.onEvent(getActivity(), "sgl_index_set");
                pageGo("/index/MateScreenActivity_url");//筛选页
                break;
            case R.id.rela_like:
                pageGo("/persional/ListLikeActivity_url");//赞
                break;
            case R.id.tv_left_text://左上角标签
                pageBookGoWithIndex("/persional/MyFriendMeipoActivity_url", bookCount, matcherNick, 1);
                break;
        }
    }

    /**
     * The imHead check stands for "view still bound". relaLoadingEmpty is cleared in the same
     * unbind, so it is bound whenever imHead is.
     */
    private void showEmptyState() {
        if (imHead != null) {
            relaLoadingEmpty.setVisibility(View.VISIBLE);
            imHead.setImageResource(R.drawable.ic_gf_default_photo);
        }
    }

    /**
     * 喜欢我的人的数量
     */
    private void loadLikeInfo() {
        // All parsing sits in one try block. data is read before code is checked, so a body
        // without a data object changes nothing. On code 1 the like text, bookCount and
        // matcherNick are set in that order. org.json throws on a missing key or wrong type, so a
        // failure part way keeps the earlier updates; an absent matcher ends in the catch with
        // matcherNick unchanged.
        HttpApi.getLikeInfo(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String json = response.body().toString();
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject j = jsonObject.getJSONObject("data");
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        if (tvLikeSum != null) {
                            tvLikeSum.setText(j.getString("like_count"));
                        }
                        bookCount = j.getInt("book");
                        if (j.getJSONObject("matcher") != null) {
                            matcherNick = j.getJSONObject("matcher").getString("user_nick");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 绑定数据到界面上
     */
    void bindIndexData(boolean isDownLoadImg, final IndexEntity indexEntity) {
        // Returns early once the view is unbound. With isDownLoadImg true, all videos are
        // released, the entry's video is set up, and the head photo and avatar are loaded. With
        // false, those steps are skipped and only texts, tags and lists refresh.
        if (videoPlayer == null) {
            return;
        }
        relaLoadingEmpty.setVisibility(View.GONE);//隐藏加载提示
        if (isDownLoadImg) {
            GSYVideoPlayer.releaseAllVideos();
            // A non-empty video shows the player and sets up the URL but does not start playback
            // here; an empty one hides the player.
            if (!CommonUtils.isEmpty(indexEntity.video)) {//视频不为空
                videoPlayer.setVisibility(View.VISIBLE);
                videoPlayer.setUp(indexEntity.video, true, "");
                if (isVisibleToUser) {
                }
            } else {
                videoPlayer.setVisibility(View.GONE);
            }
        }
        setProfileMatchVisible(indexEntity.getIsMutualLike());
        setText2(tvNick, indexEntity.getBriefInfo().user_nick);
        setText2(tvLocation, indexEntity.getBriefInfo().brief);//个人信息
        setText2(tvActivityTime, indexEntity.getBriefInfo().active);
        // The row is hidden when the reason is empty, but its text is still set, so an older
        // reason is overwritten.
        if (CommonUtils.isEmpty(indexEntity.getBriefInfo().reason)) {
            tvTuijiText.setVisibility(View.GONE);
        } else {
            tvTuijiText.setVisibility(View.VISIBLE);
        }
        setText2(tvTuijiText, indexEntity.getBriefInfo().reason);
        if (isDownLoadImg) {
            ImageLoader.loadImage(getActivity(), indexEntity.getBriefInfo().user_photo, imHead, CommonUtils.screenWidth - CommonUtils.dp2px(40.0F));
        }
        // The linMeipo block appears only when matcher_id is non-empty; when it is hidden, its old
        // texts remain but are not shown.
        if (CommonUtils.isEmpty(indexEntity.getMeipo().matcher_id)) {
            linMeipo.setVisibility(View.GONE);
        } else {
            linMeipo.setVisibility(View.VISIBLE);
            if (isDownLoadImg) {
                ImageLoader.loadHeadImage(getActivity(), indexEntity.getMeipo().user_photo, imUserHead, CommonUtils.dp2px(28.0F));//星探信息
            }
            setText2(tvUserNick, indexEntity.getMeipo().user_nick);
            setText2(tvJob, indexEntity.getMeipo().vocation);
            setText2(tvReason, indexEntity.getMeipo().description);
            if (CommonUtils.isEmpty(indexEntity.getMeipo().description)) {
                tvReason.setVisibility(View.GONE);
            } else {
                tvReason.setVisibility(View.VISIBLE);
            }
        }
        // The title fills %d with the photo count, so 4 photos give 4. Each bind creates a new
        // horizontal layout manager (orientation 0) and a new adapter.
        if (indexEntity.getPhoto().size() > 0) {
            tvPhotoText.setText(String.format("TA的相册（%d）", indexEntity.getPhoto().size()));//相册标题
            //设置相册内容
            linPhoto.setVisibility(View.VISIBLE);
            rvPhoto.setLayoutManager(new WrapContentLinearLayoutManager(context, 0, false));
            rvPhoto.setNestedScrollingEnabled(false);
            // convert downcasts the holder to CommBaseViewHolder and the item to PhotoItem, so
            // BaseAdapter must create CommBaseViewHolder rows. Each image is requested at 92dp.
            BaseAdapter<IndexEntity.PhotoItem> photoAdapter = new BaseAdapter(R.layout.rv_photo_item, indexEntity.getPhoto()) {
                @Override
                protected void convert(final BaseViewHolder helper, final Object item) {
                    convertPhoto((CommBaseViewHolder) helper, (IndexEntity.PhotoItem) item);
                }

                protected void convertPhoto(final CommBaseViewHolder helper, IndexEntity.PhotoItem item) {
                    super.convert(helper, item);
                    helper.setImage(getActivity(), item.image_url, R.id.im_photo, CommonUtils.dp2px(92.0F));
                }
            };
            rvPhoto.setAdapter(photoAdapter);
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ids and URLs are rebuilt from the entity captured at bind time, in adapter
                    // order, so position indexes both lists; 2 is passed through unchanged.
                    List<String> imageIds = new ArrayList<>();
                    ArrayList<String> imageUrls = new ArrayList<>();
                    for (IndexEntity.PhotoItem item : indexEntity.getPhoto()) {
                        imageIds.add(item.image_id);
                        imageUrls.add(item.image_url);
                    }
                    MultiPicturePreviewActivity.startWithIds(getActivity(), imageIds, imageUrls, position, 2);
                }
            });
        } else {
            linPhoto.setVisibility(View.GONE);
        }
        // Base-info tags are rebound on every call. Each tag is a home_tag_item TextView inflated
        // without a parent and given the string at its position.
        tagBaseData.setMaxSelectCount(0);
        tagBaseData.setAdapter(new TagAdapter<String>(indexEntity.getBasicInfo()) {

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(IndexFragment.this.context).inflate(R.layout.home_tag_item, null);
                tv.setText(o);
                return tv;

            }
        });
        // Match-condition tags use the same tag view but show only when the list is non-empty.
        if (indexEntity.getMatchCondition().size() > 0) {
            linLoveText.setVisibility(View.VISIBLE);
            tagLoveText.setMaxSelectCount(0);
            tagLoveText.setAdapter(new TagAdapter<String>(indexEntity.getMatchCondition()) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    return createTagView(parent, position, o);
                }

                public View createTagView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(IndexFragment.this.context).inflate(R.layout.home_tag_item, null);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            linLoveText.setVisibility(View.GONE);
        }
        //是否显示心里表白
        if (CommonUtils.isEmpty(indexEntity.getInnerWord())) {
            linInnerWord.setVisibility(View.GONE);
        } else {
            linInnerWord.setVisibility(View.VISIBLE);
            setText2(tvInnerword, indexEntity.getInnerWord());
        }
        // Same rule as the inner-word row: an empty hobby hides the whole row, and a non-empty one
        // shows it and sets the text.
        if (CommonUtils.isEmpty(indexEntity.getHobby())) {
            linHobby.setVisibility(View.GONE);
        } else {
            linHobby.setVisibility(View.VISIBLE);
            setText2(tvHobby, indexEntity.getHobby());
        }

    }

    /**
     * Only a visible player is paused; onResume uses the same check before resuming.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.onVideoPause();
        }
    }

    /**
     * Like info reloads on resume only when the view is bound and the page was last reported
     * visible, which refreshes the values that tv_left_text's click passes on.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.log("onResume=首页启动了");
        if (videoPlayer != null && videoPlayer.getVisibility() == View.VISIBLE) {
            videoPlayer.onVideoResume();
        }
        if (imHead != null && isVisibleToUser) {
            loadLikeInfo();
        }
    }

    /**
     * Exactly 1 shows imProfileselfMatch; 0 or any other value hides it.
     */
    protected void setProfileMatchVisible(int isMutualLike) {
        if (isMutualLike == 1) {
            imProfileselfMatch.setVisibility(View.VISIBLE);
        } else {
            imProfileselfMatch.setVisibility(View.GONE);
        }
    }
}
