/*
 * Tests that the search history database handles older versions. oldDatabase writes a history
 * table of an older layout with two searches straight to the database file, then tags it with a
 * version. history opens NormalDataBase through its singleton and reads search type 0 back as
 * "name@time,year". Version 10 is expected to come up to 11 with both rows kept, while version 6
 * comes up empty.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.base.HlApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The history of an older version is brought to version 11 along the migrations the database
 * declares; a version with no way up is started afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalDataBaseTest {

    /**
     * The singleton is cleared before and after each test, so each opens the database file it
     * wrote itself and none is left open.
     */
    @Before
    @After
    public void noDatabaseOpen() throws Exception {
        SearchDatabases.forget();
    }

    /** A history table of an older version (fewer columns), with two searches. */
    private static void oldDatabase(int version) {
        // Written under the database name the app's database opens, so the next getInstance reads
        // this file.
        File file = HlApplication.getAppContext().getDatabasePath("marble-db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE SEARCH_RELATED_INFO (id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, SEARCH_TIME INTEGER, SEARCH_TYPE INTEGER NOT NULL)");
        old.execSQL("INSERT INTO SEARCH_RELATED_INFO (NAME, SEARCH_TIME, SEARCH_TYPE) VALUES (?, ?, ?)", new Object[]{"爬山", 1, 0});
        // A null search time, expected to read back as 0.
        old.execSQL("INSERT INTO SEARCH_RELATED_INFO (NAME, SEARCH_TIME, SEARCH_TYPE) VALUES (?, ?, ?)", new Object[]{"周末", null, 0});
        old.setVersion(version);
        old.close();
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        for (SearchHistoryItem item : NormalDataBase.getInstance().getSearchRelatedInfoDao().getHistory(0)) {
            names.add(item.getName() + "@" + item.getSearchTime() + "," + item.getYear());
        }
        return names;
    }

    @Test
    public void aVersion10HistoryIsKeptAtVersion11() {
        oldDatabase(10);
        // The year column, absent from the old table, reads back as 0 for both rows.
        assertEquals(List.of("爬山@1,0", "周末@0,0"), history());
        assertEquals(11, NormalDataBase.getInstance().getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void aVersionWithNoWayUpStartsEmpty() {
        oldDatabase(6);
        // Version 6 has no migration path, so the history comes back empty.
        assertEquals(List.of(), history());
    }
}
