/*
 * Paged list of users who liked the current user, or of mutual likes, chosen by the pageType
 * intent extra. ListLoader drives paging through loadPage, which calls either getFansList or
 * getMutualLikeList and sends both results to one shared fansCallback, so parsing and empty
 * handling are the same in both modes. A chat control on each row starts a chat with the row's
 * account and user id. Tapping the row calls HomeActivity.cancelLike with its user id.
 */
package net.welnolix.hotlove.ui.persional.like;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.persional.like.model.FansList;
import net.welnolix.hotlove.ui.persional.like.adapter.ListFansAdapter;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/persional/ListFansActivity_url")
public class ListFansActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    ListLoader pageHelper;
    ListFansAdapter adapter;
    // 0 = people who like me, 1 = mutual likes
    int pageType = 0;

    @Override
    public String getUmengPageName() {
        // Reads pageType, which keeps its default 0 until onCreate reads the extra.
        return pageType == 0 ? "喜欢我的页面" : "互相喜欢页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_fans);
        ButterKnife.bind(this);
        // A missing extra gives 0, the fans mode.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 1)
            setTitle("互相喜欢");
        else
            setTitle("喜欢我的");
        adapter = new ListFansAdapter();
        pageHelper = new ListLoader<>(this, recyList, swipe, adapter);
        pageHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadPage(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the chat control reacts. Both chat arguments come from the item at the
                // clicked position in the adapter's current data.
                if (view.getId() == R.id.lin_on_chat)
                    ChatLauncher.startChat(ListFansActivity.this, ((FansList.FansItem) ListFansActivity.this.adapter.getData().get(position)).getNete_account(),
                            ((FansList.FansItem) ListFansActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeActivity.cancelLike(((FansList.FansItem) ListFansActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
    }

    private void loadPage(int page) {
        // The page number is sent as a string. Both endpoints share fansCallback, so any change to
        // response handling applies to both modes.
        if (pageType == 0) {
            ProfileApi.getFansList(this, String.valueOf(page), fansCallback);
        } else {
            ProfileApi.getMutualLikeList(this, String.valueOf(page), fansCallback);
        }

    }

    /**
     * This field initializer runs before onCreate. The callback reads pageHelper, adapter and
     * pageType only when a response arrives, and responses only follow loadPage calls that come
     * after onCreate has set them.
     */
    ResponseCallback<FansList> fansCallback = new ResponseCallback<FansList>() {
        @Override
        public void onSuccess(Response<FansList> response) {
            if (response.body() != null && recyList != null && response.body().code == 1 &&
                    response.body().getData().size() > 0) {
                pageHelper.onPageLoaded(response.body().getData());
            } else {
                pageHelper.onPageLoaded(null);
                // The unbraced else belongs to the inner pageType test, so nothing is done unless
                // currentPage is 1. On page 1 the empty message is chosen by mode.
                if (pageHelper.currentPage == 1)
                    if (pageType == 0)
                        adapter.setEmptyView(ListFansActivity.this, "还没有喜欢我的人～");
                    else
                        adapter.setEmptyView(ListFansActivity.this, "还没有互相喜欢的人～");
            }
        }
    };

}
