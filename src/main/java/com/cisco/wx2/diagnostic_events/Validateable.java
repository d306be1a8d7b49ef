package com.cisco.wx2.diagnostic_events;

import org.joda.time.Instant;

/**
 * A diagnostic-event object that checks itself: validate() collects every problem found into one
 * ValidationError. No date-time property may lie before minInstant.
 */
public interface Validateable {

    Instant minInstant = new Instant(0L);

    ValidationError validate();
}
