/*
 * Plain Room entity with one field per column of SEARCH_RELATED_INFO, plus the getters and setters
 * Room uses to bind and read rows. SearchHistoryItem adds nothing to it and is the type the DAO
 * returns.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of SEARCH_RELATED_INFO, the table NormalDataBase_Impl creates and validates: a search or a
 * suggestion the user picked, with when (SEARCH_TIME) and in which search (SEARCH_TYPE).
 */
@Entity(tableName = "SEARCH_RELATED_INFO")
public class SearchRelatedInfo implements Serializable {
    /**
     * A boxed Long, so a new row can carry null. With autoGenerate, inserting null lets SQLite
     * assign the next id, while a set id makes the REPLACE insert overwrite the row that has that
     * id.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    @ColumnInfo(name = "ENTRY_ID")
    private String entryId;
    @ColumnInfo(name = "NAME")
    private String name;
    @ColumnInfo(name = "DISAMBIGUATION")
    private String disambiguation;
    @ColumnInfo(name = "IMAGE")
    private String image;
    /**
     * Milliseconds as set by the caller. The history is ordered by this value, newest first, with
     * id breaking ties.
     */
    @ColumnInfo(name = "SEARCH_TIME")
    private long searchTime;
    /**
     * Keeps one screen's history apart from another's, since reads and deletes all filter on this
     * column.
     */
    @ColumnInfo(name = "SEARCH_TYPE")
    private int searchType;
    /**
     * Primitive fields are always bound, so a field that was never set is stored as 0 rather than
     * NULL.
     */
    @ColumnInfo(name = "SUG_TYPE")
    private int sugType;
    @ColumnInfo(name = "SEARCH_TYPE_DETAIL")
    private String searchTypeDetail;
    @ColumnInfo(name = "YEAR")
    private int year;
    @ColumnInfo(name = "PERSON")
    private int person;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntryId() {
        return entryId;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisambiguation() {
        return disambiguation;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public int getSugType() {
        return sugType;
    }

    public void setSugType(int sugType) {
        this.sugType = sugType;
    }

    public String getSearchTypeDetail() {
        return searchTypeDetail;
    }

    public void setSearchTypeDetail(String searchTypeDetail) {
        this.searchTypeDetail = searchTypeDetail;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getPerson() {
        return person;
    }

    public void setPerson(int person) {
        this.person = person;
    }
}
