/*
 * Shows the user's points history as a refreshable, paged list, with two tabs switching between
 * earned and spent points. onCreate binds the views and hands the list, swipe layout and adapter
 * to LoadListDate, which calls sendPost back with a page number. sendPost calls loadRecords, which
 * reads requestType at the moment of the request and passes the result, or null, back to the
 * loader. Tapping a tab sets requestType, clears the adapter and asks the loader to refresh, so
 * the next page-1 request uses the new type.
 */
package net.welnolix.hotlove.ui.personal.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.LoadListDate;
import net.caiyixui.hotlovesdk.R;

@Route(path = "/user/IntegralRecActivity_url")
public class IntegralRecActivity extends HlTitleBarBaseActivity {


    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(net.welnolix.hotlove.R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(com.netease.nim.uikit.R.id.tv_right_text)
    TextView tvRightText;
    @Bind(net.welnolix.hotlove.R.id.im_right_button)
    ImageView imRightButton;
    @Bind(net.welnolix.hotlove.R.id.lin_get_integral)
    LinearLayout linGetIntegral;
    @Bind(net.welnolix.hotlove.R.id.view_get_integral)
    View viewGetIntegral;
    @Bind(net.welnolix.hotlove.R.id.view_user_integral)
    View viewUserIntegral;
    @Bind(net.welnolix.hotlove.R.id.lin_user_integral)
    LinearLayout linUserIntegral;
    @Bind(net.welnolix.hotlove.R.id.recy_list)
    RecyclerView recyList;
    @Bind(net.welnolix.hotlove.R.id.swipe)
    SwipeRefreshLayout swipe;
    IntegralRecAdapter adapter;
    LoadListDate listLoader;

    /**
     * Read by loadRecords on every request, so it must be set before the refresh that a tab tap
     * triggers.
     */
    int requestType = 1;//1收入积分，2花费积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.welnolix.hotlove.R.layout.activity_integral_record);
        setTitle("积分记录");
        // Binding has to run after setContentView so the views exist, and before the loader is
        // built, because the loader receives recyList and swipe.
        ButterKnife.bind(this);
        adapter = new IntegralRecAdapter();
        listLoader = new LoadListDate(this, recyList, swipe, adapter);
        listLoader.setBack(new LoadListDate.SendHttp() {
            @Override
            public void sendPost(int nowPage) {
                // Page 1 sends an empty cursor. Later pages send the create timestamp of the last
                // record in the adapter, so paging relies on the adapter holding records in load
                // order. For example, if the last shown record has timestamp 1500, page 2 is
                // requested with "1500".
                if (nowPage == 1) {
                    loadRecords("");
                } else {
                    loadRecords(String.valueOf(adapter.getData().get(adapter.getData().size() - 1).getCreate_timestamp()));
                }
            }
        });
    }


    @OnClick({net.welnolix.hotlove.R.id.lin_get_integral, net.welnolix.hotlove.R.id.lin_user_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case net.welnolix.hotlove.R.id.lin_get_integral:
                viewGetIntegral.setVisibility(View.VISIBLE);
                viewUserIntegral.setVisibility(View.INVISIBLE);
                requestType = 1;
                // Clearing the adapter first keeps records of the other type off screen, and it
                // stops the last-item cursor from pointing into the old list.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                listLoader.setOnRefresh();
                break;
            case net.welnolix.hotlove.R.id.lin_user_integral:
                viewGetIntegral.setVisibility(View.INVISIBLE);
                viewUserIntegral.setVisibility(View.VISIBLE);
                requestType = 2;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                listLoader.setOnRefresh();
                break;
        }
    }


    private void loadRecords(String lastTime) {
        ApiClient.getIntegralRecords(this, requestType, lastTime, new DataCallback<IntegralRecEntity>() {

            @Override
            public void onError(Response<IntegralRecEntity> response) {
                super.onError(response);
                // On error the loader still gets a setDates call, with null, so every request
                // reports back to it.
                listLoader.setDates(null);
            }

            @Override
            public void onSuccess(Response<IntegralRecEntity> response) {
                // Only the data list from the response body is passed on.
                listLoader.setDates(response.body().getData());
            }
        });
    }

    @Override
    public void setImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(net.welnolix.hotlove.R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "积分记录页面";
    }
}
