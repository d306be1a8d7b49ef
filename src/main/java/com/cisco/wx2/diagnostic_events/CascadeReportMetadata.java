/*
 * Holds the metadata of a cascade report: a hybrid-media flag, local and remote IP strings, and
 * the server's name, org group, region, role, type and version, each stored under its
 * @SerializedName key for Gson. Instances come from builder() or builder(existing). The Builder
 * collects values, and build() copies them into a new object through the private Builder
 * constructor, runs validate() and throws ValidationException if any error was recorded. Once
 * built, the public setters change fields with no validation, and the String setters turn null or
 * empty input into null. The nullIfBlank getters let callers treat whitespace-only strings as
 * absent.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CascadeReportMetadata implements Validateable
{
    /**
     * Checks every rule and appends one message per failure instead of stopping at the first, so
     * one call reports all problems. Builder.build() calls it, and it can be called again after
     * setters change fields. Example: serverName null and serverRegion "" give two messages, one
     * 'missing' and one 'invalid empty'.
     */
    @Override
    public ValidationError validate()
    {
        ValidationError error = new ValidationError();
        // isHybridMedia only has to be present; false is as valid as true.
        if (getIsHybridMedia() == null) {
            error.addError("CascadeReportMetadata: missing required property isHybridMedia");
        }
        // Each required String goes through the same two steps: null is reported as missing, and
        // only a non-null value is tested for emptiness, so one field yields at most one message.
        // A value set through setLocalIP("") is already null and is reported as missing, while
        // Builder.localIP("") keeps the empty string and is reported as empty. Whitespace such as
        // " " is not empty and passes.
        if (getLocalIP() == null) {
            error.addError("CascadeReportMetadata: missing required property localIP");
        } else if (getLocalIP().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property localIP");
        }
        if (getRemoteIP() == null) {
            error.addError("CascadeReportMetadata: missing required property remoteIP");
        } else if (getRemoteIP().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property remoteIP");
        }
        if (getServerName() == null) {
            error.addError("CascadeReportMetadata: missing required property serverName");
        } else if (getServerName().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property serverName");
        }
        if (getServerOrgGroup() == null) {
            error.addError("CascadeReportMetadata: missing required property serverOrgGroup");
        } else if (getServerOrgGroup().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property serverOrgGroup");
        }
        if (getServerRegion() == null) {
            error.addError("CascadeReportMetadata: missing required property serverRegion");
        } else if (getServerRegion().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property serverRegion");
        }
        // serverRole is the one field here that may be null without an error.
        if (getServerRole() != null && getServerRole().toString() == "ServerRole_UNKNOWN") {
            error.addError("CascadeReportMetadata: Unknown enum value set serverRole");
        }
        // serverType, unlike serverRole, is required, so null is reported here.
        if (getServerType() == null) {
            error.addError("CascadeReportMetadata: missing required property serverType");
        } else if (getServerType().toString() == "ServerType_UNKNOWN") {
            error.addError("CascadeReportMetadata: Unknown enum value set serverType");
        }
        if (getServerVersion() == null) {
            error.addError("CascadeReportMetadata: missing required property serverVersion");
        } else if (getServerVersion().isEmpty()) {
            error.addError("CascadeReportMetadata: invalid empty value for required string property serverVersion");
        }
        return error;
    }


    @Expose
    @SerializedName("isHybridMedia")
    private Boolean isHybridMedia;

    @Expose
    @SerializedName("localIP")
    private String localIP;

    @Expose
    @SerializedName("remoteIP")
    private String remoteIP;

    @Expose
    @SerializedName("serverName")
    private String serverName;

    @Expose
    @SerializedName("serverOrgGroup")
    private String serverOrgGroup;

    @Expose
    @SerializedName("serverRegion")
    private String serverRegion;

    @Expose
    @SerializedName("serverRole")
    private MediaServerRole serverRole;

    @Expose
    @SerializedName("serverType")
    private ServerType serverType;

    @Expose
    @SerializedName("serverVersion")
    private String serverVersion;


    /**
     * Create a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a new builder and copy all fields from the provided object.
     */
    public static Builder builder(CascadeReportMetadata o)
    {
        return new Builder(o);
    }


    /**
     * Builder for {@link CascadeReportMetadata}.
     */
    public static class Builder
    {
        /**
         * Builder state stays unchecked until build(), so any field may be null or empty while the
         * builder is being filled.
         */
        private Boolean isHybridMedia;

        private String localIP;

        private String remoteIP;

        private String serverName;

        private String serverOrgGroup;

        private String serverRegion;

        private MediaServerRole serverRole;

        private ServerType serverType;

        private String serverVersion;


        public Builder()
        {
            super();

        }

        /**
         * Reads through the source object's getters, so it copies current values, including any
         * changed by setters after build. The new builder can then be edited and rebuilt into a
         * separate object.
         */
        public Builder(CascadeReportMetadata o)
        {
            this.isHybridMedia = o.getIsHybridMedia();
            this.localIP = o.getLocalIP();
            this.remoteIP = o.getRemoteIP();
            this.serverName = o.getServerName();
            this.serverOrgGroup = o.getServerOrgGroup();
            this.serverRegion = o.getServerRegion();
            this.serverRole = o.getServerRole();
            this.serverType = o.getServerType();
            this.serverVersion = o.getServerVersion();

        }

        /**
         * The object is created before validation and discarded by the throw if validation fails,
         * so a caller only receives an instance that passed validate(). The builder keeps its
         * values, so a caller can catch the exception, correct a field and call build() again.
         */
        public CascadeReportMetadata build() throws ValidationException
        {
            CascadeReportMetadata that = new CascadeReportMetadata(this);
            ValidationError error = that.validate();
            if (error.hasErrors())
            {
                throw new ValidationException(
                        "CascadeReportMetadata did not validate", error);
            }
            return that;
        }

        /**
         * Each fluent setter stores the value as given, with no trimming or null check, and
         * returns this for chaining; the getter beside it exposes the pending value.
         */
        public Builder isHybridMedia(Boolean v) {
            isHybridMedia = v;
            return this;
        }
        public Boolean getIsHybridMedia()
        {
            return this.isHybridMedia;
        }



        public Builder localIP(String v) {
            localIP = v;
            return this;
        }
        public String getLocalIP()
        {
            return this.localIP;
        }



        public Builder remoteIP(String v) {
            remoteIP = v;
            return this;
        }
        public String getRemoteIP()
        {
            return this.remoteIP;
        }



        public Builder serverName(String v) {
            serverName = v;
            return this;
        }
        public String getServerName()
        {
            return this.serverName;
        }



        public Builder serverOrgGroup(String v) {
            serverOrgGroup = v;
            return this;
        }
        public String getServerOrgGroup()
        {
            return this.serverOrgGroup;
        }



        public Builder serverRegion(String v) {
            serverRegion = v;
            return this;
        }
        public String getServerRegion()
        {
            return this.serverRegion;
        }



        public Builder serverRole(MediaServerRole v) {
            serverRole = v;
            return this;
        }
        public MediaServerRole getServerRole()
        {
            return this.serverRole;
        }



        public Builder serverType(ServerType v) {
            serverType = v;
            return this;
        }
        public ServerType getServerType()
        {
            return this.serverType;
        }



        public Builder serverVersion(String v) {
            serverVersion = v;
            return this;
        }
        public String getServerVersion()
        {
            return this.serverVersion;
        }



    }  // Builder

    /**
     * Private, so outside code must go through the builder; Gson can still call it reflectively
     * when deserialising, and objects made that way have not been through validate().
     */
    private CascadeReportMetadata()
    {
        super();
    }

    /**
     * Copies each field straight from the builder with no normalisation, so an empty string given
     * to the builder stays empty here, unlike with the public setters.
     */
    private CascadeReportMetadata(Builder builder)
    {
        super();
        this.isHybridMedia = builder.isHybridMedia;
        this.localIP = builder.localIP;
        this.remoteIP = builder.remoteIP;
        this.serverName = builder.serverName;
        this.serverOrgGroup = builder.serverOrgGroup;
        this.serverRegion = builder.serverRegion;
        this.serverRole = builder.serverRole;
        this.serverType = builder.serverType;
        this.serverVersion = builder.serverVersion;

    }

    /**
     * With nullIfBlank true, null, empty and whitespace-only values all come back as null, so "  "
     * returns null; with false the stored value is returned as is. The other String getters taking
     * this flag follow the same steps.
     */
    public String getLocalIP(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (localIP == null || localIP.trim().length() == 0)
            {
                return null;
            }
        }
        return this.localIP;
    }

    /**
     * Stores null for null or "", so an empty value is held as absent. Whitespace is kept:
     * setLocalIP(" ") stores " ", which validate() accepts but getLocalIP(true) returns as null.
     */
    public void setLocalIP(String localIP)
    {
        if (localIP == null || localIP.isEmpty())
        {
            this.localIP = null;
        }
        else
        {
            this.localIP = localIP;
        }
    }


    public String getRemoteIP(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (remoteIP == null || remoteIP.trim().length() == 0)
            {
                return null;
            }
        }
        return this.remoteIP;
    }

    public void setRemoteIP(String remoteIP)
    {
        if (remoteIP == null || remoteIP.isEmpty())
        {
            this.remoteIP = null;
        }
        else
        {
            this.remoteIP = remoteIP;
        }
    }


    public String getServerName(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (serverName == null || serverName.trim().length() == 0)
            {
                return null;
            }
        }
        return this.serverName;
    }

    public void setServerName(String serverName)
    {
        if (serverName == null || serverName.isEmpty())
        {
            this.serverName = null;
        }
        else
        {
            this.serverName = serverName;
        }
    }


    public String getServerOrgGroup(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (serverOrgGroup == null || serverOrgGroup.trim().length() == 0)
            {
                return null;
            }
        }
        return this.serverOrgGroup;
    }

    public void setServerOrgGroup(String serverOrgGroup)
    {
        if (serverOrgGroup == null || serverOrgGroup.isEmpty())
        {
            this.serverOrgGroup = null;
        }
        else
        {
            this.serverOrgGroup = serverOrgGroup;
        }
    }


    public String getServerRegion(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (serverRegion == null || serverRegion.trim().length() == 0)
            {
                return null;
            }
        }
        return this.serverRegion;
    }

    public void setServerRegion(String serverRegion)
    {
        if (serverRegion == null || serverRegion.isEmpty())
        {
            this.serverRegion = null;
        }
        else
        {
            this.serverRegion = serverRegion;
        }
    }


    public String getServerVersion(boolean nullIfBlank)
    {
        if (nullIfBlank)
        {
            if (serverVersion == null || serverVersion.trim().length() == 0)
            {
                return null;
            }
        }
        return this.serverVersion;
    }

    /**
     * Like the other String setters, this never stores an empty string, so after it is used
     * validate() can only report serverVersion as missing, never as empty.
     */
    public void setServerVersion(String serverVersion)
    {
        if (serverVersion == null || serverVersion.isEmpty())
        {
            this.serverVersion = null;
        }
        else
        {
            this.serverVersion = serverVersion;
        }
    }




    public Boolean getIsHybridMedia()
    {
        return this.isHybridMedia;
    }

    /**
     * Overloads with nullIfBlank also exist for the non-String fields, but a Boolean has no blank
     * form, so the flag is ignored and the stored value, possibly null, is returned.
     */
    public Boolean getIsHybridMedia(boolean nullIfBlank)
    {
        return this.isHybridMedia;
    }

    public String getLocalIP()
    {
        return this.localIP;
    }

    public String getRemoteIP()
    {
        return this.remoteIP;
    }

    public String getServerName()
    {
        return this.serverName;
    }

    public String getServerOrgGroup()
    {
        return this.serverOrgGroup;
    }

    public String getServerRegion()
    {
        return this.serverRegion;
    }

    public MediaServerRole getServerRole()
    {
        return this.serverRole;
    }

    public MediaServerRole getServerRole(boolean nullIfBlank)
    {
        return this.serverRole;
    }

    public ServerType getServerType()
    {
        return this.serverType;
    }

    public ServerType getServerType(boolean nullIfBlank)
    {
        return this.serverType;
    }

    public String getServerVersion()
    {
        return this.serverVersion;
    }



    /**
     * Setters for the non-String fields store the value as given, null included, and run no
     * validation; only a later validate() call reflects the change.
     */
    public void setIsHybridMedia(Boolean v) {
        this.isHybridMedia = v;
    }

    public void setServerRole(MediaServerRole v) {
        this.serverRole = v;
    }

    public void setServerType(ServerType v) {
        this.serverType = v;
    }

}
