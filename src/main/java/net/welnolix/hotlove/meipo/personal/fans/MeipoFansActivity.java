/*
 * Shows the paged list of users who follow the current matchmaker. onCreate binds the views and
 * builds a ListLoader around the recycler, the refresh layout and a MeipoFansAdapter. The loader
 * asks for pages through the page listener, which calls loadFans, and each response is handed back
 * to the loader with setPageData. Tapping a child view in a row calls HomeActivity.cancelLike with
 * that row's user id.
 */
package net.welnolix.hotlove.meipo.personal.fans;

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
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/meipo/MeipoFansActivity_url")
public class MeipoFansActivity extends BaseActivity {
    @Bind(R.id.recy_list)
    RecyclerView          recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout    swipe;
    ListLoader            listLoader;
    MeipoFansAdapter adapter;

    @Override
    public String getUmengPageName() {
        return "媒婆粉丝列表页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meipo_fans);
        ButterKnife.bind(this);
        setTitle("粉丝");
        // initList must come after ButterKnife.bind, because the loader takes recyList and swipe,
        // and both are null until they are bound.
        initList();
    }

    private void initList() {
        adapter = new MeipoFansAdapter();
        listLoader = new ListLoader<>(this, recyList, swipe, adapter);
        listLoader.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadFans(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in this activity's adapter field, not the listener's
                // adapter parameter, and position indexes its getData list.
                HomeActivity.cancelLike(((MeipoFansResponse.MeipoFansPage.MeipoFansItem) MeipoFansActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
    }

    private void loadFans(int page) {
        HotLoveApi.getFansList(this, String.valueOf(page), new ResponseCallback<MeipoFansResponse>() {
            @Override
            public void onSuccess(Response<MeipoFansResponse> response) {
                // A page is accepted only if the body exists, the view is still bound, code is 1
                // and the list is non-empty; every other case is treated as an empty page.
                if (null != response.body() && null != recyList && response.body().code == 1 && response.body().getData().getList().size() > 0) {
                    setTitle(String.format("粉丝（%s）", response.body().getData().count));
                    listLoader.setPageData(response.body().getData().getList());
                } else {
                    // Passing null hands the loader an empty result, and the empty-state text is
                    // set only when currentPage is 1.
                    listLoader.setPageData(null);
                    if (listLoader.currentPage == 1) {
                        adapter.setEmptyView(MeipoFansActivity.this, "暂时还没有人喜欢你哦~");
                    }
                }
            }
        });
    }

}
