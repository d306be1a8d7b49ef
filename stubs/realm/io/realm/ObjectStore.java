/*
 * Stand-in for Realm (io.realm): the contents of one Realm file, held in memory for the life of
 * the process. Objects copied in become managed: a primary key that is already stored updates
 * that object in place, so every reference to it sees the new values. Writes need a write
 * transaction; cancelling one restores what the tables and their objects held when it began.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class ObjectStore {

    private static final Map<String, ObjectStore> FILES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final String path;
    final ReentrantLock writeLock = new ReentrantLock();
    long version;
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final Map<String, Table> rowTables = new HashMap<>();
    private Map<Class<?>, List<RealmObject>> tablesAtBegin;
    private Map<RealmObject, Object[]> valuesAtBegin;

    private ObjectStore(String path) {
        this.path = path;
    }

    static synchronized ObjectStore open(String path) {
        ObjectStore store = FILES.get(path);
        if (store == null) {
            store = new ObjectStore(path);
            FILES.put(path, store);
        }
        return store;
    }

    synchronized Table rowTable(String className) {
        Table table = rowTables.get(className);
        if (table == null) {
            table = new Table("class_" + className);
            rowTables.put(className, table);
        }
        return table;
    }

    // ---- transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        writeLock.lock();
        synchronized (this) {
            tablesAtBegin = new LinkedHashMap<>();
            valuesAtBegin = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
                tablesAtBegin.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (RealmObject o : e.getValue()) valuesAtBegin.put(o, values(o));
            }
        }
    }

    void commit() {
        synchronized (this) {
            version++;
            tablesAtBegin = null;
            valuesAtBegin = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                // Objects added during the transaction end up unmanaged but still report valid,
                // unlike Realm, where such objects become invalid after a cancel.
                for (RealmObject o : table) o.realm$store = null;
            }
            tables.clear();
            tables.putAll(tablesAtBegin);
            for (Map.Entry<RealmObject, Object[]> e : valuesAtBegin.entrySet()) {
                e.getKey().realm$store = this;
                e.getKey().realm$deleted = false;
                restore(e.getKey(), e.getValue());
            }
            tablesAtBegin = null;
            valuesAtBegin = null;
        }
        writeLock.unlock();
    }

    private void checkWrite() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reading

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            if (clazz.isAssignableFrom(e.getKey())) found.addAll((List<E>) e.getValue());
        }
        return found;
    }

    // ---- writing

    synchronized void insertOrUpdate(Object object) {
        checkWrite();
        manage(object, new IdentityHashMap<>());
    }

    synchronized void remove(RealmObject object) {
        checkWrite();
        List<RealmObject> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        object.realm$store = null;
        object.realm$deleted = true;
    }

    synchronized void removeAll(Class<?> clazz) {
        checkWrite();
        for (Object o : new ArrayList<>(all(clazz))) remove((RealmObject) o);
    }

    /** The managed object for o: o itself, the stored one with o's primary key, or a new copy. */
    private RealmObject manage(Object o, IdentityHashMap<Object, RealmObject> done) {
        if (!(o instanceof RealmObject)) {
            throw new IllegalArgumentException("Not a Realm model: " + o);
        }
        RealmObject source = (RealmObject) o;
        if (done.containsKey(source)) return done.get(source);
        if (source.realm$store == this) {
            done.put(source, source);
            for (Field f : fields(source.getClass())) set(f, source, managedValue(get(f, source), done, true));
            return source;
        }
        Class<?> clazz = source.getClass();
        List<RealmObject> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        RealmObject target = null;
        Field key = primaryKey(clazz);
        if (key != null) {
            Object value = get(key, source);
            for (RealmObject stored : table) {
                // A null primary key matches no stored object, so each such copy is added as a new
                // object, unlike Realm, where null is one key value like any other.
                if (value != null && value.equals(get(key, stored))) {
                    target = stored;
                    break;
                }
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            table.add(target);
            target.realm$store = this;
        }
        done.put(source, target);
        for (Field f : fields(clazz)) set(f, target, managedValue(get(f, source), done, false));
        return target;
    }

    private Object managedValue(Object value, IdentityHashMap<Object, RealmObject> done, boolean inPlace) {
        if (value instanceof RealmObject) return manage(value, done);
        if (value instanceof RealmList) {
            RealmList<Object> list = inPlace ? (RealmList<Object>) value : new RealmList<>();
            int i = 0;
            for (Object item : new ArrayList<Object>((RealmList<?>) value)) {
                Object managed = item instanceof RealmObject ? manage(item, done) : item;
                if (inPlace) list.set(i++, managed); else list.add(managed);
            }
            return list;
        }
        return value;
    }

    // ---- reflection

    static void checkPath(Class<?> clazz, String path) {
        Class<?> at = clazz;
        for (String name : path.split("\\.")) {
            Field f = field(at, name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + at.getSimpleName() + "'.");
            }
            at = f.getType();
            // A path that goes on past a list field looks up its next name in Object, finds
            // nothing and throws, unlike Realm, whose queries follow list links into the listed
            // objects' fields.
            if (List.class.isAssignableFrom(at)) at = Object.class;
        }
    }

    static Object read(Object item, String name) {
        Field f = field(item.getClass(), name);
        if (f == null) throw new IllegalArgumentException("No field '" + name + "' in " + item.getClass().getSimpleName());
        return get(f, item);
    }

    private static Field field(Class<?> clazz, String name) {
        if (clazz == Object.class) return null;
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) return f;
        }
        return null;
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Object[] values(RealmObject o) {
        List<Field> fields = fields(o.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            Object v = get(fields.get(i), o);
            values[i] = v instanceof RealmList ? new ArrayList<Object>((RealmList<?>) v) : v;
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void restore(RealmObject o, Object[] values) {
        List<Field> fields = fields(o.getClass());
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (v instanceof ArrayList && RealmList.class.isAssignableFrom(fields.get(i).getType())) v = new RealmList<>((List<Object>) v);
            set(fields.get(i), o, v);
        }
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object value) {
        try {
            f.set(o, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
