/*
 * Room DAO over SEARCH_RELATED_INFO in which every query is scoped by SEARCH_TYPE, so each search
 * keeps its own history.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The search history: each search's rows, newest first.
 */
@Dao
public interface SearchRelatedInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchRelatedInfo info);

    /**
     * Rows with the same SEARCH_TIME fall back to the higher id, the later insert, first.
     */
    @Query("SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType ORDER BY SEARCH_TIME DESC, id DESC")
    List<SearchHistoryItem> getHistory(int searchType);

    /**
     * Removes every row with that name in that search, not just one.
     */
    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE NAME = :name AND SEARCH_TYPE = :searchType")
    void deleteByName(String name, int searchType);

    @Query("DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = :searchType")
    void clearHistory(int searchType);
}
