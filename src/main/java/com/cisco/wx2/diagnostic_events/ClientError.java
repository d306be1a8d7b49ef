/*
 * Describes a client-side error as a subclass of the generic Error, adding a required error name
 * drawn from the Name enum and a required shownToUser flag. The Builder extends Error.Builder so
 * the inherited fields are copied and set there. build() constructs the object through the private
 * Builder constructor, which hands the builder to the parent first, then validates and throws
 * ValidationException on any error. Name maps each constant to its wire string, so JSON holds
 * values such as "ice.failed".
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class ClientError extends Error<ClientError>
{
    @Override
    public ValidationError validate()
    {
        // Starts from the parent's result, so base-class errors and the ones added here end up in
        // one list; a missing name and a missing shownToUser add two messages to whatever the
        // parent reported.
        ValidationError error = super.validate();
        if (getName() == null) {
            error.addError("ClientError: missing required property name");
        }
        if (getShownToUser() == null) {
            error.addError("ClientError: missing required property shownToUser");
        }
        return error;
    }


    @Expose
    @SerializedName("name")
    private Name name;

    @Expose
    @SerializedName("shownToUser")
    private Boolean shownToUser;


    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a new builder and copy all fields from the provided object.
     */
    public static Builder builder(ClientError o)
    {
        return new Builder(o);
    }


    /**
     * Builder for {@link ClientError}.
     */
    public static class Builder extends Error.Builder<Builder>
    {
        private Name name;

        private Boolean shownToUser;


        public Builder()
        {
            super();

        }

        public Builder(ClientError o)
        {
            // The parent constructor copies the inherited fields before the two ClientError fields
            // are read from o.
            super(o);

            this.name = o.getName();
            this.shownToUser = o.getShownToUser();

        }

        /**
         * Overrides the parent's build so the result is a ClientError, checked by this class's
         * validate(), which also runs the parent's checks.
         */
        @Override
        public ClientError build() throws ValidationException
        {
            ClientError that = new ClientError(this);
            ValidationError error = that.validate();
            if (error.hasErrors())
            {
                throw new ValidationException(
                        "ClientError did not validate", error);
            }
            return that;
        }

        public Builder name(Name v) {
            name = v;
            // Returns through getThis() rather than this, following the self-typed pattern of
            // Error.Builder<Builder>, so a chained call stays typed as ClientError.Builder.
            return getThis();
        }
        public Name getName()
        {
            return this.name;
        }



        public Builder shownToUser(Boolean v) {
            shownToUser = v;
            return getThis();
        }
        public Boolean getShownToUser()
        {
            return this.shownToUser;
        }


        /**
         * Gives Error.Builder<Builder> its concrete type; every setter in this class returns
         * through it.
         */
        @Override
        protected Builder getThis()
        {
            return this;
        }

    }  // Builder

    private ClientError()
    {
        super();
    }

    private ClientError(Builder builder)
    {
        // super(builder) must run first, so the parent's fields are set before the two local ones.
        super(builder);

        this.name = builder.name;
        this.shownToUser = builder.shownToUser;

    }



    public Name getName()
    {
        return this.name;
    }

    /**
     * The flag has no effect here; the name is returned as stored, null included.
     */
    public Name getName(boolean nullIfBlank)
    {
        return this.name;
    }



    public Boolean getShownToUser()
    {
        return this.shownToUser;
    }

    public Boolean getShownToUser(boolean nullIfBlank)
    {
        return this.shownToUser;
    }





    public void setName(Name v) {
        this.name = v;
    }


    public void setShownToUser(Boolean v) {
        this.shownToUser = v;
    }


    public enum Name {

        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("media-engine")
        MEDIA_ENGINE("media-engine"),
        @SerializedName("ice.failed")
        ICE_FAILED("ice.failed"),
        @SerializedName("locus.response")
        LOCUS_RESPONSE("locus.response"),
        @SerializedName("locus.leave")
        LOCUS_LEAVE("locus.leave"),
        @SerializedName("client.leave")
        CLIENT_LEAVE("client.leave"),
        @SerializedName("media-device")
        MEDIA_DEVICE("media-device"),
        @SerializedName("media-sca")
        MEDIA_SCA("media-sca"),
        @SerializedName("other")
        OTHER("other");
        private final String value;
        /**
         * Filled once by the static block below, after every constant exists. The enum constructor
         * cannot add to it, because an enum's static fields are initialised only after its
         * constants.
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
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Looks up by wire string only. fromValue("ice.failed") gives ICE_FAILED, "ICE_FAILED"
         * gives Name_UNKNOWN, while "" and null throw IllegalArgumentException. "Name_UNKNOWN" is
         * registered and returns Name_UNKNOWN.
         */
        public static Name fromValue(String value) {
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&(!value.isEmpty())) {
                    // unrecognised non-empty values map to the UNKNOWN constant
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

}
