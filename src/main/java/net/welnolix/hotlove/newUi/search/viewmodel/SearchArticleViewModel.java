/*
 * Loads article search results a page at a time and publishes the results through two LiveData:
 * the growing list and a status code. search starts a new query at page 1 and raises a generation
 * counter. loadMore asks for the page after the last one that loaded, under the current
 * generation. Each request keeps the generation it was sent under, and its callbacks drop the
 * reply if a newer search has started since. A late reply to an old query so never mixes into the
 * new list.
 */
package net.welnolix.hotlove.newUi.search.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.newUi.search.bean.Search;
import net.welnolix.hotlove.newUi.search.bean.SearchResponse;

/**
 * The articles found for a search, a page at a time. Status: 0 a page loaded, 2 nothing found,
 * -1 the request failed, 3 no further page.
 */
public class SearchArticleViewModel extends ViewModel {
    private final MutableLiveData<Integer> status = new MutableLiveData<>();
    private final MutableLiveData<List<Search>> result = new MutableLiveData<>();
    private final List<Search> found = new ArrayList<>();
    /**
     * The last page that brought hits. It stays as it was when a page comes back empty or fails,
     * so the next loadMore asks for the same page again.
     */
    private int page;
    private int generation;

    public LiveData<Integer> statusData() {
        return status;
    }

    public LiveData<List<Search>> resultData() {
        return result;
    }

    /** The first page for the words. */
    public void search(String content) {
        generation++;
        load(content, 1);
    }

    /** The page after the last one loaded. */
    public void loadMore(String content) {
        load(content, page + 1);
    }

    private void load(String content, final int next) {
        final int ticket = generation;
        DynamicApi2.searchArticles(null, content, next, new DataCallback<SearchResponse<List<Search>>>() {
            @Override
            public void onSuccess(Response<SearchResponse<List<Search>>> response) {
                if (ticket != generation) {
                    return;
                }
                SearchResponse<List<Search>> answer = response.body();
                if (answer.getCode() != 1) {
                    status.setValue(-1);
                } else if (answer.getData().isEmpty()) {
                    // An empty first page means nothing was found (2). An empty later page means
                    // there are no more pages (3), and the list stays as it was.
                    status.setValue(next == 1 ? 2 : 3);
                } else {
                    if (next == 1) {
                        found.clear();
                    }
                    found.addAll(answer.getData());
                    page = next;
                    // A new list is published each time, so observers never hold the list that the
                    // next page is appended to.
                    result.setValue(new ArrayList<>(found));
                    status.setValue(0);
                }
            }

            @Override
            public void onError(Response<SearchResponse<List<Search>>> response) {
                if (ticket != generation) {
                    return;
                }
                status.setValue(-1);
            }
        });
    }
}
