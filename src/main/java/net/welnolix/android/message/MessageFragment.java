/*
 * Shows the user's recent conversations in a swipe-to-delete list. A header above the list holds
 * the "cyx_admin" conversation and a row that opens a separate feed. Data comes from the IM SDK's
 * recent-contact query. The query reruns on resume and on unhide when the user is logged in, on
 * becoming visible, and on pull-to-refresh. Between queries, SDK observers registered in
 * onCreateView and removed in onDestroyView patch the shared recentContacts list in place and
 * redraw it. An entry for "cyx_admin" is never kept in that list; it is sent to updateAdminHeader
 * instead.
 */
package net.welnolix.android.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joooonho.SelectableRoundedImageView;
import com.lzy.okgo.utils.HttpUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.tubb.smrv.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.shared.user.session.AccountManager;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.android.ChatLauncher;
import net.welnolix.android.SessionHelper;
import net.welnolix.android.attachment.CustomAttachment;
import net.welnolix.android.support.AnalyticsTool;
import net.welnolix.android.support.TimeUtil;
import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.DScreenUtil;
import net.welnolix.hotlovesdk.utils.base.EStringUtils;
import net.welnolix.hotlovesdk.utils.base.FPhotoTool;
import net.welnolix.hotlovesdk.utils.base.NUmengTools;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

public class MessageFragment extends BaseFragment {
    private RelativeLayout sigenDynamicLayout;
    private MessageFragmentListener hostCallback;
    private TextView stateText;
    private RelativeLayout loadingLayout;
    private SwipeMenuRecyclerView recyclerView;
    private RecentContactAdapter adapter;
    /**
     * Handed to the adapter through setNewData and then changed in place. Every change is followed
     * by notifyDataSetChanged so the rows match.
     */
    private List<RecentContact> recentContacts = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    View headView;
    private TextView nickText;
    private SelectableRoundedImageView headImage;
    private TextView timeText;
    private TextView messageText;
    private TextView unreadText;
    /**
     * Created at most once by registerUserInfoObserver, so that unregistering passes the very
     * instance that was registered.
     */
    private UserInfoObserver userInfoObserver;
    View rootView;
    private ImageView newMessageIcon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host Context must implement MessageFragmentListener, or this cast throws
        // ClassCastException at attach time.
        hostCallback = (MessageFragmentListener) context;
    }

    @Override
    public String getUmengPageName() {
        return "会话列表页面";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.message_layout, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // Paired with registerObservers(false) in onDestroyView. Both calls pass the same observer
        // fields, so each registration is undone when the view goes away.
        registerObservers(true);
        BLogUtil.i("onCreateView-->>");

        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        registerObservers(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming shown again triggers a reload; hide events do nothing.
        if(!hidden)
        refreshOnLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnLogin();
    }

    /**
     * Posts a full notifyDataSetChanged to the UI thread, so the whole list is redrawn whatever
     * index is passed.
     */
    protected void refreshViewHolderByIndex(final int index) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        BLogUtil.i("setUserVisibleHint"+isVisibleToUser+"relaSigenDynamic=="+sigenDynamicLayout);
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has built the header. The null check skips both
        // the header change and the query until then.
        if(sigenDynamicLayout == null){return;}
        if(isVisibleToUser){
            sigenDynamicLayout.setVisibility(View.GONE);
        }

        BLogUtil.i("刷新数据源->>"+isVisibleToUser);
        // Unlike onResume and onHiddenChanged, this path queries without checking the login state
        // or calling ensureLogin.
        if(isVisibleToUser){
            AnalyticsTool.refreshState();
            queryRecentContacts2();
        }
    }
    private void initViews() {
        rootView.findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hostCallback.onBackClick(1);
            }
        });
        stateText = (TextView) rootView.findViewById(R.id.tv_state);
        recyclerView = rootView.findViewById(R.id.recy_list);
        rootView.findViewById(R.id.im_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageGo("/main/FundLikePersonActivity_url");
            }
        });
        // An orientation of 1 equals LinearLayoutManager.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), 1, false));
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe);

        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.id_loading_and_retry);

        //  设置分割线
        android.content.res.Resources resources = getResources();
        com.fondesa.recyclerviewdivider.RecyclerViewDivider.with(getActivity())
                .color(resources.getColor(R.color.cyx_color_e5e5e5))
                .inset(55, 55)
                .size(1).build().addTo(recyclerView);

        adapter = new RecentContactAdapter();

        adapter.setNewData(recentContacts);
        recyclerView.setAdapter(adapter);
        // The header must be created here, before updateAdminHeader at the end of initViews.
        // createHeaderView assigns the timeText, messageText and unreadText fields that
        // updateAdminHeader writes.
        adapter.addHeaderView(createHeaderView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Team sessions open the team chat; any other session type opens a one-to-one chat
                // with the contact id. Each branch also logs its own analytics event.
                if (MessageFragment.this.adapter.getData().get(position).getSessionType() == SessionTypeEnum.Team) {
                    NUmengTools.onEvent(MessageFragment.this.getActivity(),  "mm_message_group_chat");
                    SessionHelper.openTeamSession(MessageFragment.this.getActivity(), MessageFragment.this.adapter.getData().get(position).getContactId());
                } else {
                    NUmengTools.onEvent(mContext,  "bar_chat_msg_click");
                    ChatLauncher.startChat(MessageFragment.this.getActivity(), MessageFragment.this.adapter.getData().get(position).getContactId());

                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the swipe menu's delete button acts. It removes the SDK's recent-contact
                // record and that conversation's local history, reading the item before
                // adapter.remove so both calls use the same entry.
                if (view.getId() == R.id.tv_del) {
                    NIMClient.getService(MsgService.class)
                            .deleteRecentContact(MessageFragment.this.adapter.getData().get(position));
                    NIMClient.getService(MsgService.class)
                            .clearChattingHistory(MessageFragment.this.adapter.getData().get(position).getContactId(),
                                    MessageFragment.this.adapter.getData().get(position).getSessionType());

                    adapter.remove(position);
                    // Resets the swipe-menu list after the row is removed.
                    recyclerView.reset();
                }

            }
        });
        swipeRefreshLayout.setColorSchemeColors(ZCommonTools.getSwipeColor(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // On login success, queryRecentContacts2 stops the spinner itself. On failure or
                // exception the spinner is stopped here, otherwise it would keep spinning.
                AnalyticsTool.ensureLogin(new RequestCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean param) {
                        queryRecentContacts2();
                    }

                    @Override
                    public void onFailed(int code) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }

                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });
                        }
                    }
                });
            }
        });

        // Seeds the header from AnalyticsTool.getAdminContact(). A null result hides the time,
        // message and unread views.
        updateAdminHeader(AnalyticsTool.getAdminContact());
    }
    private void refreshOnLogin() {
        // Runs only when AccountManager reports a logged-in user. Login failures are ignored and
        // the current list stays as it is.
        if (AccountManager.getInstance().getLoginState()) {
            AnalyticsTool.ensureLogin(new RequestCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean param) {
                    queryRecentContacts2();
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    /**
     * 查询最近联系人列表数据
     */
    private void queryRecentContacts2() {
        // The callback stops the refresh spinner on every result, including errors. The list is
        // replaced only when the code is 200 and the list is non-null.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {

                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {

                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            });

                        }
                        if (code == 200 && recents != null) {
                            onRecentContactChanged(recents);
                        }
                    }
                });

    }

    /**
     * Replaces the whole list. For example, recents [A, cyx_admin, B] puts the cyx_admin entry in
     * the header and leaves the list as [A, B]. Only the first cyx_admin match is taken out.
     */
    private void onRecentContactChanged(List<RecentContact> recents) {
        recentContacts.clear();
        int adminIndex = -1;
        for (int i = 0; i < recents.size(); i++) {
            RecentContact recent = recents.get(i);
            if (recent.getContactId().equals("cyx_admin")) {
                adminIndex = i;
                break;
            }
        }
        if (adminIndex > -1) {
            updateAdminHeader(recents.get(adminIndex));
            // Removes the entry from the list the SDK passed in before it is copied, so the admin
            // row never reaches recentContacts.
            recents.remove(adminIndex);
        }
        recentContacts.addAll(recents);
        recentContacts.size();
        adapter.notifyDataSetChanged();
        recyclerView.reset();
        // Redraws and resets the list again one second later, so each query refreshes the rows
        // twice.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                recyclerView.reset();
            }
        }, 1000L);
    }

    /**
     * Fills the header's name and avatar for "cyx_admin" before any conversation with it is known.
     * The callback returns early once the views or the activity are gone.
     */
    private void loadAdminInfo(){
        AnalyticsTool.getUserInfo("cyx_admin", new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo param) {
                if(nickText == null || getActivity() == null ||
                        getActivity().isFinishing()){return;}
                // The 34 dp size is converted to pixels and used as both the width and height
                // passed to the image loader.
                int size = DScreenUtil.dip2px(34);
                nickText.setText(param.getName());
                // When the avatar equals one fixed image URL it is not loaded, and the image the
                // layout already shows stays in place.
                if(!"https://img.example/news_xtmessage.png".equals(param.getAvatar())){
                    FPhotoTool.displayImage(getActivity(),param.getAvatar(),headImage,size,size);

                }

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }
    /**
     * The header is inflated without a parent. It has two click targets: the feed row goes to a
     * router path, and the official-message row opens the cyx_admin session. Its text and image
     * views are kept in fields for updateAdminHeader and loadAdminInfo.
     */
    private View createHeaderView() {
        headView = getActivity().getLayoutInflater().inflate(R.layout.message_head, null);
        sigenDynamicLayout = headView.findViewById(R.id.rela_sigen_dynamic);
        sigenDynamicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NUmengTools.onEvent(getActivity(),"mm_message_sgl_track");
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/meipo/SigenDynaicActivity_url").navigation();

            }
        });
        newMessageIcon = headView.findViewById(R.id.im_new_message);
        nickText = headView.findViewById(R.id.tv_nick);
        headImage = headView.findViewById(R.id.img_head);
        messageText = headView.findViewById(R.id.tv_msg);
        timeText = headView.findViewById(R.id.tv_time);
        unreadText = (TextView) headView.findViewById(R.id.unread);
        headView.findViewById(R.id.rela_toOffcial_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionHelper.openSession(getActivity(),"cyx_admin");
            }
        });
        loadAdminInfo();

        return headView;
    }

    /**
     * The same observer instances are used for registering and unregistering, so a false flag
     * removes exactly what a true flag added.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeRecentContact(recentContactObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }
    }
    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // Any user-info change redraws every row, so names and avatars in the list
                    // pick up the new data.
                    adapter.notifyDataSetChanged();
                }
            };

        }

        UserInfoHelper.registerObserver(userInfoObserver);
    }

    private void unregisterUserInfoObserver() {
        // Does nothing if no observer was ever created.
        if (userInfoObserver != null) {
            UserInfoHelper.unregisterObserver(userInfoObserver);
        }
    }
    /**
     * 用户状态变化
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            updateConnectionStatus(code);
        }
    };
    /**
     * 最近联系人变化
     */
    Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {

            for (RecentContact r : recents) {
                int index = -1;
                for (int i = 0; i < recentContacts.size(); i++) {
                    // Matches on both contact id and session type, so a one-to-one chat and a team
                    // with the same id are kept as separate rows.
                    if (r.getContactId().equals(recentContacts.get(i).getContactId())
                            && r.getSessionType() == (recentContacts.get(i).getSessionType())) {
                        index = i;
                        break;
                    }
                }

                if (index >= 0) {
                    recentContacts.remove(index);
                }
                // A cyx_admin event never enters the list; it only refreshes the header with the
                // new data.
                if(!r.getContactId().equals("cyx_admin")){
                    recentContacts.add(0,r);
                }else{
                    updateAdminHeader(r);
                }
            }

            adapter.notifyDataSetChanged();
        }
    };
    /**
     * 消息状态变化观察者
     */
    Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Finds the row whose latest message id equals this message's uuid. Only a
            // conversation's most recent message can match, and status changes to older messages
            // are ignored.
            int index = getItemIndex(message.getUuid());
            if (index >= 0 && index < recentContacts.size()) {
                RecentContact item = recentContacts.get(index);
                item.setMsgStatus(message.getStatus());
                refreshViewHolderByIndex(index);
            }
        }
    };

    /**
     * Linear scan over recentContacts that returns the first index whose recent message id equals
     * uuid, or -1. TextUtils.equals also treats two nulls as equal.
     */
    private int getItemIndex(String uuid) {
        for (int i = 0; i < recentContacts.size(); i++) {
            RecentContact item = recentContacts.get(i);
            if (TextUtils.equals(item.getRecentMessageId(), uuid)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Returns the first index whose contact id equals the given account, or -1. The session type
     * is not checked.
     */
    private int getContactIndex(String account) {
        for (int i = 0; i < recentContacts.size(); i++) {
            RecentContact item = recentContacts.get(i);
            if (TextUtils.equals(item.getContactId(), account)) {
                return i;
            }
        }

        return -1;
    }


    private void updateConnectionStatus(StatusCode code) {
        // When the SDK will not log in again by itself, the event is only logged and the banner is
        // left unchanged.
        if (code.wontAutoLogin()) {//账号被踢
            BLogUtil.i("账号被踢");

        } else {
            if (code == StatusCode.NET_BROKEN) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.net_broken);
            } else if (code == StatusCode.UNLOGIN) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.nim_status_unlogin);
            } else if (code == StatusCode.CONNECTING) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.nim_status_connecting);
            } else if (code == StatusCode.LOGINING) {
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.nim_status_logining);
            } else {
                stateText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null contact hides the time, message and unread views but keeps the name and avatar
     * already shown.
     */
    private void updateAdminHeader(RecentContact recentContact){
        if(recentContact == null){
            timeText.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            unreadText.setVisibility(View.GONE);
            return;
        }
        timeText.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        unreadText.setVisibility(View.VISIBLE);
        String msgText = null;
        // Text from a CustomAttachment takes priority. If that text is empty or null, the
        // message's plain content is shown instead.
        if(recentContact.getAttachment() !=null && recentContact.getAttachment() instanceof CustomAttachment){
            msgText = CustomAttachment.getMsgType((CustomAttachment) recentContact.getAttachment());
        }

        if(EStringUtils.isEmpty(msgText)){
            messageText.setText(recentContact.getContent());
        }else{
            messageText.setText(msgText);
        }

        timeText.setText(TimeUtil.formatTime(recentContact.getTime()));
        int unRead = recentContact.getUnreadCount();

        // The unread count is shown as-is from 1 to 99. For example, 150 shows "..", 5 shows "5",
        // and 0 hides the badge.
        if(unRead >99){
            unreadText.setText("..");
        }else if(unRead>0){
            unreadText.setText(String.valueOf(recentContact.getUnreadCount()));
        }else{
            unreadText.setVisibility(View.GONE);
        }
        // Unlike loadAdminInfo, this loads whatever avatar the contact has, with no skip for the
        // fixed URL.
        AnalyticsTool.getUserInfo(recentContact.getContactId(), new RequestCallback<NimUserInfo>() {
            @Override
            public void onSuccess(NimUserInfo param) {
                if(nickText == null || getActivity() == null ||
                        getActivity().isFinishing()){return;}
                int size = DScreenUtil.dip2px(34);
                nickText.setText(param.getName());
                FPhotoTool.displayImage(getActivity(),param.getAvatar(),headImage,size,size);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


}
