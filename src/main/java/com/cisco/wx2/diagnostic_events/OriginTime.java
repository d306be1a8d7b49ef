/*
 * Holds the two client-side timestamps of a diagnostic event, when the triggering action happened
 * and when the event was sent, as Joda-Time Instants for Gson serialization. Builder.build()
 * constructs the object and then runs validate(), throwing ValidationException on any error.
 * validate() requires both instants and rejects either one if it falls before
 * Validateable.minInstant. The setters and the private no-arg constructor skip that check.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.Instant;

/**
 * Client-supplied time values of a diagnostic event.
 */
public class OriginTime implements Validateable
{

    @Expose
    @SerializedName("sent")
    private Instant sent;
    @Expose
    @SerializedName("triggered")
    private Instant triggered;


    /**
     * Chainable staging for the two instants; nothing is checked until build().
     */
    public static class Builder
    {
        private Instant sent;
        private Instant triggered;

        public Builder() {
            super();
        }

        public Builder(OriginTime originTime) {
            super();
            sent = originTime.getSent();
            triggered = originTime.getTriggered();
        }

        /**
         * If both instants are missing, the thrown exception carries two messages, one for sent
         * and one for triggered.
         */
        public OriginTime build() throws ValidationException {
            OriginTime originTime = new OriginTime(this);
            ValidationError validationError = originTime.validate();
            if (validationError.hasErrors()) {
                throw new ValidationException("OriginTime did not validate", validationError);
            }
            return originTime;
        }

        public Instant getSent() {
            return this.sent;
        }

        public Instant getTriggered() {
            return this.triggered;
        }

        public Builder sent(Instant sent) {
            this.sent = sent;
            return this;
        }

        public Builder triggered(Instant triggered) {
            this.triggered = triggered;
            return this;
        }

    }


    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(OriginTime originTime) {
        return new Builder(originTime);
    }

    /**
     * The two properties are checked on their own. Neither ordering between sent and triggered nor
     * any upper bound is enforced.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();
        if (this.getSent() == null) {
            validationError.addError("OriginTime: missing required property sent");
        }
        else if (this.getSent().isBefore(Validateable.minInstant)) {
            validationError.addError("OriginTime: invalid Instant value (too old) for datetime property sent");
        }
        if (this.getTriggered() == null) {
            validationError.addError("OriginTime: missing required property triggered");
        }
        else if (this.getTriggered().isBefore(Validateable.minInstant)) {
            validationError.addError("OriginTime: invalid Instant value (too old) for datetime property triggered");
        }
        return validationError;
    }

    /**
     * Leaves both instants null; only reflection can use it, and validate() is not run on such an
     * instance.
     */
    private OriginTime() {
        super();
    }

    private OriginTime(Builder builder) {
        super();
        sent = builder.sent;
        triggered = builder.triggered;
    }

    /**
     * Timestamp indicating when the client sent the event
     *
     */
    public Instant getSent() {
        return this.sent;
    }

    /**
     * Timestamp indicating when the client sent the event
     *
     * @param nullIfBlank ignored for this property
     */
    public Instant getSent(boolean nullIfBlank) {
        return this.sent;
    }

    /**
     * Timestamp indicating when the action that generated the event occurred
     *
     */
    public Instant getTriggered() {
        return this.triggered;
    }

    /**
     * Timestamp indicating when the action that generated the event occurred
     *
     * @param nullIfBlank ignored for this property
     */
    public Instant getTriggered(boolean nullIfBlank) {
        return this.triggered;
    }

    /**
     * These setters accept null or very old values; call validate() afterwards to check them.
     */
    public void setSent(Instant sent) {
        this.sent = sent;
    }

    public void setTriggered(Instant triggered) {
        this.triggered = triggered;
    }

}
