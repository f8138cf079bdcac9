/*
 * Drives paged loading for a RecyclerView with pull-to-refresh. It wires up the layout manager,
 * adapter, refresh spinner and load-more footer, and asks the caller's SendHttp for a page number.
 * The caller hands the fetched rows back through setDates, setDatesNoFoot or setAllDates, which
 * merge them into the adapter and stop the spinner. pageSum is shared state: refresh resets it to
 * 1, each full page of PAGESIZE rows advances it, and a short page ends loading. setBack must run
 * before any refresh or load-more event, because those callbacks call sendHttp.
 */
package net.welnolix.hotlovesdk.base.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlovesdk.utils.base.BLogUtil;
import net.welnolix.hotlovesdk.utils.base.ZCommonTools;
import net.welnolix.hotlovesdk.views.recyle.WrapContentLinearLayoutManager;

public class LoadListDate<T, K extends BaseViewHolder> {

    public Activity activity;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public BaseAdapter<T, K> adapter;
    /**
     * Rows a full page holds; a page with fewer rows is taken as the last one.
     */
    public static final int PAGESIZE = 20;
    /**
     * Page number sent on the next request, 1-based.
     */
    public int pageSum = 1;
    public SendHttp sendHttp;

    public LoadListDate(Activity activity, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, BaseAdapter<T, K> adapter) {
        this.activity = activity;
        this.swipeLayout = swipeLayout;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        // inintViews runs at once, so recyclerView and adapter must be non-null here; swipeLayout
        // may be null.
        inintViews();
    }

    @SuppressWarnings("unchecked")
    public void inintViews() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The layout manager and adapter are set only when absent, so ones the caller already
        // attached are kept.
        if (recyclerView.getLayoutManager() == null) {
            WrapContentLinearLayoutManager mWrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(activity,
                    RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mWrapContentLinearLayoutManager);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }

        if (swipeLayout != null) {
            swipeLayout.setColorSchemeColors(ZCommonTools.getSwipeColor(activity));
            // Posted so the spinner is set once the view is laid out; it covers the first load
            // that setBack starts.
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting to page 1 makes the next setDates call clear the old rows before
                    // adding new ones.
                    pageSum = 1;
                    sendHttp.sendPost(pageSum);
                }
            });
        }

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              BLogUtil.i("加载更多-》》" + pageSum);
                                              // Posting defers the request until the current
                                              // RecyclerView pass ends, instead of starting it
                                              // inside the adapter's callback.
                                              recyclerView.post(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      sendHttp.sendPost(pageSum);
                                                  }
                                              });
                                          }
                                      }

                , recyclerView);


    }

    /**
     * Replaces the whole list in one step, with null treated as empty. It then ends load-more with
     * the footer hidden (loadMoreEnd(true)), for sources that are not paged; pageSum is left
     * unchanged.
     */
    public void setAllDates(List<T> list) {
        if (swipeLayout!=null) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            });
        }

        adapter.getData().clear();
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter.setNewData(list);
        adapter.loadMoreEnd(true);
    }

    /**
     * Stores the callback and at once requests the current page, 1 on a new loader; returns this
     * for chaining.
     */
    public LoadListDate setBack(SendHttp sendHttp) {
        this.sendHttp = sendHttp;
        sendHttp.sendPost(pageSum);
        return this;
    }

    /**
     * Example: with pageSum 1 and 20 rows, setNewData shows them and pageSum becomes 2. A later
     * call with 7 rows appends them and calls loadMoreEnd, leaving pageSum at 2. A null list only
     * clears the rows, and only on page 1, then returns without changing the load-more state.
     */
    public void setDates(List<T> list) {
        if (swipeLayout!=null) {
            swipeLayout.post(new Runnable() {

                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);// 当页面已经结束 使用刷新 收缩 加动画
                }
            });
        }
        if (pageSum == 1) {
            adapter.getData().clear();
        }
        if (list == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A short page is the last one: its rows are appended, load-more ends with the end footer
        // shown, and pageSum does not advance.
        if (list.size() < PAGESIZE) {

            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
            return;
        }
        // A full first page replaces the data. Later full pages append and call loadMoreComplete
        // so the next scroll to the bottom asks for another page.
        if (pageSum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        pageSum++;
    }

    /**
     * 不超过20个数据就不加载更多了
     */
    public void setDatesNoFoot(List<T> list) {
        if (swipeLayout!=null) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);// 当页面已经结束 使用刷新 收缩 加动画
                }
            });
        }
        if (pageSum == 1) {
            adapter.getData().clear();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Differs from setDates in two ways: null counts as an empty page, and a short page ends
        // loading with loadMoreEnd(true), which hides the end footer.
        if (list.size() < PAGESIZE) {

            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
            return;
        }
        if (pageSum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
        }
        pageSum++;
    }

    /**
     * Refresh started from code: resets to page 1, shows the spinner and requests. Needs a
     * non-null swipeLayout and a prior setBack.
     */
    public void setOnRefresh() {
        pageSum = 1;
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
            }
        });
        sendHttp.sendPost(pageSum);

    }

    /**
     * Only hides the spinner; the rows and pageSum stay as they are.
     */
    public void stopRefresh() {
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
            }
        });
    }


    /**
     * The caller implements this to fetch the given 1-based page and pass the result to one of the
     * set methods.
     */
    public interface SendHttp {
        void sendPost(int pageSum);
    }
}
