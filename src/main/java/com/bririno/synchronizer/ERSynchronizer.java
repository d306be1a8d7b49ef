package com.bririno.synchronizer;

import android.content.Context;

import com.bririno.synchronizer.storage.Record;
import com.bririno.synchronizer.storage.RecordStorage;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A persistent queue of objects to send to a server. Each stored object is handed to the
 * synchronize listener in turn, in the background; it leaves the queue once sent, or once its
 * attempts are used up by errors that are not network errors.
 */
public class ERSynchronizer {

    private static final long UNLIMITED_ATTEMPTS = Long.MAX_VALUE;

    private static ERSynchronizer instance;

    private final RecordStorage storage;

    private final Gson gson = new Gson();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Set<Integer> inFlight = Collections.newSetFromMap(new ConcurrentHashMap<Integer, Boolean>());

    private Filter filter;

    private SynchronizeListener synchronizeListener;

    private ERSynchronizer(final Context context, final String appId) {
        storage = new RecordStorage(context, appId);
    }

    public static void init(final Context context, final String appId) {
        instance = new ERSynchronizer(context.getApplicationContext(), appId);
    }

    public static ERSynchronizer getInstance() {
        return instance;
    }

    public void setFilter(final Filter filter) {
        this.filter = filter;
    }

    public void setSynchronizeListener(final SynchronizeListener synchronizeListener) {
        this.synchronizeListener = synchronizeListener;
        synchronize();
    }

    public void store(final Serializable serializable) {
        store(serializable, UNLIMITED_ATTEMPTS);
    }

    /**
     * @param attempts how many failed attempts (other than network errors) the object gets
     */
    public void store(final Serializable serializable, final long attempts) {
        storage.add(serializable.getClass().getName(), gson.toJson(serializable), attempts);
        synchronize();
    }

    /**
     * The JSON of the waiting objects of this class, by record id.
     */
    public Map<Integer, String> getAllRecords(final String className) {
        final Map<Integer, String> result = new HashMap<>();
        for (final Record record : storage.getAll()) {
            if (record.getClassName().equals(className)) result.put(record.getId(), record.getJson());
        }
        return result;
    }

    public void erase(final String className) {
        for (final Record record : storage.getAll()) {
            if (record.getClassName().equals(className)) storage.remove(record);
        }
    }

    public void erase() {
        for (final Record record : storage.getAll()) storage.remove(record);
    }

    private void synchronize() {
        executor.execute(() -> {
            final SynchronizeListener listener = synchronizeListener;
            if (listener == null) return;
            final List<Record> records = storage.getAll();
            // The filter may limit how many of the oldest records go now.
            final Integer limit = filter == null ? null : filter.filterRecords(records);
            final int count = limit == null ? records.size() : Math.min(limit, records.size());
            for (final Record record : records.subList(0, count)) {
                if (!inFlight.add(record.getId())) continue;
                listener.onSynchronize(record, new SynchronizeCallback() {
                    @Override
                    public void onSuccess() {
                        storage.remove(record);
                        inFlight.remove(record.getId());
                    }

                    @Override
                    public void onError(final boolean networkError) {
                        if (networkError) {
                            inFlight.remove(record.getId());
                            return;
                        }
                        if (record.getAttemptsLeft() <= 1) storage.remove(record);
                        else storage.update(record, record.getAttemptsLeft() - 1);
                        inFlight.remove(record.getId());
                    }
                });
            }
        });
    }

    public interface Filter {
        /**
         * @return how many of the records (oldest first) to synchronize now, or null for all
         */
        Integer filterRecords(List<Record> records);
    }

    public interface SynchronizeListener {
        void onSynchronize(Record record, SynchronizeCallback callback);
    }

    public interface SynchronizeCallback {
        void onSuccess();

        void onError(boolean networkError);
    }
}
