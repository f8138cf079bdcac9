package net.welnolix.hotlove.newUi.search.migration.upgrade;

import net.welnolix.hotlove.newUi.search.migration.schema.TableSpec;

/**
 * Picks the tables a VersionMigration brings up to the current version.
 */
public interface MigrationMatcher {
    boolean matches(TableSpec tableSpec);
}
