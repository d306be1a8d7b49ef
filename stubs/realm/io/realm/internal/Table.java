/*
 * Stand-in for Realm (io.realm.internal): a table of rows for the generated proxies, kept in
 * memory. Each row maps column keys to values; a table's native pointer is its key in a registry.
 */
package io.realm.internal;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Table {

    private static final Map<Long, Table> BY_POINTER = new HashMap<>();
    private static long nextPointer = 1;

    private final String name;
    private final long pointer;
    final Map<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    private long nextKey;

    public Table(String name) {
        this.name = name;
        synchronized (BY_POINTER) {
            pointer = nextPointer++;
            BY_POINTER.put(pointer, this);
        }
    }

    public String getName() {
        return name;
    }

    /**
     * A counter from 1 that keys this table in BY_POINTER, not a native address as in Realm; the
     * nativeSet methods find the table by it.
     */
    public long getNativePtr() {
        return pointer;
    }

    public synchronized Row createRow() {
        long key = nextKey++;
        rows.put(key, new HashMap<>());
        return new Row(this, key);
    }

    synchronized Object get(long columnKey, long objectKey) {
        Map<Long, Object> row = rows.get(objectKey);
        if (row == null) throw new IllegalStateException("Object is no longer valid");
        return row.get(columnKey);
    }

    synchronized void put(long columnKey, long objectKey, Object value) {
        Map<Long, Object> row = rows.get(objectKey);
        if (row == null) throw new IllegalStateException("Object is no longer valid");
        row.put(columnKey, value);
    }

    /**
     * isDefault is ignored here, while Realm uses it to mark a value as a default when merging
     * synced changes.
     */
    public void setNull(long columnKey, long objectKey, boolean isDefault) {
        put(columnKey, objectKey, null);
    }

    public void setString(long columnKey, long objectKey, String value, boolean isDefault) {
        put(columnKey, objectKey, value);
    }

    public void setLong(long columnKey, long objectKey, long value, boolean isDefault) {
        put(columnKey, objectKey, value);
    }

    private static Table at(long pointer) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(pointer);
        }
    }

    public static void nativeSetString(long tablePtr, long columnKey, long objectKey, String value, boolean isDefault) {
        at(tablePtr).put(columnKey, objectKey, value);
    }

    public static void nativeSetLong(long tablePtr, long columnKey, long objectKey, long value, boolean isDefault) {
        at(tablePtr).put(columnKey, objectKey, value);
    }

    public static void nativeSetNull(long tablePtr, long columnKey, long objectKey, boolean isDefault) {
        at(tablePtr).put(columnKey, objectKey, null);
    }
}
