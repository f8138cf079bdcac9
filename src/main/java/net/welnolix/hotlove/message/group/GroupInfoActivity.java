/*
 * Shows the members of one chat group, whose id arrives as the "teamId" extra, and lets the user
 * open a member's profile or delete the group. A ListLoader drives the list: each page request
 * calls loadMembers, which asks the NIM team service for the member list and hands the result back
 * through onDataLoaded. Tapping a member fetches that user's info and routes by the "role" value
 * in its extension map. Deleting asks for confirmation, calls the server, then finishes open team
 * chat screens, broadcasts the deleted id and closes this screen.
 */
package net.welnolix.hotlove.message.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import net.welnolix.android.MessageApi;
import net.welnolix.android.im.BlacklistManager;
import net.welnolix.hotlove.R;
import net.welnolix.hotlove.meipo.home.MeipoHomeActivity;
import net.welnolix.hotlove.message.group.adapter.GroupInfoAdapter;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.base.BaseActivity;
import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;
import net.welnolix.hotlovesdk.utils.StringUtils;

/***
 * 群信息Activity
 */
@Route(path = "/message/GroupInfoActivity_url")
public class GroupInfoActivity extends BaseActivity {
    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.btn_del)
    Button btnDel;

    /**
     * Shared by the page listener set in onCreate and the query callback in loadMembers, which
     * reports results back to it.
     */
    ListLoader pageLoader;
    GroupInfoAdapter adapter;
    /**
     * Read once in onCreate and used by both the member query and the delete request.
     */
    String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_info);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("teamId");
        setTitle("群聊信息");
        adapter = new GroupInfoAdapter();
        // The adapter has to exist before it is handed to the loader, which fills it with each
        // loaded page.
        pageLoader = new ListLoader(this, recyList, swipe, adapter);
        pageLoader.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                // The page number is ignored: every request queries the whole member list again.
                loadMembers();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter field is used rather than the callback parameter of the same name; a
                // member whose account is blacklisted gets no reaction to a tap.
                if (!BlacklistManager.isBlacklisted(((TeamMember) GroupInfoActivity.this.adapter.getData().get(position)).getAccount())) {
                    BlacklistManager.fetchUserInfo(((TeamMember) GroupInfoActivity.this.adapter.getData().get(position)).getAccount(), new RequestCallback<NimUserInfo>() {
                        @Override
                        public void onSuccess(NimUserInfo param) {
                            if (param != null) {
                                // Without the extension map there is no userId or role to route
                                // by, so the tap ends with a toast.
                                if (param.getExtensionMap() == null) {
                                    StringUtils.showToast("缺少扩展属性");
                                    return;
                                }
                                CommonUtils.log("getExtensionMap-->>" + param.getExtensionMap().toString());
                                Object userId = param.getExtensionMap().get("userId");
                                Object role = param.getExtensionMap().get("role");
                                // Role "1" opens the matchmaker's home page for that userId; any
                                // other non-null role calls HomeActivity.cancelLike with it; a
                                // missing role does nothing.
                                if (role != null) {
                                    if ("1".equals(role.toString())) {
                                        MeipoHomeActivity.launch(userId.toString());
                                    } else {
                                        HomeActivity.cancelLike(userId.toString());
                                    }
                                }
                            }
                        }

                        // Failures and exceptions are ignored, so a failed lookup leaves the tap
                        // with no visible result.
                        @Override
                        public void onFailed(int code) {

                        }

                        @Override
                        public void onException(Throwable exception) {

                        }
                    });
                }
            }
        });
    }

    /***
     * 加载用户数据
     */
    private void loadMembers() {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                // code and exception are not examined; whatever list arrives goes straight to the
                // loader.
                pageLoader.onDataLoaded(result);

            }
        });

    }

    @Override
    public String getUmengPageName() {
        return "群聊信息页面";
    }

    @OnClick(R.id.btn_del)
    public void onViewClicked() {
        DialogUtils.showConfirmDialog(this, "删除", "取消", "", "删除退出群聊？", new ConfirmCallback() {
            @Override
            public void onSuccess(String type) {
                // Only the type "1" answer, from the delete button, starts the deletion.
                if ("1".equals(type)) {
                    deleteGroup();
                }
            }
        });
    }

    /***
     * 删除群聊
     */
    private void deleteGroup() {
        MessageApi.deleteTeam(this, teamId, new LoadingCallback(this, "删除中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 1 continues; any other code leaves this screen and the chat screens
                // open with no message.
                if (CommonUtils.parseCode(response) == 1) {
                    // Finishes every tracked activity whose class name contains
                    // "TeamMessageActivity", whatever group it shows, so no chat screen stays on
                    // the back stack after its group is gone.
                    for (Activity ac : AccountManager.getInstance().activityList) {
                        if (ac.getLocalClassName().contains("TeamMessageActivity")) {
                            ac.finish();
                        }
                    }


                    // Receivers must listen for the "bt_del_group" action and read the id from the
                    // "tem_id" extra, so these strings have to stay in step with them.
                    LocalBroadcastManager.getInstance(GroupInfoActivity.this.mContext).sendBroadcast(new Intent("bt_del_group").putExtra("tem_id", GroupInfoActivity.this.teamId));
                    GroupInfoActivity.this.finish();
                }
            }
        });
    }
}
