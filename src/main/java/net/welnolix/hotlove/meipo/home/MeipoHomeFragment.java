/*
 * Shows a paged two-column grid of matchmaker-home users, filtered by a gender code and an
 * opposite id that are both read from the fragment arguments. onCreateView binds the views and
 * builds the list. Its ListLoader asks loadPage for each page, and loadPage fetches from
 * HotLoveApi and hands the rows back to the loader. An empty first page gets a placeholder view
 * instead. Tapping a cell calls HomeActivity.cancelLike with the user's id and logs an analytics
 * event chosen by the stored user role.
 */
package net.welnolix.hotlove.meipo.home;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import net.welnolix.hotlove.store.UserDataStore;
import net.welnolix.hotlove.ui.index.HomeActivity;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.utils.AnalyticsUtils;
import net.welnolix.hotlovesdk.utils.ListLoader;

public class MeipoHomeFragment extends BaseFragment {
  private static final String TYPE_KEY = "type";
  private static final String OPPOSITE_ID_KEY = "oppositeId";
  @Bind(R.id.recy_list)
  RecyclerView recyList;
  @Bind(R.id.swipe)
  SwipeRefreshLayout swipe;
  MeipoHomeButtomAdapter adapter;
  ListLoader listHelper;
  private int gender;//0 为女  1为男
  private String oppositeId;

  /**
   * The values go into the argument Bundle so they survive fragment recreation; onCreate reads
   * them back.
   */
  public static MeipoHomeFragment newInstance(int gender,String oppositeId) {
    MeipoHomeFragment fragment = new MeipoHomeFragment();
    Bundle args = new Bundle();
    args.putInt(TYPE_KEY, gender);
    args.putString(OPPOSITE_ID_KEY, oppositeId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, gender stays 0 and oppositeId stays null.
    if (getArguments() != null) {
      gender = getArguments().getInt(TYPE_KEY);
      oppositeId = getArguments().getString(OPPOSITE_ID_KEY);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_index_buttom, container, false);
    ButterKnife.bind(this, view);
    // Must run after ButterKnife.bind, because it hands recyList and swipe to the ListLoader.
    setupList();
    return view;
  }


  private void setupList() {
    adapter = new MeipoHomeButtomAdapter();
    // Two spans match the half-screen item width that the adapter computes.
    recyList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    listHelper = new ListLoader(getActivity(), recyList, swipe, adapter);
    listHelper.setPageListener(new ListLoader.PageListener() {
      @Override
      public void onLoadPage(int page) {
        loadPage(page);
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter field, which the callback parameter of the same name
        // shadows.
        MeipoHomeResponse.MeipoHomeUser user= ((MeipoHomeResponse.MeipoHomeUser) MeipoHomeFragment.this.adapter.getData().get(position));
        HomeActivity.cancelLike(user.getUser_id());
        // Role 1 logs one event name; any other stored role logs the other.
        if(UserDataStore.getInt("UserData_user_role")==1){
          AnalyticsUtils.onEvent(getActivity(),"mm_personal_profile_sgl");
        }else{
          AnalyticsUtils.onEvent(getActivity(),"sgl_mmpersonal_profile_sgl");
        }
      }
    });

  }

  /**
   * 加载item数据
   */
  private void loadPage(int page) {
    // gender and page are sent as decimal strings, so page 2 becomes "2".
    HotLoveApi.getMeipoHomeList(getActivity(), oppositeId,String.valueOf(gender), String.valueOf(page), new ResponseCallback<MeipoHomeResponse>() {
      @Override
      public void onSuccess(Response<MeipoHomeResponse> response) {
        // recyList is null once the view is unbound, so a reply that arrives after onDestroyView
        // goes to the else branch.
        if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0) {
          listHelper.setPageData(response.body().getData());
        } else {
          // A missing body, a code other than 1 or an empty list all pass null to the loader for
          // this page.
          listHelper.setPageData(null);
          // Only an empty first page gets the placeholder, and only while an activity is attached,
          // because createEmptyView needs one.
          if (listHelper.currentPage == 1 && getActivity() != null) {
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
    View view = getActivity().getLayoutInflater().inflate(R.layout.index_buttom_empty_layout, null);
    ((TextView) view.findViewById(R.id.tv_sigen_text)).setText(String.format("暂时无%s生单身团成员", gender == 1 ? "男" : "女"));
    // The recruit button is hidden here, unlike in the index list's empty view.
    view.findViewById(R.id.btn_zm_sigen).setVisibility(View.GONE);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls recyList, which loadPage's callback checks.
    ButterKnife.unbind(this);
  }
}
