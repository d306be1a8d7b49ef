/* Stand-in for Realm (io.realm.internal): the version of a Realm's contents, one per commit. */
package io.realm.internal;

import java.util.function.LongSupplier;

public final class OsSharedRealm {

    private final LongSupplier version;

    public OsSharedRealm(LongSupplier version) {
        this.version = version;
    }

    /**
     * A version number only, read from the supplier at each call; Realm's VersionID also carries
     * an index and is Comparable.
     */
    public VersionID getVersionID() {
        return new VersionID(version.getAsLong());
    }

    public static final class VersionID {
        private final long version;

        VersionID(long version) {
            this.version = version;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(version);
        }
    }
}
