/*
 * Shows a pull-to-refresh list of the users who joined one feed item, identified by the "feedId"
 * intent extra. onCreate binds the views and builds a FeedUserAdapter, then hands it with the
 * RecyclerView and SwipeRefreshLayout to a LoadListDate. The LoadListDate asks for data through
 * sendPost with a page number, which calls loadUsers. loadUsers' callback pushes the result list
 * back into the same LoadListDate and shows or hides the loading/retry layout. Tapping a row opens
 * HomeActivity for that row's user.
 */
package net.welnolix.hotlove.ui.main.v6;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.Response;

import lib.common.base.callback.DataCallback;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.ui.home.HomeActivity;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedUserAdapter;
import net.welnolix.hotlove.ui.main.v6.adapter.FeedUserEntity;
import net.welnolix.hotlovesdk.base.activity.HlTitleBarBaseActivity;
import net.welnolix.hotlovesdk.base.adapter.LoadListDate;

/**
 * Registered under this path so other screens can open it by path rather than by class.
 */
@Route(path = "/main/JoinUserActivity_url")
public class JoinUserActivity extends HlTitleBarBaseActivity {
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.im_right_button)
    ImageView imRightButton;
    @Bind(R.id.rv_dynamic_list)
    RecyclerView rvDynamicList;
    @Bind(R.id.im_icon)
    ImageView imIcon;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.id_loading_and_retry)
    RelativeLayout idLoadingAndRetry;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Owns paging and refresh for rvDynamicList; it is created in onCreate and used again from
     * both network callbacks in loadUsers.
     */
    LoadListDate listLoader;
    /**
     * Null when the intent carries no "feedId" extra; passed unchanged to every request.
     */
    String feedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_user);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and rvDynamicList and swipe are used a few lines later.
        ButterKnife.bind(this);
        setTitle("参加用户");
        feedId = getIntent().getStringExtra("feedId");

        FeedUserAdapter adapter = new FeedUserAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Reads the row from the adapter's current data by position, so it reflects
                // whatever list setAllDates last installed.
                HomeActivity.startWithOppositeId(adapter.getData().get(position).getUser_id());
            }
        });
        listLoader = new LoadListDate<>(JoinUserActivity.this, rvDynamicList, swipe, adapter);
        listLoader.setBack(new LoadListDate.SendHttp() {
            @Override
            public void sendPost(int page) {
                loadUsers(page);
            }
        });
    }

    private void loadUsers(int page) {
        DynamicApi2.getJoinUsers(this, feedId, new DataCallback<FeedUserEntity>() {

            @Override
            public void onError(Response<FeedUserEntity> response) {
                super.onError(response);
                // On failure the loader receives null instead of a list and the retry layout is
                // shown. The null check covers the field having been cleared by unbind.
                listLoader.setAllDates(null);
                if (idLoadingAndRetry != null) {
                    idLoadingAndRetry.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(Response<FeedUserEntity> response) {
                // The list goes to the loader before the checks below, so a null or empty list is
                // passed on as well.
                listLoader.setAllDates(response.body().getData());
                // The retry layout shows when the code is 0 or the data is null or empty. For
                // example, code 1 with three users hides it, while code 1 with an empty list shows
                // it.
                if (response.body().getCode() == 0 || response.body().getData() == null || response.body().getData().size() == 0) {
                    if (idLoadingAndRetry != null) {
                        idLoadingAndRetry.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (idLoadingAndRetry != null) {
                        idLoadingAndRetry.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void setImmersionBar() {
        // Content is fitted below a white status bar with dark icons, and keyboard handling by the
        // library is turned off for this screen.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.keyboardEnable(false);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    public String getUmengPageName() {
        // Returned to the base class as this page's name.
        return "参加用户页面";
    }
}
