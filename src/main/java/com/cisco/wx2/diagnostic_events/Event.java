package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.joda.time.Instant;

/**
 * A diagnostic event 
 * 
 * Top level event envelope.
 */
public class Event implements Validateable {

    /**
     * A single instance of a diagnostic event
     */
    @Expose
    @SerializedName("event")
    private EventType event;
    /**
     * A unique identifier for this event
     */
    @Expose
    @SerializedName("eventId")
    private UUID eventId;
    /**
     * The time the event was ingested
     */
    @Expose
    @SerializedName("ingestTime")
    private Instant ingestTime;
    /**
     * Whether this is a test event
     */
    @Expose
    @SerializedName("isTest")
    private Boolean isTest;
    /**
     * Properties describing the origin of a diagnostic event
     */
    @Expose
    @SerializedName("origin")
    private Origin origin;
    /**
     * The time of this event
     */
    @Expose
    @SerializedName("originTime")
    private OriginTime originTime;
    /**
     * The country code of the sender
     */
    @Expose
    @SerializedName("senderCountryCode")
    private String senderCountryCode;
    /**
     * The IP of the sender
     */
    @Expose
    @SerializedName("senderIP")
    private String senderIP;
    /**
     * The schema version
     */
    @Expose
    @SerializedName("version")
    private Integer version;

    /**
     * Every check runs before returning. The required nested objects are validated too, and their
     * errors are merged into this one.
     */
    @Override
    public ValidationError validate() {
        ValidationError e = new ValidationError();
        // event, origin and originTime are required. eventId, isTest, the sender fields and
        // version are optional and unchecked.
        if (getEvent() == null) {
            e.addError("Event: missing required property event");
        } else {
            e.addValidationErrors(getEvent().validate());
        }
        getEventId();
        // ingestTime is optional, but when present it must not be earlier than
        // Validateable.minInstant.
        if ((getIngestTime() != null)&&(getIngestTime().isBefore(Validateable.minInstant))) {
            e.addError("Event: invalid Instant value (too old) for datetime property ingestTime");
        }
        getIsTest();
        if (getOrigin() == null) {
            e.addError("Event: missing required property origin");
        } else {
            e.addValidationErrors(getOrigin().validate());
        }
        if (getOriginTime() == null) {
            e.addError("Event: missing required property originTime");
        } else {
            e.addValidationErrors(getOriginTime().validate());
        }
        getSenderCountryCode();
        getSenderIP();
        getVersion();
        return e;
    }

    public static Event.Builder builder() {
        return new Event.Builder();
    }

    public static Event.Builder builder(Event instance) {
        return new Event.Builder(instance);
    }

    /**
     * Default constructor
     */
    private Event() {
    }

    /**
     * Builder constructor
     * 
     * @param builder
     */
    private Event(Event.Builder builder) {
        this.event = builder.event;
        this.eventId = builder.eventId;
        this.ingestTime = builder.ingestTime;
        this.isTest = builder.isTest;
        this.origin = builder.origin;
        this.originTime = builder.originTime;
        this.senderCountryCode = builder.senderCountryCode;
        this.senderIP = builder.senderIP;
        this.version = builder.version;
    }

    /**
     * The country code of the sender
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getSenderCountryCode(boolean nullIfBlank) {
        // Whitespace-only counts as blank here, so " " returns null, although the setter keeps
        // such a value.
        if (nullIfBlank && (this.senderCountryCode == null || this.senderCountryCode.trim().length() == 0))
            return null;
        return senderCountryCode;
    }

    /**
     * The country code of the sender
     * 
     * @param senderCountryCode
     */
    public void setSenderCountryCode(String senderCountryCode) {
        // An empty string is stored as null, so an unset and an empty country code read the same.
        if (senderCountryCode != null && !senderCountryCode.isEmpty())
            this.senderCountryCode = senderCountryCode;
        else
            this.senderCountryCode = null;
    }

    /**
     * The IP of the sender
     * Returns null when nullIfBlank is set and the value is null or blank
     * 
     * 
     * @return String
     */
    public String getSenderIP(boolean nullIfBlank) {
        // A whitespace-only IP such as " " returns null only when nullIfBlank is set.
        if (nullIfBlank && (this.senderIP == null || this.senderIP.trim().length() == 0))
            return null;
        return senderIP;
    }

    /**
     * The IP of the sender
     * 
     * @param senderIP
     */
    public void setSenderIP(String senderIP) {
        // An empty string is stored as null, matching an unset IP.
        if (senderIP != null && !senderIP.isEmpty())
            this.senderIP = senderIP;
        else
            this.senderIP = null;
    }

    /**
     * A single instance of a diagnostic event
     * 
     * 
     * @return EventType
     */
    public EventType getEvent() {
        return event;
    }

    /**
     * A single instance of a diagnostic event
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return EventType
     */
    public EventType getEvent(boolean always) {
        // The flag is ignored. This returns the same value as getEvent().
        return event;
    }

    /**
     * A unique identifier for this event
     * 
     * 
     * @return UUID
     */
    public UUID getEventId() {
        return eventId;
    }

    /**
     * A unique identifier for this event
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return UUID
     */
    public UUID getEventId(boolean always) {
        return eventId;
    }

    /**
     * The time the event was ingested
     * 
     * 
     * @return Instant
     */
    public Instant getIngestTime() {
        return ingestTime;
    }

    /**
     * The time the event was ingested
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Instant
     */
    public Instant getIngestTime(boolean always) {
        return ingestTime;
    }

    /**
     * Whether this is a test event
     * 
     * 
     * @return Boolean
     */
    public Boolean getIsTest() {
        return isTest;
    }

    /**
     * Whether this is a test event
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Boolean
     */
    public Boolean getIsTest(boolean always) {
        return isTest;
    }

    /**
     * Properties describing the origin of a diagnostic event
     * 
     * 
     * @return Origin
     */
    public Origin getOrigin() {
        return origin;
    }

    /**
     * Properties describing the origin of a diagnostic event
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Origin
     */
    public Origin getOrigin(boolean always) {
        return origin;
    }

    /**
     * The time of this event
     * 
     * 
     * @return OriginTime
     */
    public OriginTime getOriginTime() {
        return originTime;
    }

    /**
     * The time of this event
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return OriginTime
     */
    public OriginTime getOriginTime(boolean always) {
        return originTime;
    }

    /**
     * The country code of the sender
     * 
     * 
     * @return String
     */
    public String getSenderCountryCode() {
        return senderCountryCode;
    }

    /**
     * The IP of the sender
     * 
     * 
     * @return String
     */
    public String getSenderIP() {
        return senderIP;
    }

    /**
     * The schema version
     * 
     * 
     * @return Integer
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * The schema version
     * Always returns the actual content
     * 
     * @param always
     * 
     * @return Integer
     */
    public Integer getVersion(boolean always) {
        return version;
    }

    /**
     * A single instance of a diagnostic event
     * 
     * @param event
     */
    public void setEvent(EventType event) {
        // Stores the object as given. Nothing is validated until validate() is called.
        this.event = event;
    }

    /**
     * A unique identifier for this event
     * 
     * @param eventId
     */
    public void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    /**
     * The time the event was ingested
     * 
     * @param ingestTime
     */
    public void setIngestTime(Instant ingestTime) {
        this.ingestTime = ingestTime;
    }

    /**
     * Whether this is a test event
     * 
     * @param isTest
     */
    public void setIsTest(Boolean isTest) {
        this.isTest = isTest;
    }

    /**
     * Properties describing the origin of a diagnostic event
     * 
     * @param origin
     */
    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    /**
     * The time of this event
     * 
     * @param originTime
     */
    public void setOriginTime(OriginTime originTime) {
        this.originTime = originTime;
    }

    /**
     * The schema version
     * 
     * @param version
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Builder for Event
     */
    public static class Builder {
        /**
         * A single instance of a diagnostic event
         */
        private EventType event;
        /**
         * A unique identifier for this event
         */
        private UUID eventId;
        /**
         * The time the event was ingested
         */
        private Instant ingestTime;
        /**
         * Whether this is a test event
         */
        private Boolean isTest;
        /**
         * Properties describing the origin of a diagnostic event
         */
        private Origin origin;
        /**
         * The time of this event
         */
        private OriginTime originTime;
        /**
         * The country code of the sender
         */
        private String senderCountryCode;
        /**
         * The IP of the sender
         */
        private String senderIP;
        /**
         * The schema version
         */
        private Integer version;

        public Builder() {
        }

        public Builder(Event instance) {
            // Nested objects are copied through their builders; failures leave the field unset
            try {
                // Only these three EventType classes are copied. A null event or any other kind
                // leaves event null, which build() then reports as missing.
                if (instance.getEvent() instanceof com.cisco.wx2.diagnostic_events.ClientEvent) {
                    // The nested build() validates the copy, so an invalid source event ends up as
                    // a null field here rather than an exception.
                    this.event = ClientEvent.builder(((ClientEvent) instance.getEvent())).build();
                } else {
                    if (instance.getEvent() instanceof com.cisco.wx2.diagnostic_events.ServiceEvent) {
                        this.event = ServiceEvent.builder(((ServiceEvent) instance.getEvent())).build();
                    } else {
                        if (instance.getEvent() instanceof com.cisco.wx2.diagnostic_events.MediaQualityEvent) {
                            this.event = MediaQualityEvent.builder(((MediaQualityEvent) instance.getEvent())).build();
                        }
                    }
                }
            } catch (Exception _x) {
            }
            // UUID and Instant are immutable, so sharing them leaves the copy unaffected by later
            // changes to the source.
            this.eventId = instance.getEventId();
            this.ingestTime = instance.getIngestTime();
            this.isTest = instance.getIsTest();
            // Any exception while copying origin, including one from its own validation, leaves
            // origin null. The failure then surfaces from build() as a missing property, not at
            // copy time.
            try {
                this.origin = Origin.builder(instance.getOrigin()).build();
            } catch (Exception _x) {
            }
            // Any exception while copying originTime leaves it null, with the same deferred effect
            // as origin.
            try {
                this.originTime = OriginTime.builder(instance.getOriginTime()).build();
            } catch (Exception _x) {
            }
            this.senderCountryCode = instance.getSenderCountryCode();
            this.senderIP = instance.getSenderIP();
            this.version = instance.getVersion();
        }

        /**
         * The object is built first and then validated. The exception carries the ValidationError
         * gathered by validate().
         */
        public Event build() throws ValidationException {
            Event message = new Event(this);
            ValidationError e = message.validate();
            if (e.hasErrors()) {
                throw new ValidationException("Event did not validate", e);
            }
            return message;
        }

        /**
         * Stores the object as given. Unlike the copy constructor, no copy is made, and nothing is
         * validated until build().
         */
        public Event.Builder event(EventType event) {
            this.event = event;
            return this;
        }

        public Event.Builder eventId(UUID eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * A single instance of a diagnostic event
         * 
         * 
         * @return EventType
         */
        public EventType getEvent() {
            return event;
        }

        /**
         * A unique identifier for this event
         * 
         * 
         * @return UUID
         */
        public UUID getEventId() {
            return eventId;
        }

        /**
         * The time the event was ingested
         * 
         * 
         * @return Instant
         */
        public Instant getIngestTime() {
            return ingestTime;
        }

        /**
         * Whether this is a test event
         * 
         * 
         * @return Boolean
         */
        public Boolean getIsTest() {
            return isTest;
        }

        /**
         * Properties describing the origin of a diagnostic event
         * 
         * 
         * @return Origin
         */
        public Origin getOrigin() {
            return origin;
        }

        /**
         * The time of this event
         * 
         * 
         * @return OriginTime
         */
        public OriginTime getOriginTime() {
            return originTime;
        }

        /**
         * The country code of the sender
         * 
         * 
         * @return String
         */
        public String getSenderCountryCode() {
            return senderCountryCode;
        }

        /**
         * The IP of the sender
         * 
         * 
         * @return String
         */
        public String getSenderIP() {
            return senderIP;
        }

        /**
         * The schema version
         * 
         * 
         * @return Integer
         */
        public Integer getVersion() {
            return version;
        }

        public Event.Builder ingestTime(Instant ingestTime) {
            this.ingestTime = ingestTime;
            return this;
        }

        public Event.Builder isTest(Boolean isTest) {
            this.isTest = isTest;
            return this;
        }

        /**
         * Stores the origin as given. It is validated only when build() runs.
         */
        public Event.Builder origin(Origin origin) {
            this.origin = origin;
            return this;
        }

        public Event.Builder originTime(OriginTime originTime) {
            this.originTime = originTime;
            return this;
        }

        public Event.Builder senderCountryCode(String senderCountryCode) {
            this.senderCountryCode = senderCountryCode;
            return this;
        }

        public Event.Builder senderIP(String senderIP) {
            this.senderIP = senderIP;
            return this;
        }

        public Event.Builder version(Integer version) {
            this.version = version;
            return this;
        }
    }
}
