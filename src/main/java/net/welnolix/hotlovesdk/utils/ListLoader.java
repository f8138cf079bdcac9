package net.welnolix.hotlovesdk.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list into an adapter: page 1 when the listener is set and on pull-to-refresh, the next
 * page when the list is scrolled to its end. Each page's rows come back through setPageData; a
 * page with no rows ends the loading.
 */
public class ListLoader<T> {

    public interface PageListener {
        void onLoadPage(int page);
    }

    public int currentPage = 1;
    private final SwipeRefreshLayout swipe;
    private final BaseQuickAdapter<T, ?> adapter;
    private PageListener listener;

    public ListLoader(Context context, RecyclerView recyclerView, SwipeRefreshLayout swipe, BaseQuickAdapter<T, ?> adapter) {
        this.swipe = swipe;
        this.adapter = adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        swipe.setOnRefreshListener(() -> load(1));
        adapter.setOnLoadMoreListener(() -> load(currentPage + 1), recyclerView);
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
        load(1);
    }

    /** The rows of the page asked for last (null or empty for none). */
    public void setPageData(List<T> data) {
        swipe.setRefreshing(false);
        if (currentPage == 1) {
            adapter.setNewData(data == null ? new ArrayList<T>() : data);
        } else if (data != null) {
            for (T row : data) {
                adapter.addData(row);
            }
        }
        if (data == null || data.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void load(int page) {
        currentPage = page;
        if (listener != null) {
            listener.onLoadPage(page);
        }
    }
}
