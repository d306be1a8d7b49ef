/*
 * Accumulates messages in insertion order: addValidationErrors appends another collector's
 * messages after these, hasErrors turns true with the first message, and toString joins them with
 * newlines.
 */
package com.cisco.wx2.diagnostic_events;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages that validate() collects, in the order they were found.
 */
public class ValidationError {

    private final List<String> errors = new ArrayList<>();

    public void addError(String error) {
        errors.add(error);
    }

    public void addValidationErrors(ValidationError other) {
        errors.addAll(other.errors);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return String.join("\n", errors);
    }
}
