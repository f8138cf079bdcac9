package net.welnolix.hotlove.newUi.search.migration.schema;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A table as a database's current version creates it: its name, its CREATE statement and its
 * columns (name to the value a row gets where it has none and the column is NOT NULL, else null).
 */
public class TableSpec {
    private final String tableName;
    private final String createSql;
    private final Map<String, String> columns = new LinkedHashMap<>();

    public TableSpec(String tableName, String createSql) {
        this.tableName = tableName;
        this.createSql = createSql;
    }

    public String getTableName() {
        return tableName;
    }

    public String getCreateSql() {
        return createSql;
    }

    public Map<String, String> getColumns() {
        return columns;
    }
}
