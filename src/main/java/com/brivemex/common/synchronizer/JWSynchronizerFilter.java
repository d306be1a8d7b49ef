package com.brivemex.common.synchronizer;

import com.bririno.synchronizer.ERSynchronizer;
import com.bririno.synchronizer.storage.Record;

import java.util.List;

/**
 * Lets the app's delegate choose how many waiting records go now.
 */
class JWSynchronizerFilter implements ERSynchronizer.Filter {

    @Override
    public Integer filterRecords(List<Record> records) {
        JWSynchronizer synchronizer = JWSynchronizer.getInstance();
        return synchronizer == null ? null : synchronizer.getDelegate().filterRecords(records);
    }
}
