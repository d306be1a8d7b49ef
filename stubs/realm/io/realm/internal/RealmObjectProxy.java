/* Stand-in for Realm (io.realm.internal): what every generated proxy implements. */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    ProxyState<?> realmGet$proxyState();

    void realm$injectObjectContext();

    /** A detached copy made at a depth of the copied graph. */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
