/*
 * Stand-in for Realm (io.realm), whose native engine does not load on the JVM: the base of the
 * stored models. An object is managed once a Realm holds it (see ObjectStore); deleting it
 * removes it from its store and leaves it invalid.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    transient ObjectStore realm$store;
    transient boolean realm$deleted;

    /** A generated proxy takes its Realm and row from the context that made it. */
    protected RealmObject() {
        if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realm$store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ((RealmObject) object).realm$store.remove((RealmObject) object);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state != null && state.getRow$realm() != null) return state.getRow$realm().isValid();
        }
        return !(object instanceof RealmObject) || !((RealmObject) object).realm$deleted;
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store != null;
    }

    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }
}
