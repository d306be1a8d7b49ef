/*
 * Models a media quality event on top of EventType, adding a list of intervals, an event name,
 * optional source metadata and an optional trigger. Instances come from the nested Builder, whose
 * build() constructs the event, runs validate() and throws ValidationException when any error was
 * recorded. validate() starts from the superclass's errors. It then requires identifiers that
 * validate and carry a correlation id, an interval list and a name, and it checks every present
 * interval and the source metadata. The Name and Trigger enums tie each constant to the wire
 * string Gson writes and that fromValue looks up. Builder(initial) copies an event and rebuilds
 * its nested objects.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("all")
public class MediaQualityEvent extends EventType<MediaQualityEvent>
{
    /**
     * Required, but only null is rejected: an empty list passes validate(), and null elements
     * inside the list are skipped.
     */
    @SerializedName("intervals")            // required (*)
    @Expose
    private List<MQEInterval> intervals = null;

    @SerializedName("name")                 // required (*)
    @Expose
    private Name name = null;

    @SerializedName("sourceMetadata")
    @Expose
    private MQESourceMetadata sourceMetadata = null;

    @SerializedName("trigger")
    @Expose
    private Trigger trigger = null;



    @Override
    public ValidationError validate()
    {
        // Starts from the superclass result, so errors for base fields and for this class's own
        // fields end up in the same ValidationError.
        ValidationError ve = super.validate();


        if (getIdentifiers() == null) {
            ve.addError("MediaQualityEvent: missing required property identifiers");
        } else {
            ve.addValidationErrors(getIdentifiers().validate());
            // Identifiers must both validate and carry a correlation id; each failure adds its own
            // message, so both can be reported together.
            if (getIdentifiers().getCorrelationId(true) == null) {
                ve.addError("MediaQualityEvent: missing required property identifiers.CorrelationId");
            }
        }

        if (getIntervals() == null) {
            ve.addError("MediaQualityEvent: missing required property intervals");
        } else {
            // For a list [a, null, b], only a and b are validated and their errors merged; the
            // null entry adds nothing.
            for (MQEInterval e: getIntervals()) {
                if (e != null) {
                    ve.addValidationErrors(e.validate());
                }
            }
        }

        if (getName() == null) {
            ve.addError("MediaQualityEvent: missing required property name");
        }

        
        // sourceMetadata is optional: its absence is not an error, and it is validated only when
        // present.
        if (getSourceMetadata() != null) {
            ve.addValidationErrors(getSourceMetadata().validate());
        }


        getTrigger();


        return ve;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public static Builder builder(MediaQualityEvent initial)
    {
        return new Builder(initial);
    }

    private MediaQualityEvent()
    {
    }

    /**
     * super(builder) fills the inherited fields first; the intervals field then refers to the
     * builder's own list object, so changes made to that list later also show in this event.
     */
    private MediaQualityEvent(Builder builder)
    {
        super(builder);

        this.intervals = builder.intervals;

        this.name = builder.name;

        this.sourceMetadata = builder.sourceMetadata;

        this.trigger = builder.trigger;

    }
                

    public List<MQEInterval> getIntervals()
    {
        return intervals;
    }

    public List<MQEInterval> getIntervals(boolean doNotUseDefault)
    {
        return intervals;
    }

    public Name getName()
    {
        return name;
    }

    public Name getName(boolean doNotUseDefault)
    {
                
        return name;
    }

    public MQESourceMetadata getSourceMetadata()
    {
        return sourceMetadata;
    }

    public MQESourceMetadata getSourceMetadata(boolean doNotUseDefault)
    {
        return sourceMetadata;
    }

    public Trigger getTrigger()
    {
        return trigger;
    }

    public Trigger getTrigger(boolean doNotUseDefault)
    {
                
        return trigger;
    }

    public void setIntervals(List<MQEInterval> intervals)
    {
        this.intervals = intervals;
    }

    public void setName(Name name)
    {
        this.name = name;
    }

    public void setSourceMetadata(MQESourceMetadata sourceMetadata)
    {
        this.sourceMetadata = sourceMetadata;
    }

    public void setTrigger(Trigger trigger)
    {
        this.trigger = trigger;
    }


    public enum Name {
        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("server.mediaquality.event")
        SERVER_MEDIAQUALITY_EVENT("server.mediaquality.event"),
        @SerializedName("client.mediaquality.event")
        CLIENT_MEDIAQUALITY_EVENT("client.mediaquality.event");
        private final String value;
        /**
         * Keyed by wire value, not constant name: fromValue("client.mediaquality.event") gives
         * CLIENT_MEDIAQUALITY_EVENT, while fromValue("CLIENT_MEDIAQUALITY_EVENT") gives Name_UNKNOWN.
         */
        private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

        static {

            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Name(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the wire string rather than the constant name, so
            // SERVER_MEDIAQUALITY_EVENT.toString() gives "server.mediaquality.event".
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Any non-empty string not in CONSTANTS gives Name_UNKNOWN; null and "" end in
         * IllegalArgumentException.
         */
        public static Name fromValue(String value) {

            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }


    /**
     * Follows the same pattern as Name: for example, the wire string "media-quality" maps to
     * MEDIA_QUALITY, and Trigger_UNKNOWN is the fallback.
     */
    public enum Trigger {
        @SerializedName("Trigger_UNKNOWN")
        Trigger_UNKNOWN("Trigger_UNKNOWN"),
        @SerializedName("dummyTrigger1")
        DUMMYTRIGGER1("dummyTrigger1"),
        @SerializedName("dummyTrigger2")
        DUMMYTRIGGER2("dummyTrigger2"),
        @SerializedName("media-quality")
        MEDIA_QUALITY("media-quality");
        private final String value;
        /**
         * Filled in the static block below from values(), keyed by each constant's wire string, so
         * the key for MEDIA_QUALITY is "media-quality".
         */
        private final static Map<String, Trigger> CONSTANTS = new HashMap<String, Trigger>();

        static {

            for (Trigger c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Trigger(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Throws IllegalArgumentException for null or empty values; unmapped values give
         * Trigger_UNKNOWN.
         */
        public static Trigger fromValue(String value) {

            Trigger constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("Trigger_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }


    /**
     * Extends the generic base builder with itself as the type argument, so inherited setters
     * return this Builder and chains can mix base and MediaQualityEvent setters.
     */
    public static class Builder extends EventType.Builder<Builder>
    {
        private List<MQEInterval> intervals;
        private Name name;
        private MQESourceMetadata sourceMetadata;
        private Trigger trigger;

        public Builder()
        {
        }

        public Builder(MediaQualityEvent initial)
        {
            // The superclass builder copies the inherited EventType fields before this class
            // copies its own fields.
            super(initial);

            // Each interval is rebuilt into a new list, and one that fails to rebuild is kept as
            // the original instance, so the copy holds as many intervals as the original. A null list
            // stays null.
            if (initial.getIntervals() != null) {
                intervals = new ArrayList<MQEInterval>();
                for (MQEInterval e: initial.getIntervals()) {
                    try {
                        intervals.add(MQEInterval.builder(e).build());
                    } catch (Exception ignored) {
                        intervals.add(e);
                    }
                }
            }

            // Enums are immutable, so name and trigger are shared with the original event instead
            // of being rebuilt.
            name = initial.getName();

            try {
                // If rebuilding throws, sourceMetadata stays null; unlike a failed interval, the
                // original object is not kept, and because sourceMetadata is optional, build()
                // still succeeds without it.
                sourceMetadata = MQESourceMetadata.builder(initial.getSourceMetadata()).build();
            } catch (Exception ignored) {}

            trigger = initial.getTrigger();            

        }


        @Override
        public MediaQualityEvent build() throws ValidationException
        {
            // Validation runs on the finished object, so inherited checks from super.validate()
            // apply as well; the thrown exception carries every collected error.
            MediaQualityEvent value = new MediaQualityEvent(this);
            ValidationError ve = value.validate();
            if (ve.hasErrors()) {
                throw new ValidationException("MediaQualityEvent did not validate", ve);
            }
            return value;
        }

        /**
         * Stores the caller's list object itself, so changes the caller makes to it afterwards are
         * seen by the next build().
         */
        public Builder intervals(List<MQEInterval> intervals)
        {
            this.intervals = intervals;
            return getThis();
        }

        public Builder name(Name name)
        {
            this.name = name;
            return getThis();
        }

        public Builder sourceMetadata(MQESourceMetadata sourceMetadata)
        {
            this.sourceMetadata = sourceMetadata;
            return getThis();
        }

        public Builder trigger(Trigger trigger)
        {
            this.trigger = trigger;
            return getThis();
        }

        public List<MQEInterval> getIntervals()
        {
            return intervals;
        }
        
        public Name getName()
        {
            return name;
        }
        
        public MQESourceMetadata getSourceMetadata()
        {
            return sourceMetadata;
        }

        /**
         * Lets the inherited builder methods return this concrete Builder without a cast.
         */
        @Override
        protected Builder getThis() {
            return this;
        }
        
        public Trigger getTrigger()
        {
            return trigger;
        }
        
        
    }
}

/* vim: syntax=java
*/
