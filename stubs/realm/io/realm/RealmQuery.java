/*
 * Stand-in for Realm (io.realm): a query on one model class. Conditions are fields equal to a
 * value, and are combined with AND. A field may be a path through links ("device.scId"); through
 * a list, any element may match.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E> {

    private final ObjectStore store;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(ObjectStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        ObjectStore.checkPath(clazz, fieldName);
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    /**
     * The results are a fixed list taken at this call and do not change when the store changes
     * later, unlike Realm, whose RealmResults update live.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E item : store.all(clazz)) {
            if (matches(item)) found.add(item);
        }
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        for (E item : store.all(clazz)) {
            if (matches(item)) return item;
        }
        return null;
    }

    private boolean matches(Object item) {
        for (Object[] c : conditions) {
            if (!matches(item, ((String) c[0]).split("\\."), 0, c[1])) return false;
        }
        return true;
    }

    private static boolean matches(Object item, String[] path, int at, Object value) {
        if (item instanceof List) {
            for (Object element : (List<?>) item) {
                if (matches(element, path, at, value)) return true;
            }
            return false;
        }
        if (at == path.length) return same(item, value);
        if (item == null) return false;
        return matches(ObjectStore.read(item, path[at]), path, at + 1, value);
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }
}
