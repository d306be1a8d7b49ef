/* Stand-in for Realm (io.realm): a list field of a model; a managed one holds managed objects. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    public RealmList(Collection<? extends E> items) {
        super(items);
    }

    /** Deletes every object of the list from its Realm, and empties the list. */
    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).realm$store != null) {
                ((RealmObject) item).deleteFromRealm();
            }
        }
        boolean had = !isEmpty();
        clear();
        return had;
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isValid() {
        return true;
    }
}
