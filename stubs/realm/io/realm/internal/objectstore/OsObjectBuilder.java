/* Stand-in for Realm (io.realm.internal.objectstore): the values of a new row, then the row. */
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class OsObjectBuilder {

    private final Table table;
    private final Map<Long, Object> values = new LinkedHashMap<>();

    /**
     * The import flags are ignored; in Realm they change how values are written, such as skipping
     * values that have not changed.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        this.table = table;
    }

    public void addString(long columnKey, String value) {
        values.put(columnKey, value);
    }

    public void addInteger(long columnKey, Number value) {
        values.put(columnKey, value == null ? null : value.longValue());
    }

    public Row createNewObject() {
        Row row = table.createRow();
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            Object value = e.getValue();
            if (value == null) row.setNull(e.getKey());
            else if (value instanceof String) row.setString(e.getKey(), (String) value);
            else row.setLong(e.getKey(), ((Number) value).longValue());
        }
        return row;
    }
}
