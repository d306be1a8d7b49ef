/*
 * Stores each record as Gson JSON under its id as the preference key, beside a counter key holding
 * the next id. Every method is synchronized on the instance, so id allocation never interleaves
 * with other calls on one storage object. Writes use apply(), which updates the in-memory
 * preferences at once and writes to disk later.
 */
package com.bririno.synchronizer.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The records waiting to be synchronized, kept in the app's preferences so they outlive the
 * process.
 */
public class RecordStorage {

    private static final String NEXT_ID = "nextId";

    private final SharedPreferences preferences;

    private final Gson gson = new Gson();

    public RecordStorage(final Context context, final String appId) {
        preferences = context.getSharedPreferences("synchronizer_" + appId, Context.MODE_PRIVATE);
    }

    public synchronized Record add(final String className, final String json, final long attempts) {
        // Ids start at 1 on an empty store; after two adds the counter holds 3.
        final int id = preferences.getInt(NEXT_ID, 1);
        final Record record = new Record(id, className, json, attempts);
        preferences.edit().putInt(NEXT_ID, id + 1).putString(String.valueOf(id), gson.toJson(record)).apply();
        return record;
    }

    public synchronized void update(final Record record, final long attemptsLeft) {
        record.setAttemptsLeft(attemptsLeft);
        preferences.edit().putString(String.valueOf(record.getId()), gson.toJson(record)).apply();
    }

    public synchronized void remove(final Record record) {
        // The counter never goes back, so a removed id is not reused.
        preferences.edit().remove(String.valueOf(record.getId())).apply();
    }

    /**
     * Every record, oldest first.
     */
    public synchronized List<Record> getAll() {
        // TreeMap orders by numeric id, so "10" comes after "9".
        final TreeMap<Integer, Record> records = new TreeMap<>();
        for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (!NEXT_ID.equals(entry.getKey()) && entry.getValue() instanceof String) {
                final Record record = gson.fromJson((String) entry.getValue(), Record.class);
                records.put(record.getId(), record);
            }
        }
        return new ArrayList<>(records.values());
    }
}
