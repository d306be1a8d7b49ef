/*
 * Holds one required client media preference, whether transcoding is preferred, as a Gson-mapped
 * Boolean. The Builder collects the value, and build() creates the object, runs validate() and
 * throws ValidationException when preferTranscoding is null, so a built instance starts with the
 * flag set. setPreferTranscoding can later change it, null included, without any check.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientMediaPreferences implements Validateable
{
    @Override
    public ValidationError validate()
    {
        // Only a null flag is an error; false is a valid choice.
        ValidationError error = new ValidationError();
        if (getPreferTranscoding() == null) {
            error.addError("ClientMediaPreferences: missing required property preferTranscoding");
        }
        return error;
    }


    @Expose
    @SerializedName("preferTranscoding")
    private Boolean preferTranscoding;


    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a new builder and copy all fields from the provided object.
     */
    public static Builder builder(ClientMediaPreferences o)
    {
        return new Builder(o);
    }


    /**
     * Builder for {@link ClientMediaPreferences}.
     */
    public static class Builder
    {
        private Boolean preferTranscoding;


        public Builder()
        {
            super();

        }

        public Builder(ClientMediaPreferences o)
        {
            this.preferTranscoding = o.getPreferTranscoding();

        }

        /**
         * Validation runs after construction, so a failed build() leaves the builder unchanged and
         * ready for another attempt.
         */
        public ClientMediaPreferences build() throws ValidationException
        {
            ClientMediaPreferences that = new ClientMediaPreferences(this);
            ValidationError error = that.validate();
            if (error.hasErrors())
            {
                throw new ValidationException(
                        "ClientMediaPreferences did not validate", error);
            }
            return that;
        }

        public Builder preferTranscoding(Boolean v) {
            preferTranscoding = v;
            return this;
        }
        public Boolean getPreferTranscoding()
        {
            return this.preferTranscoding;
        }



    }  // Builder

    /**
     * Private, so code outside the class creates instances through the builder; an instance
     * deserialised by Gson has not been through validate().
     */
    private ClientMediaPreferences()
    {
        super();
    }

    private ClientMediaPreferences(Builder builder)
    {
        super();
        this.preferTranscoding = builder.preferTranscoding;

    }




    public Boolean getPreferTranscoding()
    {
        return this.preferTranscoding;
    }

    /**
     * nullIfBlank does not apply to a Boolean and is ignored.
     */
    public Boolean getPreferTranscoding(boolean nullIfBlank)
    {
        return this.preferTranscoding;
    }





    public void setPreferTranscoding(Boolean v) {
        this.preferTranscoding = v;
    }

}
