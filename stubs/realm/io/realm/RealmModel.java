/* Stand-in for Realm (io.realm), whose native engine does not load on the JVM: a model class. */
package io.realm;

public interface RealmModel {
}
