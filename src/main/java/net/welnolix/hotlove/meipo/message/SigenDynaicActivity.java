/*
 * Shows a paged, pull-to-refresh list of entries that each pair a "from" user with a "to" user.
 * onCreate binds the views and then calls initList, which wires a ListLoader to the RecyclerView,
 * the swipe layout and the adapter. The loader requests pages through loadPage, which fetches them
 * from HotLoveApi and hands the results back to the loader. Tapping a side's photo or call button
 * logs an analytics event. It then either opens a chat or calls HomeActivity.cancelLike for that
 * side's user.
 */
package net.welnolix.hotlove.meipo.message;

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
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/meipo/SigenDynaicActivity_url")
public class SigenDynaicActivity extends BaseActivity {
    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    SigenDynaicAdapter adapter;
    ListLoader listLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigen_dynaic);
        // Binding must run before initList, because the loader is built from recyList and swipe.
        ButterKnife.bind(this);
        setTitle("单身团动态");
        initList();
    }

    private void initList() {
        adapter = new SigenDynaicAdapter();
        // The loader drives paging: it calls onLoadPage with a page number and receives that
        // page's rows through setData.
        listLoader = new ListLoader<>(this, recyList, swipe, adapter);
        listLoader.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadPage(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the activity's field by position. The field is qualified
                // because the callback parameter named adapter shadows it.
                SigenDynaicResult.SigenDynaicItem sigenDynaicItem = (SigenDynaicResult.SigenDynaicItem) SigenDynaicActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // Left-side views act on the entry's from_ user and right-side views act on
                    // its to_ user.
                    case R.id.btn_left_call: {
                        AnalyticsUtils.trackEvent(mContext, "mm_track_contact_sgl_group");
                        ChatLauncher.startChat(SigenDynaicActivity.this, sigenDynaicItem.getFrom_nete(), sigenDynaicItem.getFrom_id());
                        break;
                    }
                    case R.id.im_left_img:{
                        AnalyticsUtils.trackEvent(mContext, "mm_track_sgl_group");
                        HomeActivity.cancelLike(sigenDynaicItem.getFrom_id());
                        break;
                    }
                    case R.id.btn_right_call: {
                        AnalyticsUtils.trackEvent(mContext, "mm_track_contact_sgl");
                        ChatLauncher.startChat(SigenDynaicActivity.this, sigenDynaicItem.getTo_nete(), sigenDynaicItem.getTo_id());
                        break;
                    }
                    case R.id.im_right_img:{
                        AnalyticsUtils.trackEvent(mContext, "mm_track_sgl");
                        HomeActivity.cancelLike(sigenDynaicItem.getTo_id());
                        break;
                    }
                }

            }
        });
    }
    private void loadPage(int page) {
        HotLoveApi.getSigenDynaicList(this, String.valueOf(page), new ResponseCallback<SigenDynaicResult>() {

            @Override
            public void onSuccess(Response<SigenDynaicResult> response) {
                // A missing body, a null recyList, a code other than 1 or an empty data list all
                // take the else branch.
                if (response.body() != null && recyList != null && response.body().code == 1
                        && response.body().getData().size() > 0) {
                    listLoader.setData(response.body().getData());

                } else {
                    // The loader receives null for every failed or empty response, on any page.
                    listLoader.setData(null);
                    // Show the empty hint only when the first page has no data
                    if (listLoader.currentPage == 1) {
                        adapter.setEmptyView(SigenDynaicActivity.this, "暂时没有单身团动态~");
                    }
                }
            }
        });

    }

    @Override
    public String getUmengPageName() {
        // Page name reported for this screen's analytics page tracking.
        return "单身团动态页面";
    }
}
