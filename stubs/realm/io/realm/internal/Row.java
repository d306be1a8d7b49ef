/* Stand-in for Realm (io.realm.internal): one row of a Table. */
package io.realm.internal;

/**
 * A concrete class over its table's in-memory maps; in Realm, Row is an interface over native
 * objects.
 */
public class Row {

    private final Table table;
    private final long key;

    Row(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    public Table getTable() {
        return table;
    }

    public long getObjectKey() {
        return key;
    }

    public boolean isValid() {
        synchronized (table) {
            return table.rows.containsKey(key);
        }
    }

    public boolean isNull(long columnKey) {
        return table.get(columnKey, key) == null;
    }

    public String getString(long columnKey) {
        return (String) table.get(columnKey, key);
    }

    public long getLong(long columnKey) {
        return ((Number) table.get(columnKey, key)).longValue();
    }

    public void setNull(long columnKey) {
        table.put(columnKey, key, null);
    }

    public void setString(long columnKey, String value) {
        table.put(columnKey, key, value);
    }

    public void setLong(long columnKey, long value) {
        table.put(columnKey, key, value);
    }
}
