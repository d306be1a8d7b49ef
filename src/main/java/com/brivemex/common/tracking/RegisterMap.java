package com.brivemex.common.tracking;

import com.brivemex.common.tracking.model.Register;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stored registers of one type, by timestamp.
 */
public class RegisterMap implements Serializable {

    private final TreeMap<Long, Register> registers = new TreeMap<>();

    public void put(Register register) {
        registers.put(register.getTimestamp(), register);
    }

    public Register get(long timestamp) {
        return registers.get(timestamp);
    }

    public void remove(long timestamp) {
        registers.remove(timestamp);
    }

    /**
     * A copy of the timestamps, which callers may change freely.
     */
    public Set<Long> getKeys() {
        return new java.util.TreeSet<>(registers.keySet());
    }

    /**
     * The register with the latest timestamp, or null when there is none.
     */
    public Register getMostRecentRegister() {
        return registers.isEmpty() ? null : registers.lastEntry().getValue();
    }
}
