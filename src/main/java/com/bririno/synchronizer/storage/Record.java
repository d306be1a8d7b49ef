package com.bririno.synchronizer.storage;

/**
 * One object waiting to be synchronized: its class, its JSON form and the attempts it has left.
 */
public class Record {

    private final int id;

    private final String className;

    private final String json;

    private long attemptsLeft;

    public Record(final int id, final String className, final String json, final long attemptsLeft) {
        this.id = id;
        this.className = className;
        this.json = json;
        this.attemptsLeft = attemptsLeft;
    }

    public int getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getJson() {
        return json;
    }

    public long getAttemptsLeft() {
        return attemptsLeft;
    }

    void setAttemptsLeft(final long attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }
}
