package net.welnolix.hotlove.newUi.search.searchhost.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.common.base.callback.DataCallback;
import net.welnolix.hotlove.api.DynamicApi2;
import net.welnolix.hotlove.newUi.search.bean.SearchResponse;
import net.welnolix.hotlove.newUi.search.pub.model.db.NormalDataBase;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchRelatedInfoDao;
import net.welnolix.hotlove.newUi.search.searchhost.contract.SearchContract;

/**
 * Runs one search screen (its searchType): the history kept in NormalDataBase, read and written on
 * one background thread in the order asked and shown on the main thread, and the server's
 * suggestions for the text typed. The history is shown as soon as the presenter is made.
 */
public class SearchPresenter {
    private static final ExecutorService DB = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "search-history");
        thread.setDaemon(true);
        return thread;
    });

    private final SearchContract.SearchContractView view;
    private final int searchType;
    private final String searchTypeDetail;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SearchPresenter(SearchContract.SearchContractView view, int searchType, String searchTypeDetail) {
        this.view = view;
        this.searchType = searchType;
        this.searchTypeDetail = searchTypeDetail;
        showHistory();
    }

    private static SearchRelatedInfoDao dao() {
        return NormalDataBase.getInstance().getSearchRelatedInfoDao();
    }

    public void showHistory() {
        DB.execute(() -> {
            ArrayList<SearchHistoryItem> history = new ArrayList<>(dao().getHistory(searchType));
            main.post(() -> view.showResults(history, SearchContract.TYPE_HISTORY, ""));
        });
    }

    /** Asks the server for suggestions; an answer for text no longer in the box is dropped. */
    public void inputChanged(String text) {
        DynamicApi2.getSearchSuggestions(view.getContext(), text, searchType,
                new DataCallback<SearchResponse<List<SearchHistoryItem>>>() {
                    @Override
                    public void onSuccess(Response<SearchResponse<List<SearchHistoryItem>>> response) {
                        SearchResponse<List<SearchHistoryItem>> answer = response.body();
                        if (answer.getCode() != 1) {
                            view.showToast(answer.getMsg());
                        } else if (text.equals(view.getSearchText())) {
                            view.showResults(new ArrayList<>(answer.getData()), SearchContract.TYPE_SUGGESTION, text);
                        }
                    }
                });
    }

    /** The text searched is kept in the history and opened as a picked item. */
    public void search(String text) {
        SearchHistoryItem item = new SearchHistoryItem();
        item.setName(text);
        item.setSearchType(searchType);
        item.setSearchTypeDetail(searchTypeDetail);
        selectItem(item);
        view.onItemClicked(item);
    }

    /** The item goes to the top of the history (once: an older row of the same name goes). */
    public void selectItem(SearchHistoryItem item) {
        item.setSearchTime(System.currentTimeMillis());
        DB.execute(() -> NormalDataBase.getInstance().runInTransaction(() -> {
            dao().deleteByName(item.getName(), item.getSearchType());
            dao().insert(item);
        }));
        showHistory();
    }

    public void deleteHistory(SearchHistoryItem item) {
        DB.execute(() -> dao().deleteByName(item.getName(), item.getSearchType()));
        showHistory();
    }

    public void clearHistory() {
        DB.execute(() -> dao().clearHistory(searchType));
        showHistory();
    }
}
