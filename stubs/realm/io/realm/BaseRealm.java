/* Stand-in for Realm (io.realm): what a Realm and the generated proxies share. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    final ObjectStore store;
    public final OsSharedRealm sharedRealm;
    private final RealmSchema schema = new RealmSchema();

    BaseRealm(ObjectStore store) {
        this.store = store;
        this.sharedRealm = new OsSharedRealm(() -> store.version);
    }

    public String getPath() {
        return store.path;
    }

    /**
     * Always false in this stub, unlike Realm, where a frozen instance returns true.
     */
    public boolean isFrozen() {
        return false;
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /**
     * Never throws in this stub, unlike Realm, which throws IllegalStateException when the
     * instance is closed or used on another thread.
     */
    public void checkIfValid() {
    }

    /** Closes this instance; the file's contents stay in memory for the life of the process. */
    public void close() {
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public void beginTransaction() {
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void cancelTransaction() {
        store.cancel();
    }

    /** What a proxy under construction reads: its Realm, row and column keys. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
