package net.welnolix.hotlove.newUi.search.common;

import net.welnolix.hotlove.newUi.search.pub.model.db.SearchHistoryItem;

/**
 * The screen a search fragment and its rows work for: it searches, opens a picked item and keeps
 * the history.
 */
public interface SearchHost {
    void search(String text);

    void clearHistory();

    void deleteItem(SearchHistoryItem item);

    void onItemClicked(SearchHistoryItem item);

    void setItemSelected(boolean selected, SearchHistoryItem item);

    void onSearchTextChanged(String input);
}
