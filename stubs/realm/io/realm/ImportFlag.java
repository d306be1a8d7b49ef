/* Stand-in for Realm (io.realm): flags for copying objects in. */
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
