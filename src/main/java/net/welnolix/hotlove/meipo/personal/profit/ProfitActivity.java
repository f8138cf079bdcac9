/*
 * Shows the profit screen: a summary of the current balance and total earnings above a paged list
 * of profit records, with a tip button and an account button. Two data paths run side by side.
 * loadData, an override from LoadingBaseActivity, fetches the summary and switches loadingManager
 * between content and retry. A ListLoader pages the records through loadProfitRecords. The
 * lastPage flag on ProfitAdapter is state this activity sets so that the adapter can style the
 * final row.
 */
package net.welnolix.hotlove.meipo.personal.profit;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.LoadingBaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

import org.json.JSONObject;

@Route(path = "/meipo/ProfitActivity_url")
public class ProfitActivity extends LoadingBaseActivity {

    @Bind(R.id.tv_profit_sum)
    TextView tvProfitSum;
    @Bind(R.id.btn_profit)
    Button btnProfit;
    @Bind(R.id.btn_go_sigen_acco)
    Button btnGoSigenAcco;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_all_profit)
    TextView tvAllProfit;

    ProfitAdapter adapter;

    ListLoader pager;

    @Override
    public String getUmengPageName() {
        return "收益页面";
    }

    /**
     * onCreate never calls setContentView, so this is the only place in the class where the layout
     * is named.
     */
    @Override
    public int getShowView() {
        return R.layout.activity_profit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("收益");
        setupViews();
    }

    @Override
    public void loadData() {
        loadProfitSummary();
    }

    private void setupViews() {
        // The right-hand title text opens the settlement records screen by the same route path
        // that SettlementCenterActivity declares.
        setRightText("结算记录").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageGo("/meipo/SettlementCenterActivity_url");
            }
        });
        adapter = new ProfitAdapter();
        pager = new ListLoader(this, rvList, swipe, adapter);
        pager.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadProfitRecords(page);
            }
        });
    }

    /**
     * 获取收益页汇总
     */
    private void loadProfitSummary() {
        HotLoveApi.getProfitInfo(this, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A null body, a body that is not JSON, a missing code, data, balance or
                    // earning key, or a value that can't be read as an int all throw here. Each of
                    // these lands in the catch and shows retry.
                    JSONObject jsonObject = new JSONObject(response.body());
                    if (jsonObject.getInt("code") == 1) {
                        loadingManager.showContent();
                        // balance fills the current sum and earning fills the total, each an int
                        // passed through formatMoney.
                        tvProfitSum.setText(CommonUtils.formatMoney(jsonObject.getJSONObject("data").getInt("balance")));
                        tvAllProfit.setText(CommonUtils.formatMoney(jsonObject.getJSONObject("data").getInt("earning")));
                    } else {
                        loadingManager.showRetry();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingManager.showRetry();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network or server error also falls back to retry, after the parent callback's
                // own handling.
                super.onError(response);
                loadingManager.showRetry();
            }
        });
    }

    private void loadProfitRecords(int page) {
        HotLoveApi.getProfitList(this, String.valueOf(page), new ResponseCallback<ProfitListResponse>() {
            @Override
            public void onSuccess(Response<ProfitListResponse> response) {
                // The flag is reset before every page, so that a true value left by an earlier
                // final page doesn't carry into a refresh.
                adapter.lastPage = false;
                if (response.body() != null && rvList != null && response.body().code == 1 && response.body().getData().size() > 0) {
                    pager.loadComplete(response.body().getData());
                    // Fewer than 20 records are taken as the last page: 7 records set lastPage,
                    // while exactly 20 leave it false even if no more exist.
                    if (response.body().getData().size() < 20) {
                        adapter.lastPage = true;
                    }
                } else {
                    pager.loadComplete(null);
                    // As on the other list screens, only an empty or failed first page shows the
                    // empty message.
                    if (pager.currentPage == 1)
                        adapter.setEmptyView(ProfitActivity.this, "你还没有收益记录哦~");
                }
            }
        });
    }

    @OnClick({R.id.btn_profit, R.id.btn_go_sigen_acco})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_profit:
                // The confirm callback is empty, so this dialog only shows text.
                DialogUtils.showTip(this, "知道了", "", "", "微信搜索关注“热爱APP“", new ConfirmCallback() {
                    @Override
                    public void onSuccess(String value) {
                    }
                });
                break;
            case R.id.btn_go_sigen_acco:
                // When the dialog reports success, the summary is fetched again, which refreshes
                // both amounts.
                AccountBindDialog.show(this, new ConfirmCallback() {
                    @Override
                    public void onSuccess(String value) {
                        loadProfitSummary();
                    }
                });
                break;
        }
    }
}
