/*
 * Paged list of one other user's contacts, showing either the received list or the contacted list
 * depending on the type argument. newInstance puts the type and user id into arguments, and
 * onCreate reads them back. ListLoader owns paging and pull-to-refresh: it calls onLoadPage, and
 * each request's callback returns the rows through setData. Tapping a chat button opens a chat
 * with that row's account, and tapping a row calls HomeActivity.cancelLike with its user id.
 */
package net.welnolix.hotlove.meipo.index;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi;
import net.welnolix.hotlove.meipo.index.bean.ContactListResponse;
import net.welnolix.hotlove.meipo.index.adapter.SuccessfulContacAdapter;
import net.welnolix.android.ChatLauncher;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.ListLoader;

public class SuccessfulContactListFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_OPPOSITE_ID = "oppositeId";

    @Bind(R.id.recy_list)
    RecyclerView recyList;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * A value of 1 loads the received list, and any other value loads the contacted list.
     */
    private int listType;
    private String oppositeId;
    ListLoader listHelper;
    SuccessfulContacAdapter adapter;

    /**
     * Values are stored as arguments rather than fields so they survive the system rebuilding the
     * fragment.
     */
    public static SuccessfulContactListFragment newInstance(int listType, String oppositeId) {
        SuccessfulContactListFragment fragment = new SuccessfulContactListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, listType);
        args.putString(ARG_OPPOSITE_ID, oppositeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, listType stays 0 and the contacted list is used with a null
        // oppositeId.
        if (getArguments() != null) {
            listType = getArguments().getInt(ARG_TYPE);
            oppositeId = getArguments().getString(ARG_OPPOSITE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_successful_contact_list, container, false);
        ButterKnife.bind(this, rootView);
        initList();
        return rootView;
    }

    private void initList() {
        adapter = new SuccessfulContacAdapter();
        // The loader takes over the RecyclerView, swipe layout and adapter, and supplies the page
        // number passed to onLoadPage.
        listHelper = new ListLoader<>(getActivity(), recyList, swipe, adapter);
        listHelper.setPageListener(new ListLoader.PageListener() {
            @Override
            public void onLoadPage(int page) {
                if (listType == 1) {
                    loadReceivedPage(page);
                } else {
                    loadContactedPage(page);
                }

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the chat button reacts. The row is looked up in this fragment's adapter by
                // position, not through the callback's adapter parameter.
                if (view.getId() == R.id.btn_chat) {
                    ChatLauncher.startChat(getActivity(), ((ContactListResponse.ContactItem) SuccessfulContactListFragment.this.adapter.getData().get(position)).nete_account, ((ContactListResponse.ContactItem) SuccessfulContactListFragment.this.adapter.getData().get(position)).user_id);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HomeActivity.cancelLike(((ContactListResponse.ContactItem) SuccessfulContactListFragment.this.adapter.getData().get(i)).user_id);
            }
        });
    }

    private void loadReceivedPage(int page) {
        HotLoveApi.getReceivedList(getActivity(), oppositeId, String.valueOf(page), new ResponseCallback<ContactListResponse>() {
            @Override
            public void onSuccess(Response<ContactListResponse> response) {
                // Rows are handed over only when the body has code 1 and a non-empty list, and the
                // view is still bound. Anything else passes null, and the empty message appears
                // only for page 1. For example, an empty page 3 keeps the rows already shown.
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getList().size() > 0) {
                    listHelper.setData(response.body().getList());
                } else {
                    listHelper.setData(null);
                    if (listHelper.currentPage == 1) {

                        adapter.setEmptyView(getActivity(), "TA还没有收到心动哦~");
                    }
                }
            }
        });
    }

    /**
     * Same flow as loadReceivedPage, with a different endpoint and a different empty message.
     */
    private void loadContactedPage(int page) {
        HotLoveApi.getContactedList(getActivity(), oppositeId, String.valueOf(page), new ResponseCallback<ContactListResponse>() {
            @Override
            public void onSuccess(Response<ContactListResponse> response) {
                if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getList().size() > 0) {
                    listHelper.setData(response.body().getList());
                } else {
                    listHelper.setData(null);
                    if (listHelper.currentPage == 1) {
                        adapter.setEmptyView(getActivity(), "TA还没有成功联系的人哦~");
                    }
                }
            }
        });
    }

    /**
     * Unbinding nulls recyList, so late callbacks fail their check and only pass null to the
     * loader.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
