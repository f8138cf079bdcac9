/*
 * Shows a paged list of settlement records. onCreate inflates the layout, binds the views, then
 * builds the adapter and a ListLoader. The loader calls back through its PageListener with a page
 * number, and that number is sent to HotLoveApi as a string. The response then either feeds the
 * records to the loader or ends loading with null.
 */
package net.welnolix.hotlove.meipo.personal.profit;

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

/**
 * ProfitActivity's "结算记录" title button opens this screen through this route path, so the two
 * strings must stay equal.
 */
@Route(path = "/meipo/SettlementCenterActivity_url")
public class SettlementCenterActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    SettlementCenterAdapter adapter;

    ListLoader pager;

    @Override
    public String getUmengPageName() {
        return "结算记录页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_center);
        // Binding needs the inflated layout and must finish before setupList passes recyList and
        // swipe to the loader.
        ButterKnife.bind(this);
        setTitle("结算记录");
        setupList();
    }

    private void setupList() {
        adapter = new SettlementCenterAdapter();
        pager = new ListLoader(this, recyList, swipe, adapter);
        pager.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadSettlementRecords(page);
            }
        });
    }

    private void loadSettlementRecords(int page) {
        HotLoveApi.getSettlementList(this, String.valueOf(page), new ResponseCallback<SettlementListResponse>() {
            @Override
            public void onSuccess(Response<SettlementListResponse> response) {
                // A null body, a code other than 1, an empty data list or a null recyList (views
                // already unbound) all take the else branch.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0) {
                    pager.loadComplete(response.body().getData());
                } else {
                    pager.loadComplete(null);
                    // The empty message appears only for page 1; an empty later page just ends
                    // loading.
                    if (pager.currentPage == 1)
                        adapter.setEmptyView(SettlementCenterActivity.this, "还没有结算记录哦~");
                }
            }
        });
    }
}
