package net.welnolix.hotlove.newUi.search.pub.model.db;

import java.lang.reflect.Field;

/**
 * The app keeps one NormalDataBase for the process; a test starts with none (and the database of
 * its own files).
 */
public final class SearchDatabases {
    private SearchDatabases() {
    }

    public static void forget() throws Exception {
        Field instance = NormalDataBase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        NormalDataBase database = (NormalDataBase) instance.get(null);
        if (database != null) {
            database.close();
        }
        instance.set(null, null);
    }
}
