/*
 * Same paged-loading helper as LoadListDate, but typed on BaseQuickAdapter rather than
 * BaseAdapter, so any adapter from that library can be driven. It sets up the RecyclerView,
 * refresh spinner and load-more, calls SendHttp with pageSum, and merges returned pages through
 * setDates or setDatesNoFoot. pageSum resets to 1 on refresh and advances only on full pages of
 * PAGESIZE rows. setBack must come before any refresh or load-more event, since those call
 * sendHttp.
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

/**
 * 多面布局的
 *
 * @param <T>
 * @param <K>
 */
public class LoadMultListDate<T, K extends BaseViewHolder> {

    public Activity activity;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeLayout;
    public BaseQuickAdapter<T, K> adapter;
    public static final int PAGESIZE = 20;
    public int pageSum = 1;
    /**
     * Set only when inintViews creates the layout manager; stays null if the RecyclerView already
     * had one.
     */
    public WrapContentLinearLayoutManager mWrapContentLinearLayoutManager;

    public WrapContentLinearLayoutManager getWrapContentLinearLayoutManager() {
        return mWrapContentLinearLayoutManager;
    }

    public LoadMultListDate(Activity activity, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout, BaseQuickAdapter<T,
            K> adapter) {
        this.activity = activity;
        this.swipeLayout = swipeLayout;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        // recyclerView and adapter must be non-null, as inintViews uses them at once; swipeLayout
        // may be null.
        inintViews();
    }

    @SuppressWarnings("unchecked")
    public void inintViews() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (recyclerView.getLayoutManager() == null) {
            mWrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(activity,
                    RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(mWrapContentLinearLayoutManager);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        if (swipeLayout != null) {
            swipeLayout.setColorSchemeColors(ZCommonTools.getSwipeColor(activity));
            // Posted so the spinner is shown once the view is laid out, covering the first load
            // from setBack.
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                }
            });
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Back to page 1, so the next setDates clears the old rows first.
                    pageSum = 1;
                    sendHttp.sendPost(pageSum);
                }
            });
        }

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                          @Override
                                          public void onLoadMoreRequested() {
                                              BLogUtil.i("加载更多-》》" + pageSum);
                                              // Defers the request until the current RecyclerView
                                              // pass ends, instead of starting it inside the
                                              // adapter's callback.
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


    public LoadMultListDate setBack(SendHttp sendHttp) {
        this.sendHttp = sendHttp;
        sendHttp.sendPost(pageSum);
        return this;
    }

    /**
     * Assigned by setBack; the refresh and load-more listeners read it when they fire, not when
     * they are registered.
     */
    public SendHttp sendHttp;


    /**
     * Example: page 1 with 20 rows goes through setNewData and pageSum becomes 2. A second call
     * with 5 rows appends them and calls loadMoreEnd, and pageSum stays 2. Null clears the rows on
     * page 1 and returns without touching load-more.
     */
    public void setDates(List<T> list) {
        if (swipeLayout != null) {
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
        // A page shorter than PAGESIZE is final: rows are appended, the end footer is shown, and
        // pageSum is not advanced.
        if (list.size() < PAGESIZE) {

            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd();
            return;
        }
        // Full pages replace the data on page 1 and append on later pages, where loadMoreComplete
        // re-arms the footer.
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
        if (swipeLayout != null) {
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
        // Null is treated as an empty page here, and a short page ends with loadMoreEnd(true),
        // which hides the end footer.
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
     * Resets to page 1 and requests it without touching the spinner, so it works with a null
     * swipeLayout.
     */
    public void setOnRefresh() {
        pageSum = 1;
        sendHttp.sendPost(pageSum);

    }

    /**
     * Implemented by the caller to load the given 1-based page and feed it back through setDates
     * or setDatesNoFoot.
     */
    public interface SendHttp {
        void sendPost(int pageSum);
    }
}
