/*
 * Lists the QA sets the user has finished, page by page. onCreateView inflates and binds the
 * layout, then sets up a ListLoader that calls loadPage with each page number it wants. loadPage
 * fetches that page and hands its rows to the loader. Otherwise it passes null, and adds an empty
 * message when page 1 has nothing. The bound views are released in onDestroyView.
 */
package net.welnolix.hotlove.ui.qa;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;

import net.welnolix.hotlove.R;
import net.welnolix.hotlove.api.HotLoveApi2;
import net.welnolix.hotlove.ui.qa.model.QaFinshResponse;
import net.welnolix.hotlove.ui.qa.adapter.QaFinshAdapter;
import net.welnolix.hotlovesdk.base.BaseFragment;
import net.welnolix.hotlovesdk.callback.ResponseCallback;
import net.welnolix.hotlovesdk.utils.ListLoader;

public class QaFinshFragment extends BaseFragment {
  @Bind(R.id.recy_list)
  RecyclerView recyList;
  @Bind(R.id.swipe)
  SwipeRefreshLayout swipe;
  QaFinshAdapter adapter;
  ListLoader pager;

  public static QaFinshFragment newInstance() {
    return new QaFinshFragment();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_qa_finsh, container, false);
    // Binding has to come before initList, because the ListLoader is built from recyList and
    // swipe.
    ButterKnife.bind(this, view);
    initList();
    return view;
  }

  private void initList() {
    adapter = new QaFinshAdapter();
    pager = new ListLoader<>(getActivity(), recyList, swipe, adapter);
    pager.setOnLoadPageListener(new ListLoader.PageListener() {
      @Override public void onLoadPage(int page) {
        loadPage(page);
      }
    });
  }

  private void loadPage(int page) {
    HotLoveApi2.getFinishedQaList(getActivity(), String.valueOf(page), new ResponseCallback<QaFinshResponse>() {
      @Override public void onSuccess(Response<QaFinshResponse> response) {
        // A reply arriving after onDestroyView finds recyList null and does not pass rows to the
        // pager; a non-1 code or an empty list takes the same branch.
        if (response.body() != null && recyList != null && response.body().code == 1 && response.body().getData().size() > 0) {
          pager.onPageLoaded(response.body().getData());
        } else {
          pager.onPageLoaded(null);
          // Only an empty first page installs the empty message; for example, an empty page 3 does
          // not.
          if (pager.currentPage == 1) {
            adapter.setEmptyView(getActivity(), "你还没有做题目哟~");
          }
        }
      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clearing the view fields here is what lets loadPage's recyList null check notice replies
    // that arrive after the view is gone.
    ButterKnife.unbind(this);
  }
}
