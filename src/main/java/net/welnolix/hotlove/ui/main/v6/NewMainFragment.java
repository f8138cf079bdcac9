/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView with inline video playback.
 * onCreateView binds the views, registers with EventBus and calls initViews, which hands the list,
 * refresh layout and adapter to LoadMultListDate. That loader calls loadData with a page number,
 * and the result either fills the adapter or shows the loading/retry panel. Item taps are routed
 * by item type, while child taps toggle like and collect through DynamicApi2 and patch the local
 * item on success. Scroll callbacks track the visible range: they release a video that leaves the
 * screen, and when scrolling stops they start the first fully visible one.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import net.welnolix.hotlovesdk.base.BaseFragment;

import lib.common.base.callback.DataCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.android.ChatLauncher;
import net.welnolix.android.message.MessageHost;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.api.UploadApi;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.newUi.me.MeHomeActivity;
import net.welnolix.hotlove.newUi.message.MessageActivity;
import net.welnolix.hotlove.ui.comm.H5Activity;
import net.welnolix.hotlove.ui.home.HomeActivity;
import net.welnolix.hotlove.ui.main.entity.UploadSampleEntity;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainAdapter;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlove.ui.main.v6.message.IndexInfoMessage;
import net.welnolix.hotlove.views.video.SampleCoverVideo;
import net.welnolix.hotlovesdk.base.adapter.LoadMultListDate;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

public class NewMainFragment extends BaseFragment {
    @Bind(R.id.im_serach)
    ImageView imSerach;
    @Bind(R.id.rela_top)
    RelativeLayout relaTop;
    @Bind(R.id.rv_dynamic_list)
    RecyclerView rvDynamicList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.id_loading_and_retry)
    RelativeLayout idLoadingAndRetry;
    @Bind(R.id.im_release)
    ImageView imRelease;
    View rootView;
    NewMainAdapter adapter;
    /**
     * Owns the paging. Its pageSum is read in loadData to tell the first page apart from later
     * ones.
     */
    LoadMultListDate listLoader;
    /**
     * Updated on every onScrolled call and read by autoPlayVideo when the list settles.
     * visibleItemCount stays 0 until the first scroll event, so autoPlayVideo inspects no rows
     * before then.
     */
    int firstVisiblePosition, lastVisiblePosition;
    int visibleItemCount = 0;

    MessageHost host;

    /**
     * Must run after ButterKnife.bind, because the loader and the scroll listener take
     * rvDynamicList and swipe directly.
     */
    private void initViews() {
        adapter = new NewMainAdapter();
        listLoader = new LoadMultListDate<>(getActivity(), rvDynamicList, swipe, adapter);
        // Every page request made by the loader goes through loadData with the page number it
        // chooses.
        listLoader.setBack((page -> {
            loadData(page);
        }));
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Releases any playing video before the item's action runs, so playback does not
            // continue behind the next screen.
            GSYVideoManager.releaseAllVideos();
            NewMainEntity.DataBean child = (NewMainEntity.DataBean) adapter.getData().get(i);

            // Types with no case here, such as 10 to 12, do nothing on tap.
            switch (child.getType()) {
                // Type 1 builds a one-element upload list from the item's first image, with like
                // "1" and self "2". It serializes that list with fastjson and sends it to
                // UploadApi.uploadSamples. Only image 0 is read, so the item must have at least
                // one image.
                case 1://上传相册
                    List<UploadSampleEntity> uploadSampleEntities = new ArrayList<>();
                    UploadSampleEntity uploadSampleEntity = new UploadSampleEntity();
                    uploadSampleEntity.setLike("1");
                    uploadSampleEntity.setSelf("2");
                    uploadSampleEntity.setUrl(child.getImage().get(0).getImg_url());
                    uploadSampleEntities.add(uploadSampleEntity);
                    UploadApi.uploadSamples(getActivity(), JSON.toJSONString(uploadSampleEntities), new UploadProgressCallback(this, getActivity(), "上传中..."));
                    break;
                case 2:
                    // Passes the whole entity as a Serializable under the key
                    // "NewMainEntity.DataBean".
                    pagePostcardGo("/main/MatchSigenPhotoActivity_url")
                            .withSerializable("NewMainEntity.DataBean", child)
                            .navigation();
                    break;
                case 3:
                    pageGo("/evaluating/StartEvaluatingActivity_url");
                    break;
                case 4:
                case 5:
                case 6:
                    // Types 4 to 6 also pass the list position under "postion". An
                    // IndexInfoMessage carrying that position is what onIndexInfoMessage uses to
                    // replace the row in place.
                    pagePostcardGo("/main/IndexInfoActivity_url")
                            .withSerializable("NewMainEntity.DataBean", child)
                            .withInt("postion", i)
                            .navigation();
                    break;
                case 7:
                case 8:
                case 9:
                    // Types 7 to 9 open the h5Url from the item's arg, and type 13 opens a chat
                    // with the arg's accid.
                    H5Activity.start(getActivity(), child.getArg().h5Url);
                    break;
                case 13:
                    ChatLauncher.startChat(getActivity(), child.getArg().getAccid());
                    break;
            }


        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // data is read once from the clicked position. The two like cases use it, while
                // the other cases read the same position again.
                NewMainEntity.DataBean data = (NewMainEntity.DataBean) NewMainFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.im_head: // 查看用户
                        HomeActivity.startWithOppositeId(((NewMainEntity.DataBean) NewMainFragment.this.adapter.getData().get(position)).getUserId());
                        break;
                    // lin_zan and lin_dz lead to the same like toggle.
                    case R.id.lin_zan:

                        supportPost(position, data);
                        break;
                    case R.id.lin_dz:

                        supportPost(position, data);
                        break;
                    case R.id.rela_collect:

                        collectPost(position, (NewMainEntity.DataBean) NewMainFragment.this.adapter.getData().get(position));
                        break;
                    case R.id.im_share:

                        ShareHelper.share(NewMainFragment.this.getActivity(), (NewMainEntity.DataBean) NewMainFragment.this.adapter.getData().get(position));
                        break;
                }
            }
        });
        // Registered after listLoader is created, because onScrolled reads the loader's layout
        // manager.
        addScrollListener();

    }

    private void addScrollListener() {
        rvDynamicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers autoplay, so a fling through the list does not
                // start videos while it is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BLogUtil.i("onScrolled-->>onScrollStateChanged0");
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                BLogUtil.i("onScrolled-->>" + dx);//dx是水平方向  dy垂直方向

                firstVisiblePosition = listLoader.getWrapContentLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisiblePosition = listLoader.getWrapContentLinearLayoutManager().findLastVisibleItemPosition();
                // This is last minus first plus one. For example, positions 3 through 6 on screen give 4.
                visibleItemCount = lastVisiblePosition - firstVisiblePosition + 1;
                // A negative play position skips the whole check.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition >= 0) {
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("NewMainAdapter")) {
                        // Example: with positions 3 to 6 visible, a video at position 2 or 7 is
                        // out of range. It is released unless it is in full screen, and then every
                        // row is rebound.
                        if ((playPosition < firstVisiblePosition || playPosition > lastVisiblePosition)) {
                            //滑出可见范围
                            //是否全屏
                            if (!GSYVideoManager.isFullState(getActivity())) {
                                //释放掉视频
                                GSYVideoManager.releaseAllVideos();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to MessageHost, so a host that does not implement it throws
        // ClassCastException on attach.
        host = (MessageHost) context;
    }

    public boolean onBackPressed() {
        // Returns GSY's result, which is true when the press was used to leave a full-screen
        // video.
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout params for the XML root.
        rootView = inflater.inflate(R.layout.new_main_fragment, null);
        ButterKnife.bind(this, rootView);
        // Pairs with the unregister in onDestroyView, so events are delivered only while the bound
        // fields exist.
        EventBus.getDefault().register(this);
        initViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null. Network callbacks that arrive later see null views, which
        // loadData checks before touching them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        BLogUtil.i("===》》》onHiddenChanged" + hidden);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player is paused and resumed together with the fragment.
        GSYVideoManager.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @OnClick({R.id.im_serach, R.id.im_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_serach://搜索
                MeHomeActivity.start(getActivity());
                break;
            case R.id.im_release://消息
                MessageActivity.start(getActivity());
                break;
        }
    }




    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BLogUtil.i("===》》》" + isVisibleToUser);
        // Losing visibility releases every video. Gaining visibility starts nothing, because
        // autoplay waits for the next idle scroll.
        if (!isVisibleToUser) {
            //释放掉视频
            GSYVideoManager.releaseAllVideos();
        }
    }


    /**
     * Toggles the like. If support is 1, the request sends "2" and a success lowers the count by
     * one; otherwise it sends "1" and raises the count by one. Example: support 1 and like 10
     * become support 2 and like 9. Local state changes only when ZCommonTools.response returns 1.
     */
    private void supportPost(int index, NewMainEntity.DataBean dataBean) {
        DynamicApi2.support(getActivity(), dataBean.getSupport() == 1 ? "2" : "1", dataBean.get_id(), new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error only the HTTP status code is shown, and the item is left
                // unchanged.
                GToastUtils.showShortToast("服务器状态码" + response.code());

            }

            @Override
            public void onSuccess(Response<String> response) {
                int resultCode = ZCommonTools.response(response, false);
                if (resultCode == 1) {
                    if (dataBean.getSupport() == 1) {
                        dataBean.setLike(dataBean.getLike() - 1);
                    } else {
                        dataBean.setLike(dataBean.getLike() + 1);
                    }
                    dataBean.setSupport(dataBean.getSupport() == 1 ? 2 : 1);
                    // Passing dataBean as the payload lets the row do a partial rebind instead of
                    // a full one.
                    adapter.notifyItemChanged(index, dataBean);
                }
            }
        });
    }

    /**
     * Called by the loader for each page. It hands the data to listLoader.setDates and then
     * decides whether the loading/retry panel shows. Only when pageSum is 1 can an error or empty
     * result show the panel; on later pages the panel is hidden whatever the result.
     */
    private void loadData(int page) {
        DynamicApi2.loadMainList(getActivity(), page, new DataCallback<NewMainEntity>() {
            @Override
            public void onError(Response<NewMainEntity> response) {
                super.onError(response);
                // The null check skips the loader call once the view has been unbound by
                // onDestroyView.
                if (rvDynamicList != null) {
                    listLoader.setDates(null);
                }
                if (idLoadingAndRetry != null) {//加载错误  请重试跳转
                    if (listLoader.pageSum == 1) {
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                        tvText.setText("请求响应失败~");
                    } else {
                        idLoadingAndRetry.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onSuccess(Response<NewMainEntity> response) {
                listLoader.setDates(response.body().getData());
                if (idLoadingAndRetry != null) {
                    // On the first page, any one of code 0, null data or an empty list shows
                    // "暂无数据~". setDates has already run by this point, even with null data.
                    if (listLoader.pageSum == 1 && (response.body().getCode() == 0 || response.body().getData() == null || response.body().getData().size() == 0)) {
                        tvText.setText("暂无数据~");
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                    } else {
                        idLoadingAndRetry.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 收藏帖子
     */
    private void collectPost(final int position, final NewMainEntity.DataBean dataBean) {
        // Same toggle pattern as supportPost, applied to collect. If collect is 1 the request
        // sends "2", otherwise "1", and only result code 1 flips the local value between 1 and 2.
        // Note that this call takes the post id before the toggle value, the reverse of support's
        // order. setData puts the same object back at its position to redraw the row.
        DynamicApi2.collect(getActivity(), dataBean.get_id(), dataBean.getCollect() == 1 ? "2" : "1", new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());

            }

            @Override
            public void onSuccess(Response<String> response) {
                int resultCode = ZCommonTools.response(response, false);
                if (resultCode == 1) {
                    dataBean.setCollect(dataBean.getCollect() == 1 ? 2 : 1);
                    adapter.setData(position, dataBean);
                }
            }
        });
    }



    /**
     * 播放第一个完全显示的视频
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Walks the first visibleItemCount attached children, which are layout children rather
        // than adapter positions. It picks the first child whose pl_video player is fully visible,
        // meaning getLocalVisibleRect gives top 0 and bottom equal to the player's height.
        // Example: a 300px player scrolled 150px off the top has rect.top 150 and is skipped. The
        // first match ends the method, and it is started only when getCurrentState is 0 or 7. If
        // no child matches, all videos are released.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        for (int i = 0; i < visibleItemCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null) {
                if (layoutManager.getChildAt(i).findViewById(R.id.pl_video) != null) {
                    SampleCoverVideo myPfVideoPlayer = (SampleCoverVideo) layoutManager.getChildAt(i).findViewById(R.id.pl_video);
                    Rect rect = new Rect();
                    myPfVideoPlayer.getLocalVisibleRect(rect);
                    int height = myPfVideoPlayer.getHeight(); //height是视频本身的高度
                    if (rect.top == 0 && rect.bottom == height) {
                        if (myPfVideoPlayer.getCurrentState() == 0 || myPfVideoPlayer.getCurrentState() == 7) {
                            myPfVideoPlayer.getStartButton().performClick();
                        }
                        return;
                    }
                }
            }
        }
        //释放掉视频
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Runs on the main thread for each posted IndexInfoMessage while the view exists. Only
     * updatetype 1 is handled; it replaces the row at postion with the message's dataBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexInfoMessage(IndexInfoMessage mloMessage) {
        if (mloMessage.updatetype == 1) {
            adapter.setData(mloMessage.postion, mloMessage.dataBean);

        }
    }

    @Override
    public String getUmengPageName() {
        return "主页面";
    }
}
