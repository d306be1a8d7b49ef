/* Stand-in for Realm (io.realm): the objects a query found, in the order they were stored. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final ObjectStore store;
    private final List<E> items;

    RealmResults(ObjectStore store, List<E> items) {
        this.store = store;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    /** Deletes every object found from the Realm; needs a write transaction. */
    public boolean deleteAllFromRealm() {
        for (E item : items) {
            store.remove((RealmObject) item);
        }
        boolean had = !items.isEmpty();
        items.clear();
        return had;
    }
}
