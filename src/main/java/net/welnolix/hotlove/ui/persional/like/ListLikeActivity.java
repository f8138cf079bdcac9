/*
 * Paged list of users the current user liked. ListLoader loads it through ProfileApi.getLikeList,
 * and a blank first page shows an empty message. Each row has a chat control for the liked user
 * and a control for reaching that user's meipo, which first sends MessageApi.wantChat and then
 * opens a chat with the meipo account. Tapping the row calls HomeActivity.cancelLike with the
 * row's user id.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import net.welnolix.android.MessageApi;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.ProfileApi;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.ui.persional.like.model.LikeList;
import net.welnolix.hotlove.ui.persional.like.adapter.ListLikeAdapter;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

@Route(path = "/persional/ListLikeActivity_url")
public class ListLikeActivity extends BaseActivity {

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    ListLoader pageHelper;
    ListLikeAdapter adapter;

    @Override
    public String getUmengPageName() {
        return "我喜欢的页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_like);
        ButterKnife.bind(this);
        setTitle("我喜欢的");
        adapter=new ListLikeAdapter();
        pageHelper=new ListLoader<>(this,recyList,swipe,adapter);
        pageHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                loadPage(page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The unbraced if covers only the ChatLauncher call that follows, so the else-if
                // below pairs with it.
                if (view.getId()==R.id.lin_on_chat)
                ChatLauncher.startChat(ListLikeActivity.this,((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getNete_account(),
                        ((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getUser_id());
                else if (view.getId()==R.id.lin_call_meipo){
                    // The meipo account, the meipo id and the liked user's id all come from the
                    // same row.
                    String meipo_acc=((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getMatcher_nete_account();
                    String meipo_id=((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getMatcher_user_id();
                    String user_id=((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getUser_id();
                    // A blank meipo account stops here with a toast, and neither wantChat nor the
                    // chat is started.
                    if (CommonUtils.isEmpty(meipo_acc)){
                        CommonUtils.showToast("暂时没有媒婆~");
                        return;
                    }
                    // wantChat is sent without waiting for its reply, and the chat with the meipo
                    // account opens right away.
                    startChat(user_id,meipo_id,meipo_acc);
                    ChatLauncher.startChat(ListLikeActivity.this,meipo_acc,meipo_id,2);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeActivity.cancelLike(((LikeList.LikeItem)ListLikeActivity.this.adapter.getData().get(position)).getUser_id());
            }
        });
    }

    private void startChat(String user_id,String meipo_id,String meipo_acc){
        // The success body is not used; nothing in this class depends on the reply.
        MessageApi.wantChat(this, user_id, meipo_id, meipo_acc, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    private void loadPage(int page){
        ProfileApi.getLikeList(this, String.valueOf(page), new ResponseCallback<LikeList>() {
            @Override
            public void onSuccess(Response<LikeList> response) {

                // A null body, a null recyList, a code other than 1 or zero items all fall through
                // to the empty branch.
                if (response.body() != null && recyList != null && response.body().code == 1 &&
                        response.body().getData().size()>0)
                    pageHelper.onPageLoaded(response.body().getData());
                else {
                    pageHelper.onPageLoaded(null);
                    // Only a blank first page sets the empty message; for example, page 2
                    // returning no rows does not set it.
                    if (pageHelper.currentPage==1)
                        adapter.setEmptyView(ListLikeActivity.this,"还没有喜欢的人～");
                }
            }
        });


    }
}
