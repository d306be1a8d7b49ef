package com.brivemex.common.synchronizer;

import android.content.Context;

import com.bririno.synchronizer.ERSynchronizer;
import com.bririno.synchronizer.storage.Record;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

/**
 * Wraps ERSynchronizer. setup must run before store, because store reads
 * ERSynchronizer.getInstance without a null check.
 */
public class JWSynchronizer {
  private static JWSynchronizer instance;
  private final Delegate delegate;

  private JWSynchronizer(Delegate delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unused") public static void setup(Context appContext, String appId,
      Delegate delegate) {
    // Each setup call replaces the previous instance and re-initialises ERSynchronizer with the
    // new context and app id.
    instance = new JWSynchronizer(delegate);
    initSynchronizer(appContext, appId, delegate);
  }

  private static void initSynchronizer(Context appContext, String appId, Delegate delegate) {
    ERSynchronizer.init(appContext, appId);
    ERSynchronizer erSynchronizer = ERSynchronizer.getInstance();
    // If init left no ERSynchronizer instance, the filter and listener are not attached and only a
    // debug log is written.
    if (erSynchronizer != null) {
      erSynchronizer.setFilter(new JWSynchronizerFilter());
      erSynchronizer.setSynchronizeListener(new JWSynchronizerListener());
    } else {
      Timber.d("initSynchronizer: erSynchronizer is null!");
    }
  }

  public void store(Serializable serializable, long secondsToLive) {
    // The second argument is passed straight through as the record's time to live, in seconds.
    ERSynchronizer.getInstance().store(serializable, secondsToLive);
  }

  /**
   * This method check if a record is the same class, than the clazz param
   */
  public static boolean isRecordInstanceOf(Record record, Class<?> clazz) {
    // A null record never matches.
    if (record == null) return false;
    // Compares fully qualified names exactly, so a record of a subclass does not match its parent
    // class.
    return record.getClassName().equals(clazz.getName());
  }

  /**
   * This method remove all records in the synchronizer of the class specified
   */
  public static void clear(Class<?> clazz) {
    ERSynchronizer erSynchronizer = ERSynchronizer.getInstance();
    if (erSynchronizer != null) {
      // Erases by fully qualified class name, the same key isRecordInstanceOf compares against.
      erSynchronizer.erase(clazz.getName());
    } else {
      Timber.w("erSynchronizer is null");
    }
  }

  /**
   * This method remove all records in the synchronizer
   */
  public static void clear() {
    ERSynchronizer erSynchronizer = ERSynchronizer.getInstance();
    if (erSynchronizer != null) {
      erSynchronizer.erase();
    } else {
      Timber.w("erSynchronizer is null");
    }
  }

  public static JWSynchronizer getInstance() {
    return instance;
  }

  public Delegate getDelegate() {
    return delegate;
  }

  public interface Delegate {

    /**
     * Filter the sync records.
     * <br>
     * A good solution to perform that could be to use an iterator
     * and call its remove method.
     */
    Integer filterRecords(List<Record> records);

    /**
     * Synchronize logic implementation
     */
    void attemptSync(Record record, ERSynchronizer.SynchronizeCallback callback);
  }
}
