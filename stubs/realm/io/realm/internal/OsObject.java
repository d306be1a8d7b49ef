/* Stand-in for Realm (io.realm.internal): makes the rows of the generated proxies. */
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /** The key of a new, empty row of the table. */
    public static long createRow(Table table) {
        return table.createRow().getObjectKey();
    }
}
