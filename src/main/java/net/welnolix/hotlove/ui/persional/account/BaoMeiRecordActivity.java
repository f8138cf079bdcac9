/*
 * Lists the candy records page by page. ListLoader owns the list, the swipe-refresh layout and the
 * adapter, and asks for each page through its listener. loadRecords fetches that page and passes
 * the result back to the loader.
 */
package net.welnolix.hotlove.ui.persional.account;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.ListLoader;
import net.welnolix.hotlovesdk.utils.Logger;

@Route(path = "/persional/BaoMeiRecordActivity_url")
public class BaoMeiRecordActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    BaoMeiRecordAdapter adapter;
    ListLoader<RecordResponse.RecordItem> refreshHelper;

    @Override
    public String getUmengPageName() {
        return "宝媒糖记录页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_mei_record);
        ButterKnife.bind(this);
        setTitle("记录");
        adapter = new BaoMeiRecordAdapter();
        // The loader drives paging from the list and the swipe layout, so this class only answers
        // onLoadPage.
        refreshHelper = new ListLoader<>(this, recyList, swipe,adapter);
        refreshHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadRecords(page);
            }
        });
    }


    /**
     *  按页获取宝媒糖记录
     */
    private void loadRecords(int page){
        ProfileApi.getCandyRecords(this,String.valueOf(page),new ResponseCallback<RecordResponse>() {
            @Override
            public void onSuccess(Response<RecordResponse> response) {
                // Rows are passed on only when the body exists, the view is still bound, code is 1
                // and the page has items.
                if (response.body() != null && recyList != null&&response.body().code == 1&&response.body().getData().size()>0) {
                    Logger.debug("-->>创建时间："+((RecordResponse.RecordItem) response.body().getData().get(0)).create_time);
                            refreshHelper.onDataLoaded(response.body().getData());
                }else{
                    // Passing null tells the loader there is no more data. The empty message is
                    // set only when the very first page came back empty.
                    refreshHelper.onDataLoaded(null);// 没有更多数据
                    if (refreshHelper.currentPage == 1) {
                        adapter.setEmptyView(BaoMeiRecordActivity.this, "暂时还没有记录哦~");
                    }
                }
            }
        });

    }

}
