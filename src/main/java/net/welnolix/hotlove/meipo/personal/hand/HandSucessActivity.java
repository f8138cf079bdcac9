/*
 * Shows a paged list of successful pairings. onCreate inflates the layout, binds the views, then
 * builds the adapter and a ListLoader. The loader asks for pages through its PageListener, and
 * each request goes to HotLoveApi. The callback either hands the page's records to the loader or
 * ends the load with none, showing an empty message on the first page.
 */
package net.welnolix.hotlove.meipo.personal.hand;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/meipo/HandSucessActivity_url")
public class HandSucessActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    HandSucessAdapter adapter;

    ListLoader pager;

    @Override
    public String getUmengPageName() {
        return "牵手成功列表页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hand_sucess);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and before setupList, which hands recyList and swipe to the loader.
        ButterKnife.bind(this);
        setTitle("牵手成功");
        setupList();
    }

    private void setupList() {
        adapter = new HandSucessAdapter();
        pager = new ListLoader(this, recyList, swipe, adapter);
        pager.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadHandRecords(page);
            }
        });
    }

    private void loadHandRecords(int page) {
        HotLoveApi.getHandSuccessList(this, String.valueOf(page), new ResponseCallback<HandListResponse>() {
            @Override
            public void onSuccess(Response<HandListResponse> response) {
                // A null body, a code other than 1, an empty data list or a null recyList (views
                // already unbound) all fall to the else branch.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0) {
                    pager.loadComplete(response.body().getData());
                } else {
                    pager.loadComplete(null);
                    // The empty message appears only when currentPage is 1, so an empty later page
                    // just ends loading without it.
                    if (pager.currentPage == 1)
                        adapter.setEmptyView(HandSucessActivity.this, "暂时还没有牵手成功的人~");
                }
            }
        });
    }
}
