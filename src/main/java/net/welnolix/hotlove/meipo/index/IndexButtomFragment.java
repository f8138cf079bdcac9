/*
 * Shows the matchmaker's singles group as a paged list with actions on each row, filtered by a
 * gender code from the fragment arguments. ListLoader drives paging through loadPage. Loading page
 * 1 first sends the bt_meipo_sigen_sun_chage local broadcast, and each successful removal sends it
 * too. Child views of a row open the profile through cancelLike, start a chat, open the
 * successful-contact list or the match talk screen, or raise a menu whose choice calls
 * removeMember once the user confirms. An empty first page, or removing the last row, swaps in an
 * empty view whose button logs events and opens AccountBindDialog.
 */
package net.welnolix.hotlove.meipo.index;

import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.meipo.index.model.IndexButtomResponse;
import net.welnolix.hotlove.meipo.index.adapter.IndexButtomAdapter;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlove.views.dialog.AccountBindDialog;
import net.welnolix.hotlove.views.dialog.CommPopupWindow;
import net.welnolix.hotlovesdk.callback.LoadingCallback;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.CommonUtils;
import net.welnolix.hotlovesdk.utils.ConfirmCallback;
import net.welnolix.hotlovesdk.utils.DialogUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

public class IndexButtomFragment extends BaseFragment {
    private static final String TYPE_KEY = "type";
    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    IndexButtomAdapter adapter;
    ListLoader listHelper;
    private int type;//0 为女  1为男
    /**
     * Holds the current row menu, so that tapping a second menu dismisses the earlier one first.
     */
    CommPopupWindow popupMenu;

    /**
     * The gender value is stored under TYPE_KEY and read back into type in onCreate; without
     * arguments, type stays 0.
     */
    public static IndexButtomFragment newInstance(int gender) {
        IndexButtomFragment fragment = new IndexButtomFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, gender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_buttom, container, false);
        ButterKnife.bind(this, view);
        setupList();
        return view;
    }


    /**
     * Called from onCreateView after ButterKnife.bind, because the ListLoader takes recyList and
     * swipe.
     */
    private void setupList() {
        adapter = new IndexButtomAdapter();
        listHelper = new ListLoader(getActivity(), recyList, swipe, adapter);
        listHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                // Only page 1 sends the local broadcast, so later pages load without notifying its
                // receivers.
                if (page == 1) {
                    Intent it = new Intent("bt_meipo_sigen_sun_chage");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
                }
                loadPage(page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Every child click logs mm_index_click before any event specific to that view.
                AnalyticsUtils.onEvent(getActivity(), "mm_index_click");
                // Declared final so the popup and confirm callbacks below can still reach this
                // row's user; position is captured for them in the same way.
                final IndexButtomResponse.IndexButtomUser user = (IndexButtomResponse.IndexButtomUser) IndexButtomFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    // Head and nickname fall through to the same cancelLike call.
                    case R.id.im_head:
                    case R.id.tv_nick:
                        HomeActivity.cancelLike(user.getUser_id());
                        break;
                    case R.id.btn_chat:
                        AnalyticsUtils.onEvent(getActivity(), "mm_index_message");
                        ChatLauncher.startChat(getActivity(), user.getNete_account(), user.getUser_id());
                        break;
                    case R.id.tv_love_contact:
                        SuccessfulContactListActivity.navigate(user.getUser_id(), user.getUser_nick(), user.getUser_photo(), user.getFans_count(), user.getMatch_count());
                        break;
                    case R.id.rela_talk_meipo:
                        AnalyticsUtils.onEvent(getActivity(), "mm_index_praise");
                        MatchTalkActivity.launch(user.getUser_id(), user.getUser_nick(), user.getUser_photo(), user.getDescription());
                        break;
                    // Menu entries come from meipo_index_sigen_text, and the index of the chosen
                    // entry decides the kind of removal.
                    case R.id.im_menu:
                        // Drops any earlier menu first, so at most one menu is held at a time.
                        if (popupMenu != null) {
                            popupMenu.dismiss();
                            popupMenu = null;
                        }
                        String[] sigen = getResources().getStringArray(R.array.meipo_index_sigen_text);
                        popupMenu = new CommPopupWindow(getActivity(), sigen, new CommPopupWindow.ItemSelectListener() {
                            @Override
                            public void onItemSelected(final int choice, String text) {
                                CommonUtils.log("CommPopwindow-->>" + choice);
                                // Index 1 gets the permanent-removal warning; any other index gets
                                // the plain removal prompt.
                                String message = choice == 1 ? "永久移除后，TA将无法再加入你的单身团，确定永久移除？" : "确定将TA移除你的单身团吗？";
                                DialogUtils.showConfirmDialog(getActivity(), "确定", "取消", "", message, new ConfirmCallback() {
                                    @Override
                                    public void onSuccess(String t) {
                                        // Removal goes ahead only when the dialog reports "1"; any
                                        // other result leaves the member in place.
                                        if ("1".equals(t)) {
                                            // Choice 0 maps to opear "1" (remove) and any other
                                            // choice maps to "2" (permanent), matching the index-1
                                            // warning above.
                                            removeMember(position, user.getUser_id(), String.valueOf(choice == 0 ? "1" : "2"));
                                        }
                                    }
                                });
                            }
                        });
                        break;
                }
            }
        });

        // A tap on the row itself logs two events and then opens the profile the same way a head
        // tap does.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AnalyticsUtils.onEvent(getActivity(), "mm_index_click");
                AnalyticsUtils.onEvent(getActivity(), "mm_index_sgl");
                IndexButtomResponse.IndexButtomUser user = (IndexButtomResponse.IndexButtomUser) IndexButtomFragment.this.adapter.getData().get(position);
                HomeActivity.cancelLike(user.getUser_id());
            }
        });

    }

    /**
     * 加载item数据
     */
    private void loadPage(int page) {
        HotLoveApi.getIndexSigenList(getActivity(), String.valueOf(type), String.valueOf(page), new ResponseCallback<IndexButtomResponse>() {
            @Override
            public void onSuccess(Response<IndexButtomResponse> response) {
                // A null recyList means the view has been unbound, so the reply goes to the else
                // branch rather than setting rows.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getlistData().size() > 0) {
                    listHelper.setPageData(response.body().getlistData());
                } else {
                    // A missing body, a code other than 1 or an empty list all pass null to the
                    // loader for this page.
                    listHelper.setPageData(null);
                    // The placeholder appears only for an empty first page, and only while the
                    // view is still bound.
                    if (listHelper.currentPage == 1 && recyList != null) {
                        adapter.setEmptyView(createEmptyView());
                    }
                }
            }
        });
    }

    /**
     * 移除单身团
     *
     * @param opear    1:移除 2:永久移除
     */
    private void removeMember(final int position, String userId, String opear) {
        HotLoveApi.removeSigenMember(getActivity(), userId, opear, new LoadingCallback(getActivity(), "操作中...") {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a response code of 1 removes the row; any other code leaves the list
                // unchanged.
                if (CommonUtils.getResponseCode(response) == 1) {
                    // Sends the same broadcast as a page-1 load, so its receivers handle a removal
                    // the same way they handle a reload.
                    Intent it = new Intent("bt_meipo_sigen_sun_chage");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(it);
                    adapter.remove(position);
                    // When the last row is removed and the size drops from 1 to 0, the empty view
                    // replaces the list.
                    if (adapter.getData().size() < 1) {
                        adapter.setEmptyView(createEmptyView());
                    }
                }
            }
        });
    }


    /**
     * 空页面
     */
    public View createEmptyView() {
        // getActivity() must be non-null here, because the layout inflater comes from it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.index_buttom_empty_layout, null);
        ((TextView) view.findViewById(R.id.tv_sigen_text)).setText(String.format("暂时无%s生单身团成员", type == 1 ? "男" : "女"));
        // Unlike the home list's empty view, the recruit button stays visible here; it logs two
        // events and then opens the bind dialog.
        view.findViewById(R.id.btn_zm_sigen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "mm_index_click");
                AnalyticsUtils.onEvent(getActivity(), "mm_index_recruit");
               AccountBindDialog.show(getActivity());

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyList and swipe, and loadPage's callback checks recyList before it
        // uses the list.
        ButterKnife.unbind(this);
    }
}
