package net.welnolix.hotlovesdk.utils;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import net.welnolix.hotlovesdk.base.CommBaseViewHolder;
import net.welnolix.hotlovesdk.base.adapter.BaseAdapter;
import net.welnolix.hotlovesdk.base.adapter.LoadListDate;

/**
 * Paging of a list (pull to refresh, load more) as LoadListDate does it, with the page asked of a
 * PageListener. currentPage is the page being loaded; it moves on once a full page has come.
 */
public class ListLoader<T> extends LoadListDate<T, CommBaseViewHolder> {
    public int currentPage = 1;

    public interface PageListener {
        void onLoadPage(int page);
    }

    public ListLoader(Activity activity, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout,
                      BaseAdapter<T, CommBaseViewHolder> adapter) {
        super(activity, recyclerView, swipeLayout, adapter);
    }

    /** Asks the listener for the first page now, and for each later page as the list needs it. */
    public void setPageListener(PageListener listener) {
        setBack(page -> {
            currentPage = page;
            listener.onLoadPage(page);
        });
    }

    public void setOnLoadPageListener(PageListener listener) {
        setPageListener(listener);
    }

    /** Shows a loaded page (null: none came). */
    public void onPageLoaded(List<T> list) {
        pageSum = currentPage;
        setDates(list);
        currentPage = pageSum;
    }

    public void loadComplete(List<T> list) {
        onPageLoaded(list);
    }

    public void onDataLoaded(List<T> list) {
        onPageLoaded(list);
    }

    public void setPageData(List<T> list) {
        onPageLoaded(list);
    }

    public void setData(List<T> list) {
        onPageLoaded(list);
    }
}
