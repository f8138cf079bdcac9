/*
 * Paged list of followed meipo accounts, with follow and unfollow buttons on each row. ListLoader
 * ties the RecyclerView, swipe layout and adapter together and calls onLoadPage with a page
 * number; loadPage turns that into a ProfileApi request and hands the result back to onPageLoaded.
 * The row buttons call HotLoveApi to follow or unfollow, and on response code 1 they set the row's
 * like value and redraw only that row. Tapping the row itself opens the account's home page.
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
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.ui.persional.like.model.CareMeipoList;
import net.welnolix.hotlove.ui.persional.like.adapter.CareMeipoAdapter;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/persional/CareMeipoActivity_url")
public class CareMeipoActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Raw type. Its currentPage field is read after each load to decide whether the empty message
     * applies.
     */
    ListLoader pageHelper;
    CareMeipoAdapter adapter;

    @Override
    public String getUmengPageName() {
        return "关注的媒婆页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_meipo);
        ButterKnife.bind(this);
        setTitle("关注的媒婆");
        adapter = new CareMeipoAdapter();
        // The adapter has to exist before ListLoader is built, because the loader takes it here
        // and later receives each page's items for it.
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
                // Both buttons read user_id from the item at the clicked position in the adapter's
                // current data; clicks on any other child id are ignored.
                if (view.getId() == R.id.btn_case)
                    follow(position, ((CareMeipoList.CareMeipoItem) CareMeipoActivity.this.adapter.getData().get(position)).getUser_id());
                else if (view.getId() == R.id.btn_cancel)
                    cancelFollow(position, ((CareMeipoList.CareMeipoItem) CareMeipoActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens MeipoHomeActivity with the tapped row's user_id.
                MeipoHomeActivity.launch(((CareMeipoList.CareMeipoItem) CareMeipoActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });

    }

    private void loadPage(int page) {
        ProfileApi.getCareMeipoList(this, String.valueOf(page), new ResponseCallback<CareMeipoList>() {
            @Override
            public void onSuccess(Response<CareMeipoList> response) {
                // The conditions are checked left to right, so a null body is caught before code
                // or data are read. A null recyList, a code other than 1, or zero items all take
                // the empty branch.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0)
                    pageHelper.onPageLoaded(response.body().getData());
                else {
                    // Passing null reports no items. The empty message is set only when this
                    // happens on page 1, for example when a first load returns zero rows; an empty
                    // later page does not set it.
                    pageHelper.onPageLoaded(null);
                    if (pageHelper.currentPage == 1)
                        adapter.setEmptyView(CareMeipoActivity.this, "还没有关注的媒婆～");
                }
            }
        });
    }

    private void cancelFollow(int position, String user_id) {
        HotLoveApi.unfollowMeipo(this, user_id, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // On code 1 the row's like value becomes "2" after unfollowing, or "1" after
                // following in follow, and notifyItemChanged rebinds only that row.
                if (CommonUtils.getResponseCode(response) == 1) {
                    ((CareMeipoList.CareMeipoItem) CareMeipoActivity.this.adapter.getData().get(position)).like = "2";
                    CareMeipoActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void follow(int position, String user_id) {
        HotLoveApi.followMeipo(this, user_id, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                if (CommonUtils.getResponseCode(response) == 1) {
                    ((CareMeipoList.CareMeipoItem) CareMeipoActivity.this.adapter.getData().get(position)).like = "1";
                    CareMeipoActivity.this.adapter.notifyItemChanged(position);
                }
            }
        });
    }

}
