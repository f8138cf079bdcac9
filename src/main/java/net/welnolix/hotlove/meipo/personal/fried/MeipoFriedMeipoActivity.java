/*
 * Shows the current matchmaker's matchmaker friends, with a button that either imports contacts or
 * invites friends. Setup runs in a fixed order: onCreate binds the views and posts
 * fetchFriendType, and its response sets friendType before calling initList. That order lets
 * initList choose the footer label and the empty-view action from the fetched type. The ListLoader
 * requests pages through loadFriends, which feeds the results back with setPageData. When a
 * contacts import finishes, onImportFinished switches to invite mode and reloads from page one.
 */
package net.welnolix.hotlove.meipo.personal.fried;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.ui.persional.mymeipo.BaseContactsActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.utils.ListLoader;

import org.json.JSONObject;

@Route(path = "/meipo/MeipoFriedMeipoActivity_url")
public class MeipoFriedMeipoActivity extends BaseContactsActivity {
    @Bind(R.id.swipe)
    SwipeRefreshLayout          swipe;

    @Bind(R.id.rv_list)
    RecyclerView                rvList;

    ListLoader                  listLoader;
    MeipoFriendMeipoAdapter adapter;
    // 2: offer importing contacts, otherwise offer inviting friends
    int                         friendType;
    TextView                    addButton;
    /**
     * Inflated once in initList and reused as the list footer on every successful page.
     */
    View                        footerView;

    @Override
    public String getUmengPageName() {
        return "媒婆的好友媒婆页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meipo_fried_meipo);
        ButterKnife.bind(this);
        setTitle("我的好友媒婆");

        // Posting puts the type request on the view's message queue, so it starts only after
        // onCreate has returned.
        rvList.post(new Runnable() {
            @Override
            public void run() {
                fetchFriendType();
            }
        });
    }

    private void initList() {
        adapter = new MeipoFriendMeipoAdapter();
        listLoader = new ListLoader<>(this, rvList, swipe, adapter);
        listLoader.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadFriends(page);
            }
        });

        // Inflated with a null parent, so the view is attached only when it is added as the
        // adapter's footer.
        footerView = getLayoutInflater().inflate(R.layout.friend_meipo_item_buttom_layout, null);
        addButton = ((TextView) footerView.findViewById(R.id.tv_add_meipo));
        // The label is chosen once here; onImportFinished changes it directly when the type
        // changes.
        if (friendType == 2) {
            addButton.setText("导入通讯录");
        } else {
            addButton.setText("邀请好友当媒婆");
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // friendType is read at click time, so a later type change needs no new listener.
                if (friendType == 2) {
                    checkContactsPermission();
                } else {
                    AccountBindDialog.show(MeipoFriedMeipoActivity.this, -1);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped friend's home page, using the item from the activity's adapter
                // field.
                MeipoHomeActivity.launch(((MeipoFriedResponse.MeipoFriedItem)MeipoFriedMeipoActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
    }

    private void loadFriends(int page) {
        HotLoveApi.getFriendMeipoList(this, String.valueOf(page), new ResponseCallback<MeipoFriedResponse>() {
            @Override
            public void onSuccess(Response<MeipoFriedResponse> response) {
                if (null != response.body() && null != rvList && response.body().code == 1 && response.body().getData().size() > 0) {
                    listLoader.setPageData(response.body().getData());
                    // Removing before adding keeps a single footer, even though every successful
                    // page adds it again.
                    adapter.removeAllFooterView();
                    adapter.addFooterView(footerView);
                } else {
                    listLoader.setPageData(null);
                    // Only an empty first page gets an empty view, and its button runs the same
                    // action as the footer for the current friendType.
                    if (listLoader.currentPage == 1) {

                        if (friendType == 2) {
                            adapter.setEmptyView(MeipoFriedMeipoActivity.this, "导入通讯录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    checkContactsPermission();
                                }
                            });
                        } else {
                            adapter.setEmptyView(MeipoFriedMeipoActivity.this, "邀请好友当媒婆", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AccountBindDialog.show(MeipoFriedMeipoActivity.this, -1);
                                }
                            });
                        }
                    }
                }
            }

        });
    }

    @Override
    public void onImportFinished() {
        if(null != addButton){
            addButton.setText("邀请好友当媒婆");
        }
        friendType = 1;
        // listLoader exists only after initList has run. Resetting to page 1 before reloading
        // makes the list start again from the first page under the new type.
        listLoader.currentPage = 1;
        loadFriends(listLoader.currentPage);
    }

    public void fetchFriendType() {
        HotLoveApi.getFriendMeipoType(this, new LoadingCallback(this, "请求中...") {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // The body is parsed by hand as JSON. friendType changes only when code is 1;
                    // otherwise it keeps its value, which is 0 on first load and so takes the
                    // invite branch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getInt("code") == 1) {
                        friendType = jsonObject.getInt("data");
                    }

                    // initList also runs when code is not 1, but not when parsing throws, and in
                    // that case the list is never set up.
                    initList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
