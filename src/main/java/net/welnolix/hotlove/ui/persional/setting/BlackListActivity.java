/*
 * Shows the IM blacklist as a paged, pull-to-refresh list. When ListLoader asks for a page,
 * loadBlackList reads the account list from BlacklistManager, fetches user info for those accounts
 * and hands the result back to ListLoader. Tapping a row's remove button takes that account off
 * the blacklist and, on success, drops the row. Tapping the row itself fetches that user's info
 * and opens a screen chosen by the role in its extension map. Every result arrives through a
 * RequestCallback, and the UI is updated inside those callbacks.
 */
package net.welnolix.hotlove.ui.persional.setting;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;
import net.welnolix.hotlovesdk.utils.NetworkUtils;
import net.welnolix.hotlovesdk.utils.StringUtils;

@Route(path = "/persional/BlackListActivity_url")
public class BlackListActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    BlackListAdapter adapter;
    ListLoader refreshHelper;

    @Override
    public String getUmengPageName() {
        return "黑名单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ButterKnife.bind(this);
        setTitle("黑名单");
        // The adapter and ListLoader are created after ButterKnife.bind, because ListLoader needs
        // recyList and swipe to be bound already.
        adapter =new BlackListAdapter();
        refreshHelper = new ListLoader(this, recyList, swipe, adapter);
        // The page number is ignored, and every page request reloads the whole blacklist.
        refreshHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadBlackList();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the remove button's click is acted on; clicks on other child views do
                // nothing here.
                if (view.getId()==R.id.btn_move_black){
                    removeFromBlackList(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Excluded accounts get no action on tap. The account is read from the adapter
                // data at the tapped position, and the info lookup runs asynchronously.
                if (!BlacklistManager.isExcludedAccount(((NimUserInfo) BlackListActivity.this.adapter.getData().get(position)).getAccount())){
                    BlacklistManager.fetchUserInfo(((NimUserInfo) BlackListActivity.this.adapter.getData().get(position)).getAccount(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            handleUserInfo((NimUserInfo) o);
                        }

                        // Needs a non-null extension map holding role and userId. Role "1" goes to
                        // MeipoHomeActivity.launch, any other role calls HomeActivity.cancelLike,
                        // and a missing role does nothing.
                        public void handleUserInfo(NimUserInfo info) {
                            if (info!=null){
                                if (info.getExtensionMap()==null){
                                    StringUtils.showToast("缺少扩展属性");
                                }else {
                                    CommonUtils.log("getExtensionMap-->>" + info.getExtensionMap().toString());
                                    Object userID=info.getExtensionMap().get("userId");
                                    Object role=info.getExtensionMap().get("role");
                                    if (role!=null){
                                        if ("1".equals(role.toString())){
                                            MeipoHomeActivity.launch(userID.toString());
                                        }else {
                                            HomeActivity.cancelLike(userID.toString());
                                        }
                                    }
                                }
                            }
                        }

                        // Lookup failures and exceptions are ignored, so a failed tap shows
                        // nothing to the user.
                        @Override
                        public void onFailed(int i) {

                        }

                        @Override
                        public void onException(Throwable throwable) {

                        }
                    });
                }
            }
        });
    }


    private void loadBlackList() {
        // Without a network the list is cleared through setPageData(null), and a toast is shown
        // instead of querying.
        if (NetworkUtils.isNetworkAvailable()) {
            List<String> blacklist= BlacklistManager.getBlackList();
            // A null or empty local blacklist skips the info lookup and shows the empty view
            // instead.
            if (blacklist==null||blacklist.size()<1){
                refreshHelper.setPageData(null);
                adapter.setEmptyView(this,"没有拉黑的黑名单成员~");
            }else {
                BlacklistManager.fetchUserInfos(blacklist, new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleBlackList((List<NimUserInfo>) o);
                    }

                    public void handleBlackList(List<NimUserInfo> list) {
                        CommonUtils.log("onSuccess-->>"+list);
                        // A null recyList means the views are no longer bound, and the result is
                        // then dropped.
                        if (recyList!=null){
                            refreshHelper.setPageData(list);
                        }
                    }

                    @Override
                    public void onFailed(int i) {
                        CommonUtils.log("onFailed-->>"+i);
                        CommonUtils.showToast("获取数据异常");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        CommonUtils.log("onException-->>"+throwable);
                        CommonUtils.showToast("获取数据异常");
                    }
                });
            }
        }else {
            refreshHelper.setPageData(null);
            StringUtils.showToast(this.getString(R.string.network_is_not_available));
        }

    }
    private void removeFromBlackList(final int position) {
        // The position is captured when the button is tapped and reused on success to remove that
        // same row.
        NimUserInfo user = (NimUserInfo) adapter.getItem(position);
        showLoading();
        BlacklistManager.removeFromBlackList(mContext, user.getAccount(), new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        handleRemoved((Void) o);
                    }

                    public void handleRemoved(Void param) {
                        adapter.remove(position);
                        dismissLoading();
                        CommonUtils.showToast("已移除");
                    }

                    @Override
                    public void onFailed(int code) {
                        dismissLoading();
                        // Code 408 is reported with the network-unavailable message, and any other
                        // code is shown as a number.
                        if (code == 408) {
                            Toast.makeText(BlackListActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(BlackListActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dismissLoading();
                    }
                });
    }


}
