/*
 * Room database for the SEARCH_RELATED_INFO table, at schema version 11, stored in the file
 * "marble-db". getInstance creates one shared instance lazily and registers the migrations for
 * versions 1→6, 6→7, 8→9 and 10→11. When Room finds no registered path from the stored version to
 * 11, fallbackToDestructiveMigration drops and recreates the tables, and the stored rows are lost.
 * allowMainThreadQueries lets callers query from the UI thread.
 */
package net.welnolix.hotlove.newUi.search.pub.model.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import net.welnolix.hotlove.base.HlApplication;
import net.welnolix.hotlove.newUi.search.migration.schema.TableSpec;
import net.welnolix.hotlove.newUi.search.migration.upgrade.MigrationMatcher;
import net.welnolix.hotlove.newUi.search.migration.upgrade.VersionMigration;

@Database(entities = {SearchRelatedInfo.class}, version = 11)
public abstract class NormalDataBase extends RoomDatabase {
    // Volatile so the double-checked locking in getInstance publishes a fully built database to
    // other threads.
    private static volatile NormalDataBase instance;

    public abstract SearchRelatedInfoDao getSearchRelatedInfoDao();

    public static NormalDataBase getInstance(){
        // First check skips the lock once the instance exists; the second check inside the lock
        // stops two racing threads from each building a database.
        if (null == instance){
            synchronized (NormalDataBase.class){
                if (null == instance){
                    // Reads the MIGRATION_* static fields, which class initialization sets before
                    // any call to this method can run.
                    instance =
                            Room.databaseBuilder(HlApplication.getAppContext(),
                                    NormalDataBase.class, "marble-db")
                                    .allowMainThreadQueries()
                                    .fallbackToDestructiveMigration()
                                    .addMigrations(
                                            MIGRATION_1_6,
                                            MIGRATION_6_7,
                                            MIGRATION_8_9,
                                            MIGRATION_10_11
                                    )
                                    .build();
                }
            }
        }
        return instance;
    }

    // Covers 1 to 6 in one step and runs no SQL, so the stored schema is kept as is and must still
    // pass Room's schema check on open.
    private static Migration MIGRATION_1_6 = new Migration(1, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };

    // The matcher selects a table only when its name equals "SEARCH_RELATED_INFO" exactly,
    // case-sensitive, and a null name gives false, so VersionMigration gets only that one table
    // for 6→7.
    private static VersionMigration MIGRATION_6_7 = new VersionMigration(NormalDataBase.class,
           6,7, new MigrationMatcher() {
               @Override
               public boolean matches(TableSpec tableSpec) {
                   if ("SEARCH_RELATED_INFO".equals(tableSpec.getTableName())){
                       return true;
                   }
                   return false;
               }
           });


    // Same single-table matcher, applied to the 8→9 step.
    private static VersionMigration MIGRATION_8_9 = new VersionMigration(NormalDataBase.class,
            8,9, new MigrationMatcher() {
                @Override
                public boolean matches(TableSpec tableSpec) {
                    if ("SEARCH_RELATED_INFO".equals(tableSpec.getTableName())){
                        return true;
                    }
                    return false;
                }
            });

    // Same single-table matcher, applied to the last step up to the current version, 11.
    private static VersionMigration MIGRATION_10_11 = new VersionMigration(NormalDataBase.class,
            10,11, new MigrationMatcher() {
                @Override
                public boolean matches(TableSpec tableSpec) {
                    if ("SEARCH_RELATED_INFO".equals(tableSpec.getTableName())){
                        return true;
                    }
                    return false;
                }
            });
}
