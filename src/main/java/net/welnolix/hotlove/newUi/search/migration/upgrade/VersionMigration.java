package net.welnolix.hotlove.newUi.search.migration.upgrade;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.welnolix.hotlove.base.HlApplication;
import net.welnolix.hotlove.newUi.search.migration.schema.TableSpec;

/**
 * A step from one version to the next that brings the matching tables to the form the database's
 * current version creates (read from an empty copy of it in memory): a table is made again in that
 * form and its rows copied over in the columns both have; a NOT NULL column the old rows lack gets
 * 0 (or '' for text). A matching table the old database lacks is created.
 */
public class VersionMigration extends Migration {
    /**
     * Built in memory once per migrate call only to read its schema, and closed before any upgrade
     * runs.
     */
    private final Class<? extends RoomDatabase> databaseClass;
    private final MigrationMatcher matcher;

    public VersionMigration(Class<? extends RoomDatabase> databaseClass, int startVersion, int endVersion,
                            MigrationMatcher matcher) {
        super(startVersion, endVersion);
        this.databaseClass = databaseClass;
        this.matcher = matcher;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        for (TableSpec spec : currentTables()) {
            if (matcher.matches(spec)) {
                upgrade(database, spec);
            }
        }
    }

    private List<TableSpec> currentTables() {
        RoomDatabase current = Room.inMemoryDatabaseBuilder(HlApplication.getAppContext(), databaseClass).build();
        try {
            // Opening the writable database is what makes Room create the tables in memory.
            SupportSQLiteDatabase db = current.getOpenHelper().getWritableDatabase();
            List<TableSpec> tables = new ArrayList<>();
            // Room's bookkeeping table and SQLite's autoincrement counter table are left out, so
            // only entity tables are rebuilt.
            try (Cursor cursor = db.query("SELECT name, sql FROM sqlite_master WHERE type = ? AND name NOT IN (?, ?)",
                    new Object[]{"table", "room_master_table", "sqlite_sequence"})) {
                while (cursor.moveToNext()) {
                    tables.add(new TableSpec(cursor.getString(0), cursor.getString(1)));
                }
            }
            for (TableSpec spec : tables) {
                try (Cursor cursor = db.query("PRAGMA table_info(`" + spec.getTableName() + "`)")) {
                    while (cursor.moveToNext()) {
                        boolean notNull = cursor.getInt(cursor.getColumnIndex("notnull")) != 0;
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        // Sets the fill value for each column: null when the column is nullable,
                        // '' for a NOT NULL TEXT column and 0 for any other NOT NULL type. A NOT
                        // NULL INTEGER column therefore maps to "0".
                        spec.getColumns().put(cursor.getString(cursor.getColumnIndex("name")),
                                !notNull ? null : "TEXT".equalsIgnoreCase(type) ? "''" : "0");
                    }
                }
            }
            return tables;
        } finally {
            current.close();
        }
    }

    private static void upgrade(SupportSQLiteDatabase database, TableSpec spec) {
        String table = spec.getTableName();
        List<String> oldColumns = new ArrayList<>();
        try (Cursor cursor = database.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                oldColumns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        if (oldColumns.isEmpty()) {
            database.execSQL(spec.getCreateSql());
            return;
        }
        String old = table + "_old";
        // Renaming frees the name for the CREATE statement while the old rows stay readable under
        // the _old name.
        database.execSQL("ALTER TABLE `" + table + "` RENAME TO `" + old + "`");
        database.execSQL(spec.getCreateSql());
        StringBuilder into = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (Map.Entry<String, String> column : spec.getColumns().entrySet()) {
            String name = column.getKey();
            String none = column.getValue();
            String value;
            // Old columns a and b, with a target of a (nullable), b (NOT NULL TEXT) and c (NOT
            // NULL INTEGER), give INSERT INTO `t` (`a`, `b`, `c`) SELECT `a`, IFNULL(`b`, ''), 0
            // FROM `t_old`. That way old NULLs and new columns both satisfy NOT NULL.
            if (oldColumns.contains(name)) {
                value = none == null ? "`" + name + "`" : "IFNULL(`" + name + "`, " + none + ")";
            } else if (none != null) {
                value = none;
            } else {
                // A nullable column the old table lacks is left out of the INSERT, so SQLite gives
                // it the column's default, or NULL if none is declared.
                continue;
            }
            into.append(into.length() == 0 ? "" : ", ").append('`').append(name).append('`');
            values.append(values.length() == 0 ? "" : ", ").append(value);
        }
        database.execSQL("INSERT INTO `" + table + "` (" + into + ") SELECT " + values + " FROM `" + old + "`");
        database.execSQL("DROP TABLE `" + old + "`");
    }
}
