/*
 * Shows a paged, pull-to-refresh list of the user's collected items. From each row the user can
 * like, uncollect, share, play a video, or open the detail screen. LoadMultListDate drives the
 * paging: it calls sendPost with a page number, and loadCollectList fetches that page through
 * DynamicApi and hands the result back with setDates. Like and uncollect requests go through
 * DynamicApi2, and on success they change the bean in place and then redraw or remove its row.
 * Edits made on the detail screen come back as IndexInfoMessage events over EventBus, which this
 * activity only receives between onCreate and onDestroy.
 */
package net.welnolix.hotlove.ui.main.love;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.common.base.callback.DataCallback;
import lib.common.base.callback.ResultCallback;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.common.PlayVideoActivity;
import net.welnolix.hotlove.share.ShareHelper;
import net.welnolix.hotlove.ui.main.love.adapter.CollectAdapter;
import net.welnolix.hotlove.ui.main.v6.adapter.NewMainEntity;
import net.welnolix.hotlove.ui.main.v6.message.IndexInfoMessage;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.LoadMultListDate;
import net.welnolix.hotlovesdk.utils.base.GToastUtils;
import net.welnolix.hotlovesdk.utils.base.MDialogTools;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;

/**
 * ARouter path under which other screens open this activity.
 */
@Route(path = "/main/CollectLoveActivity_url")
public class CollectLoveActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.rv_dynamic_list)
    RecyclerView rvDynamicList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, so a share started from a row through
        // ShareHelper.share receives its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Bind(R.id.id_loading_and_retry)
    RelativeLayout idLoadingAndRetry;
    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(net.caiyixui.hotlovesdk.R.id.im_back)
    ImageView imBack;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_text)
    TextView tvText;
    /**
     * Owns paging and refresh state for rvDynamicList, swipe and collectAdapter. It is created in
     * onCreate, and its pageSum is read in loadCollectList's error path.
     */
    LoadMultListDate listLoader;

    CollectAdapter collectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect_love);
        // Must come before any use of the bound views, such as tvText two lines further down.
        ButterKnife.bind(this);
        // This is paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls or neither.
        EventBus.getDefault().register(this);

        setTitle("我的收藏");
        tvText.setText("没有收藏的内容~");
        collectAdapter = new CollectAdapter();
        RecyclerView.ItemAnimator itemAnimator = rvDynamicList.getItemAnimator();
        // Turning off change animations means setData on a single row (after a like or an
        // IndexInfoMessage) redraws it in place instead of cross-fading.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        listLoader = new LoadMultListDate(CollectLoveActivity.this, rvDynamicList, swipe, collectAdapter);
        // The loader chooses which page to request, whether on first load, refresh or scroll, and
        // this callback only forwards that page number.
        listLoader.setBack(new LoadMultListDate.SendHttp() {
            @Override
            public void sendPost(int startPage) {
                loadCollectList(startPage);
            }
        });

        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {


                switch (view.getId()) {
                    case R.id.tv_cancel_collect:
                        NUmengTools.onEvent(mContext, "btn_skill_collect_click");
                        // Only a dialog result of "1" triggers toggleCollect. Any other result
                        // leaves the item collected.
                        MDialogTools.choseNodissThirdDialog(CollectLoveActivity.this, "确认", "取消", "", "是否取消收藏？", new ResultCallback() {
                            @Override
                            public void onSuccess(String result) {
                                if ("1".equals(result)) {
                                    // The position is captured when the row is clicked.
                                    // toggleCollect looks the bean up again by identity before
                                    // changing the list.
                                    toggleCollect(position, (NewMainEntity.DataBean) collectAdapter.getData().get(position));

                                }
                            }
                        });

                        break;
                    case R.id.lin_dz:
                        NUmengTools.onEvent(mContext, "btn_skill_like_click");
                        toggleLike(position, (NewMainEntity.DataBean) collectAdapter.getData().get(position));

                        break;
                    case R.id.rela_fenxiang:
                        NUmengTools.onEvent(mContext, "btn_skill_share_click");
                        ShareHelper.share(CollectLoveActivity.this, (NewMainEntity.DataBean) collectAdapter.getData().get(position));
                        break;
                    case R.id.rela_video:

                        //点击播放视频
                        NewMainEntity.DataBean dataBean = (NewMainEntity.DataBean) collectAdapter.getData().get(position);
                        // mContext is cast to Activity, so this relies on mContext being this
                        // activity.
                        PlayVideoActivity.start((Activity) mContext, dataBean.getVideoUrl(),dataBean.getVideoFristFrame());
                        break;
                    default:
                        break;

                }
            }
        });
        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                NewMainEntity.DataBean dataBean = (NewMainEntity.DataBean) collectAdapter.getData().get(position);

                // Passes the bean, its index and pageType 2 to the detail screen. The extra keys,
                // including the spelling "postion", must match what the detail screen reads.
                pagePostcardGo("/main/IndexInfoActivity_url").withSerializable("NewMainEntity.DataBean", dataBean).withInt("postion", position).withInt("pageType", 2).navigation();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so no IndexInfoMessage reaches the adapter once the
        // activity is gone.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void setImmersionBar() {
        // White status bar with dark icons. keyboardEnable is off because this screen has no text
        // input.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    /**
     * Sends "1" when support is not 1 and "2" otherwise. For example, with support 1 and like 5 it
     * sends "2", and on success like becomes 4 and support becomes 2. The local counts change only
     * after the server reports result 1.
     */
    private void toggleLike(int postion, NewMainEntity.DataBean dataBean) {
        String love_id = dataBean.get_id();
        DynamicApi2.support(this, dataBean.getSupport() != 1 ? "1" : "2", love_id, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());
            }

            @Override
            public void onSuccess(Response<String> response) {
                // ZCommonTools.response reduces the reply to an int, and only 1 applies the local
                // change. Errors that are not HTTP failures leave the bean untouched.
                int result = ZCommonTools.response(response, false);
                if (result == 1) {
                    if (dataBean.getSupport() == 1) {
                        dataBean.setLike(dataBean.getLike() - 1);
                    } else {
                        dataBean.setLike(dataBean.getLike() + 1);
                    }
                    dataBean.setSupport(dataBean.getSupport() == 1 ? 2 : 1);

                    // The index is looked up again instead of using the clicked position, because
                    // the list may have been refreshed while the request ran. If the bean is no
                    // longer present, indexOf gives -1 and nothing is redrawn.
                    int index = collectAdapter.getData().indexOf(dataBean);
                    if (index >= 0) {
                        collectAdapter.setData(index, dataBean);
                    }


                }

            }
        });
    }

    /**
     * 收藏动态
     */
    private void toggleCollect(int postion, NewMainEntity.DataBean dataBean) {


        String love_id = dataBean.get_id();
        // Uses the same flag rule as toggleLike: it sends "1" if collect is not 1, else "2". On
        // success it flips collect between 1 and 2.
        DynamicApi2.collect(this, love_id, dataBean.getCollect() != 1 ? "1" : "2", new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                GToastUtils.showShortToast("服务器状态码" + response.code());
            }

            @Override
            public void onSuccess(Response<String> response) {
                int result = ZCommonTools.response(response, false);
                if (result == 1) {

                    dataBean.setCollect(dataBean.getCollect() == 1 ? 2 : 1);
                    int index = collectAdapter.getData().indexOf(dataBean);
                    if (index >= 0) {
                        // The row is removed from the adapter directly instead of reloading the
                        // page.
                        collectAdapter.remove(index);
                    }

                }

            }
        });
    }

    private void loadCollectList(int page) {

        // The page number is sent as a string, so page 1 becomes "1".
        DynamicApi.getCollectList(this, String.valueOf(page), new DataCallback<NewMainEntity>() {
            @Override
            public void onSuccess(Response<NewMainEntity> response) {
                // The data goes to the loader before the empty check, even when it is null. The
                // empty view's visibility then follows only this response's list: shown for null
                // or size 0, hidden otherwise.
                listLoader.setDates(response.body().getData());

                if (idLoadingAndRetry != null) {
                    if (response.body().getData() == null || response.body().getData().size() == 0) {
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                    } else {
                        idLoadingAndRetry.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<NewMainEntity> response) {
                super.onError(response);

                // A failed request still reaches the loader, as null data, so it can end its
                // refresh or load state. The empty view is shown only while the loader's pageSum
                // is 1.
                listLoader.setDates(null);

                if (idLoadingAndRetry != null && listLoader.pageSum == 1) {
                    {
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    @Override
    public String getUmengPageName() {
        // Page name reported to Umeng analytics for this screen.
        return "收藏文章页面";
    }

    /**
     * Delivered on the main thread, so touching the adapter here is allowed. Only updatetype 2 is
     * handled: the bean at message.postion is replaced and its row redrawn, and every other type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexInfoMessage(IndexInfoMessage message) {
        if (message.updatetype == 2) {
            collectAdapter.setData(message.postion, message.dataBean);
        }
    }

}
