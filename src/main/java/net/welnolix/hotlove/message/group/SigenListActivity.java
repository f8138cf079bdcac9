/*
 * Picker that lists singles who can be matched with the person given by the "oppositeId" extra and
 * returns the one tapped. A ListLoader calls loadSigenList for each page, and the response either
 * fills the list or ends loading with an empty-state message on the first page. A tap puts the
 * row's nick and user id into the result under "nick" and "sigenId", which CreatGroupActivity
 * reads, then closes.
 */
package net.welnolix.hotlove.message.group;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import net.welnolix.android.MessageApi;
import net.welnolix.android.SigenModel;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.message.group.adapter.SigenListAdapter;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.ListLoader;

/***
 * 选择想认识的单身Activity
 */
@Route(path = "/message/SigenListActivity_url")
public class SigenListActivity extends BaseActivity {
    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    ListLoader pageLoader; // 分页加载器
    SigenListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sigen_list);
        ButterKnife.bind(this);
        setTitle("选择我想认识的单身");
        adapter = new SigenListAdapter();
        pageLoader = new ListLoader(this, recyList, swipe, adapter);
        pageLoader.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadSigenList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("nick", SigenListActivity.this.adapter.getData().get(position).getUser_nick());
                intent.putExtra("sigenId", SigenListActivity.this.adapter.getData().get(position).getUser_id());
                // Result code 1 is set here, but the caller does not check it and reads the extras
                // whenever data comes back.
                setResult(1, intent);
                finish();
            }
        });
    }

    /***
     * 加载单身列表
     */
    private void loadSigenList() {
        // The page number is not passed on, and oppositeId is read from the launching intent on
        // every call.
        MessageApi.listMatcherSinglePhoto(this, getIntent().getStringExtra("oppositeId"), new ResponseCallback<SigenModel>() {
            @Override
            public void onSuccess(Response<SigenModel> response) {
                SigenModel listItem = response.body();
                // The checks short-circuit in order, so the code is read only once the body is
                // known to be non-null; a null body, a cleared list view, a code other than 1 or
                // an empty list all give the loader null.
                if (response.body() == null || recyList == null || listItem.code != 1 || listItem.getData().size() == 0) {
                    pageLoader.onDataLoaded(null);
                    // The empty message is shown only for the first page, so a failure on a later
                    // page ends loading without replacing rows already shown.
                    if (pageLoader.currentPage == 1) {
                        adapter.setEmptyView(SigenListActivity.this, "暂时还没有可选的单身团成员哦~");
                    }
                } else {
                    pageLoader.onDataLoaded(listItem.getData());
                }
            }
        });
    }

    @Override
    public String getUmengPageName() {
        return "选择你想认识的单身页面";
    }
}
