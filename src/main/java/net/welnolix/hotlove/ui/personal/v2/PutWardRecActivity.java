/*
 * Shows withdrawal records in a RecyclerView with pull-to-refresh. onCreate binds the views and
 * builds an adapter and a LoadListDate paging helper around the list and the swipe layout. It then
 * registers a callback through which the helper asks for a page number. loadPage fetches that page
 * with ApiClient.getWithdrawRecords and hands the result back to the helper, or null on error.
 */
package net.welnolix.hotlove.ui.personal.v2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.api.ApiClient;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.LoadListDate;
import net.caiyixui.hotlovesdk.R;

@Route(path = "/user/PutWardRecActivity_url")
public class PutWardRecActivity extends HlTitleBarBaseActivity {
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
    @Bind(net.welnolix.hotlove.R.id.recy_list)
    RecyclerView recyList;
    @Bind(net.welnolix.hotlove.R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Set once in onCreate. loadPage's network callbacks write into it, so it must exist before
     * any page request is made.
     */
    LoadListDate listLoader;

    /**
     * The page number is passed through unchanged from the loader's SendHttp callback.
     */
    private void loadPage(final int page) {
        ApiClient.getWithdrawRecords(this, page, new DataCallback<ListExpenditureEntity>() {
            @Override
            public void onError(Response<ListExpenditureEntity> response) {
                super.onError(response);
                // Success and failure both end in exactly one setDates call, with null standing
                // for the failure.
                listLoader.setDates(null);
            }

            @Override
            public void onSuccess(Response<ListExpenditureEntity> response) {
                listLoader.setDates(response.body().getData());
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.welnolix.hotlove.R.layout.activity_put_ward_rec);
        // Binding must come before the LoadListDate construction below, which takes recyList and
        // swipe; both are null until bound.
        ButterKnife.bind(this);
        setTitle("提现记录");
        PutWardRecAdapter adapter = new PutWardRecAdapter();
        listLoader = new LoadListDate(this, recyList, swipe, adapter);
        // The loader chooses which page index to request, and this callback only forwards it to
        // loadPage.
        listLoader.setBack(new LoadListDate.SendHttp() {
            @Override
            public void sendPost(int SendIndex) {
                loadPage(SendIndex);
            }
        });
    }

    @Override
    public void setImmersionBar() {
        // Sets a white status bar with dark icons, laid out to fit the system windows, with
        // keyboard handling turned off.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(net.welnolix.hotlove.R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        return "提现记录页面";
    }
}
