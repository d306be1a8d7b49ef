package com.brivemex.common.synchronizer;

import com.bririno.synchronizer.ERSynchronizer;
import com.bririno.synchronizer.storage.Record;

/**
 * Hands each waiting record to the app's delegate, which sends it.
 */
class JWSynchronizerListener implements ERSynchronizer.SynchronizeListener {

    @Override
    public void onSynchronize(Record record, ERSynchronizer.SynchronizeCallback callback) {
        JWSynchronizer synchronizer = JWSynchronizer.getInstance();
        if (synchronizer != null) synchronizer.getDelegate().attemptSync(record, callback);
    }
}
