/*
 * Implements the four DAO calls directly on a RoomDatabase. Inserts go through an
 * EntityInsertionAdapter that binds each entity field to a placeholder, and the two deletes reuse
 * shared compiled statements. getHistory runs a pooled RoomSQLiteQuery and copies each cursor row
 * into a new SearchHistoryItem. Each write runs in its own transaction, and each statement and
 * cursor is released in a finally block.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;

/**
 * Room's implementation of SearchRelatedInfoDao, in the form Room 2.2.5 generates (the annotation
 * processor does not run in this build).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchRelatedInfoDaoImpl implements SearchRelatedInfoDao {
  // The database that every statement is compiled against and every transaction is opened on.
  private final RoomDatabase __db;

  // Compiles the INSERT OR REPLACE once and rebinds it for each entity.
  private final EntityInsertionAdapter<SearchRelatedInfo> __insertionAdapterOfSearchRelatedInfo;

  // SharedSQLiteStatement hands out its compiled statement to one caller at a time. The statement
  // must come back through release, or later calls compile a fresh one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  private final SharedSQLiteStatement __preparedStmtOfClearHistory;

  public SearchRelatedInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchRelatedInfo = new EntityInsertionAdapter<SearchRelatedInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: 1 is id, 6 is
        // SEARCH_TIME and 11 is PERSON.
        return "INSERT OR REPLACE INTO `SEARCH_RELATED_INFO` (`id`,`ENTRY_ID`,`NAME`,`DISAMBIGUATION`,`IMAGE`,`SEARCH_TIME`,`SEARCH_TYPE`,`SUG_TYPE`,`SEARCH_TYPE_DETAIL`,`YEAR`,`PERSON`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchRelatedInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable string is checked first because bindString rejects null; a null field is
        // bound as NULL instead.
        if (value.getEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDisambiguation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisambiguation());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // Primitive fields cannot be null, so they are bound without a check, and an unset int is
        // stored as 0.
        stmt.bindLong(6, value.getSearchTime());
        stmt.bindLong(7, value.getSearchType());
        stmt.bindLong(8, value.getSugType());
        if (value.getSearchTypeDetail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSearchTypeDetail());
        }
        stmt.bindLong(10, value.getYear());
        stmt.bindLong(11, value.getPerson());
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE NAME = ? AND SEARCH_TYPE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SearchRelatedInfo info) {
    // Fails at once if called inside a suspending transaction, which a blocking call like this one
    // must not join.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached. An exception skips that
    // call, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchRelatedInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByName(final String name, final int searchType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
    int _argIndex = 1;
    // A null name binds NULL. Because NAME = NULL is never true in SQL, such a call deletes
    // nothing.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, searchType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement to the shared slot even when the delete throws, so the next call can
      // reuse it.
      __preparedStmtOfDeleteByName.release(_stmt);
    }
  }

  @Override
  public void clearHistory(final int searchType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, searchType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  @Override
  public List<SearchHistoryItem> getHistory(final int searchType) {
    final String _sql = "SELECT * FROM SEARCH_RELATED_INFO WHERE SEARCH_TYPE = ? ORDER BY SEARCH_TIME DESC, id DESC";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, searchType);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (false) and without a cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop, and a missing column throws instead of
      // reading index -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "ENTRY_ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "NAME");
      final int _cursorIndexOfDisambiguation = CursorUtil.getColumnIndexOrThrow(_cursor, "DISAMBIGUATION");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "IMAGE");
      final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TIME");
      final int _cursorIndexOfSearchType = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE");
      final int _cursorIndexOfSugType = CursorUtil.getColumnIndexOrThrow(_cursor, "SUG_TYPE");
      final int _cursorIndexOfSearchTypeDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_TYPE_DETAIL");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "YEAR");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "PERSON");
      // getCount sizes the list up front, and the rows arrive already in the SQL's order, newest
      // SEARCH_TIME first.
      final List<SearchHistoryItem> _result = new ArrayList<SearchHistoryItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryItem _item;
        _item = new SearchHistoryItem();
        final Long _tmpId;
        // getLong cannot report NULL, so isNull keeps a missing id as null instead of turning it
        // into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpEntryId;
        // getString returns null for a NULL value, so string fields need no isNull check.
        _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        _item.setEntryId(_tmpEntryId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDisambiguation;
        _tmpDisambiguation = _cursor.getString(_cursorIndexOfDisambiguation);
        _item.setDisambiguation(_tmpDisambiguation);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final long _tmpSearchTime;
        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
        _item.setSearchTime(_tmpSearchTime);
        final int _tmpSearchType;
        _tmpSearchType = _cursor.getInt(_cursorIndexOfSearchType);
        _item.setSearchType(_tmpSearchType);
        final int _tmpSugType;
        _tmpSugType = _cursor.getInt(_cursorIndexOfSugType);
        _item.setSugType(_tmpSugType);
        final String _tmpSearchTypeDetail;
        _tmpSearchTypeDetail = _cursor.getString(_cursorIndexOfSearchTypeDetail);
        _item.setSearchTypeDetail(_tmpSearchTypeDetail);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpPerson;
        _tmpPerson = _cursor.getInt(_cursorIndexOfPerson);
        _item.setPerson(_tmpPerson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are released even if reading a row throws, so the pooled query is
      // not lost.
      _cursor.close();
      _statement.release();
    }
  }
}
