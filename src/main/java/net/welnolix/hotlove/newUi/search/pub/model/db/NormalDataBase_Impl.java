/*
 * Concrete Room implementation of NormalDataBase for its one table, SEARCH_RELATED_INFO.
 * createOpenHelper builds a delegate that creates and drops that table, writes the schema identity
 * hash, and checks the table on disk against the expected columns. It also forwards create, open
 * and destructive-migration events to the registered callbacks. createInvalidationTracker watches
 * only that table. clearAllTables empties it and compacts the file, and getSearchRelatedInfoDao
 * creates one DAO lazily and shares it.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NormalDataBase_Impl extends NormalDataBase {
  private volatile SearchRelatedInfoDao _searchRelatedInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 11 passed here must equal the @Database version. The two hashes passed after the
    // delegate are compared with what room_master_table holds when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags must stay in step with the expected columns in
        // onValidateSchema, or validation fails on the next migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_RELATED_INFO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ENTRY_ID` TEXT, `NAME` TEXT, `DISAMBIGUATION` TEXT, `IMAGE` TEXT, `SEARCH_TIME` INTEGER NOT NULL, `SEARCH_TYPE` INTEGER NOT NULL, `SUG_TYPE` INTEGER NOT NULL, `SEARCH_TYPE_DETAIL` TEXT, `YEAR` INTEGER NOT NULL, `PERSON` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that later opens read back; it must equal the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdcad4329426f8c2389b647b2d98cf4e')");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step, so triggers are removed before the migration SQL runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Destructive path: drops the only table, then tells each registered callback so it can
        // react to the data loss.
        db.execSQL("DROP TABLE IF EXISTS `SEARCH_RELATED_INFO`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open database before the tracker setup and the callbacks, because both work
        // on mDatabase.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected Column holds name, type, not-null flag, primary-key position, default and
        // origin. Only id has position 1; for example, if SEARCH_TIME were nullable on disk,
        // equals fails and the Expected/Found text is returned.
        final HashMap<String, TableInfo.Column> _columnsSearchRelatedInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsSearchRelatedInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsSearchRelatedInfo.put("ENTRY_ID", new TableInfo.Column("ENTRY_ID", "TEXT", false, 0, null, 1));
        _columnsSearchRelatedInfo.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, 1));
        _columnsSearchRelatedInfo.put("DISAMBIGUATION", new TableInfo.Column("DISAMBIGUATION", "TEXT", false, 0, null, 1));
        _columnsSearchRelatedInfo.put("IMAGE", new TableInfo.Column("IMAGE", "TEXT", false, 0, null, 1));
        _columnsSearchRelatedInfo.put("SEARCH_TIME", new TableInfo.Column("SEARCH_TIME", "INTEGER", true, 0, null, 1));
        _columnsSearchRelatedInfo.put("SEARCH_TYPE", new TableInfo.Column("SEARCH_TYPE", "INTEGER", true, 0, null, 1));
        _columnsSearchRelatedInfo.put("SUG_TYPE", new TableInfo.Column("SUG_TYPE", "INTEGER", true, 0, null, 1));
        _columnsSearchRelatedInfo.put("SEARCH_TYPE_DETAIL", new TableInfo.Column("SEARCH_TYPE_DETAIL", "TEXT", false, 0, null, 1));
        _columnsSearchRelatedInfo.put("YEAR", new TableInfo.Column("YEAR", "INTEGER", true, 0, null, 1));
        _columnsSearchRelatedInfo.put("PERSON", new TableInfo.Column("PERSON", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so any index found on the table on disk makes
        // the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchRelatedInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchRelatedInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchRelatedInfo = new TableInfo("SEARCH_RELATED_INFO", _columnsSearchRelatedInfo, _foreignKeysSearchRelatedInfo, _indicesSearchRelatedInfo);
        final TableInfo _existingSearchRelatedInfo = TableInfo.read(_db, "SEARCH_RELATED_INFO");
        // A false result makes Room treat the migration as failed and report the message built
        // here.
        if (! _infoSearchRelatedInfo.equals(_existingSearchRelatedInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SEARCH_RELATED_INFO(net.welnolix.hotlove.newUi.search.pub.model.db.SearchRelatedInfo).\n"
                  + " Expected:\n" + _infoSearchRelatedInfo + "\n"
                  + " Found:\n" + _existingSearchRelatedInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cdcad4329426f8c2389b647b2d98cf4e", "548d0a43c27c7ecce3cae25d54cea98f");
    // Passes the database name from the configuration and this callback to the factory that builds
    // the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so invalidation covers only changes to
    // SEARCH_RELATED_INFO.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SEARCH_RELATED_INFO");
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows inside a transaction, so the delete either fully commits or rolls back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SEARCH_RELATED_INFO`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint query runs only for its side effect, so its cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped while an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchRelatedInfoDao getSearchRelatedInfoDao() {
    // Lazy creation with double-checked locking on this; the volatile field lets callers skip the
    // lock once the DAO exists.
    if (_searchRelatedInfoDao != null) {
      return _searchRelatedInfoDao;
    } else {
      synchronized(this) {
        if(_searchRelatedInfoDao == null) {
          _searchRelatedInfoDao = new SearchRelatedInfoDaoImpl(this);
        }
        return _searchRelatedInfoDao;
      }
    }
  }
}
