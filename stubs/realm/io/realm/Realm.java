/*
 * Stand-in for Realm (io.realm), whose native engine does not load on the JVM: a Realm file kept
 * in memory (ObjectStore), with write transactions, queries by field and primary keys. Every
 * instance opened on one path shares that path's contents.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm extends BaseRealm {

    static volatile Context applicationContext;
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(ObjectStore store) {
        super(store);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(ObjectStore.open(configuration.getPath()));
    }

    /** Runs the transaction, and commits it; if it throws, nothing it wrote stays. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    /** Runs the transaction on a background thread, with its own instance of this Realm. */
    public Future<?> executeTransactionAsync(Transaction transaction) {
        return ASYNC.submit(() -> new Realm(store).executeTransaction(transaction));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void insertOrUpdate(RealmModel object) {
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) store.insertOrUpdate(object);
    }

    /** Copies the object in, and returns the managed copy. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        store.insertOrUpdate(object);
        for (Object stored : store.all(object.getClass())) {
            if (stored == object) return object;
        }
        List<E> all = (List<E>) store.all(object.getClass());
        return all.get(all.size() - 1);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.removeAll(clazz);
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return store.rowTable(clazz.getSimpleName());
    }

    /** A new row of the class's table, read through its generated proxy. */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Row row = getTable(clazz).createRow();
        try {
            Method newProxy = RealmSchema.proxyClass(clazz).getDeclaredMethod("newProxyInstance", BaseRealm.class, Row.class);
            newProxy.setAccessible(true);
            return (E) newProxy.invoke(null, this, row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
