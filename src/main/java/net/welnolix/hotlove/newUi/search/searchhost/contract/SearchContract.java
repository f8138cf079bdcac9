package net.welnolix.hotlove.newUi.search.searchhost.contract;

import java.util.ArrayList;

import net.welnolix.hotlove.newUi.search.IView;
import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

/**
 * What SearchPresenter shows on its screen: the history or the server's suggestions for the text
 * typed (historyType says which), a message, and the item a search opens.
 */
public interface SearchContract {
    int TYPE_HISTORY = 0;
    int TYPE_SUGGESTION = 1;

    interface SearchContractView extends IView {
        void showToast(String info);

        void showResults(ArrayList<SearchHistoryItem> historyItemList, int historyType, String input);

        void onItemClicked(SearchHistoryItem item);

        String getSearchText();
    }
}
