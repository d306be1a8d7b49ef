/*
 * Holds one media node's cluster info, two reachability flags, server alias and server type as
 * Gson-mapped fields. Instances are created through the nested Builder, whose build() copies its
 * fields into a new object, runs validate() and throws ValidationException if any error was
 * recorded. validate() collects every problem into one ValidationError. It requires clusterInfo
 * and merges that object's own errors, requires a non-empty serverAlias, and requires serverType.
 * Builder(initial) copies an existing node, and its public setters can change a node after it has
 * been built.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public class MediaNodeInfo implements Validateable
{
    /**
     * Required: validate() reports it when null and otherwise adds the nested object's own
     * validation errors to this node's result.
     */
    @SerializedName("clusterInfo")  // required (*)
    @Expose
    private MediaClusterInfo clusterInfo = null;

    @SerializedName("isClusterReachabilityProvided")
    @Expose
    private Boolean isClusterReachabilityProvided = null;

    @SerializedName("isClusterReachable")
    @Expose
    private Boolean isClusterReachable = null;

    /**
     * Required: validate() rejects null and "", but a whitespace-only alias such as "  " passes;
     * only getServerAlias(true) treats that as blank.
     */
    @SerializedName("serverAlias")          // required (*)
    @Expose
    private String serverAlias = null;

    @SerializedName("serverType")
    @Expose
    private ServerType serverType = null;


    @Override
    public ValidationError validate()
    {
        // Errors accumulate instead of being thrown one at a time, so a node with no clusterInfo
        // and serverAlias "" yields two messages in the same ValidationError.
        ValidationError ve = new ValidationError();

        if (getClusterInfo() == null) {
            ve.addError("MediaNodeInfo: missing required property clusterInfo");
        } else {
            ve.addValidationErrors(getClusterInfo().validate());
        }

        getIsClusterReachabilityProvided();
        getIsClusterReachable();

        if (getServerAlias() == null) {
            ve.addError("MediaNodeInfo: missing required property serverAlias");
        } else if (getServerAlias().isEmpty()) {
            ve.addError("MediaNodeInfo: invalid empty value for required string property serverAlias");
        }

        // serverType is required; a null value adds the "missing required property" message.
        if (getServerType() == null) {
            ve.addError("MediaNodeInfo: missing required property serverType");
        } else if (getServerType().toString() == "ServerType_UNKNOWN") {
            ve.addError("MediaNodeInfo: Unknown enum value set serverType");
        }

        return ve;
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public static Builder builder(MediaNodeInfo initial)
    {
        return new Builder(initial);
    }

    /**
     * Leaves every field null; being private, it can be used only inside this class or through
     * reflection.
     */
    private MediaNodeInfo()
    {
    }

    /**
     * Copies the builder's current values without checking them; Builder.build() runs validate()
     * right after this constructor returns.
     */
    private MediaNodeInfo(Builder builder)
    {

        this.clusterInfo = builder.clusterInfo;

        this.isClusterReachabilityProvided = builder.isClusterReachabilityProvided;

        this.isClusterReachable = builder.isClusterReachable;

        this.serverAlias = builder.serverAlias;

        this.serverType = builder.serverType;

    }
                
    /**
     * With nullIfBlank true, null, "" and whitespace-only values such as "   " all come back as
     * null; with false, the stored value is returned unchanged.
     */
    public String getServerAlias(boolean nullIfBlank)
    {
        if (nullIfBlank) {
            if (this.serverAlias == null || this.serverAlias.trim().length() == 0) {
                return null;
            }
        }
        return serverAlias;
    }

    /**
     * Stores "" as null, so a later validate() reports serverAlias as missing rather than empty;
     * Builder.serverAlias keeps "" as given, so build() reports the empty-value message instead.
     */
    public void setServerAlias(String serverAlias)
    {
        if (serverAlias == null || serverAlias.isEmpty()) {
            this.serverAlias = null;
        }
        else {
            this.serverAlias = serverAlias;    
        }
    }
            

    public MediaClusterInfo getClusterInfo()
    {
        return clusterInfo;
    }

    public MediaClusterInfo getClusterInfo(boolean doNotUseDefault)
    {
        return clusterInfo;
    }

    public Boolean getIsClusterReachabilityProvided()
    {
        return isClusterReachabilityProvided ;
    }

    public Boolean getIsClusterReachabilityProvided(boolean doNotUseDefault)
    {
                
        return isClusterReachabilityProvided;
    }

    public Boolean getIsClusterReachable()
    {
        return isClusterReachable ;
    }

    public Boolean getIsClusterReachable(boolean doNotUseDefault)
    {
                
        return isClusterReachable;
    }

        public String getServerAlias()
    {
        return serverAlias;
    }

    public ServerType getServerType()
    {
        return serverType;
    }

    public ServerType getServerType(boolean doNotUseDefault)
    {
                
        return serverType;
    }

    /**
     * Setters change an already built node without re-running validate(), so it can end up holding
     * values that build() would reject.
     */
    public void setClusterInfo(MediaClusterInfo clusterInfo)
    {
        this.clusterInfo = clusterInfo;
    }

    public void setIsClusterReachabilityProvided(Boolean isClusterReachabilityProvided)
    {
        this.isClusterReachabilityProvided = isClusterReachabilityProvided;
    }

    public void setIsClusterReachable(Boolean isClusterReachable)
    {
        this.isClusterReachable = isClusterReachable;
    }

    public void setServerType(ServerType serverType)
    {
        this.serverType = serverType;
    }


    public static class Builder
    {
        private MediaClusterInfo clusterInfo;
        private Boolean isClusterReachabilityProvided;
        private Boolean isClusterReachable;
        private String serverAlias;
        private ServerType serverType;

        public Builder()
        {
        }

        /**
         * Copies another node field by field; clusterInfo is rebuilt through its own builder, and
         * if that throws, the exception is swallowed and clusterInfo stays null, so build() on
         * this builder then reports clusterInfo as missing.
         */
        public Builder(MediaNodeInfo initial)
        {
            try {
                clusterInfo = MediaClusterInfo.builder(initial.getClusterInfo()).build();
            } catch (Exception ignored) {}

            isClusterReachabilityProvided = initial.getIsClusterReachabilityProvided();

            isClusterReachable = initial.getIsClusterReachable();

            serverAlias = initial.getServerAlias();

            serverType = initial.getServerType();            

        }    


        /**
         * Each call makes a new node from the builder's current values, so the builder can be
         * changed and built again; the thrown ValidationException carries every collected error.
         */
        public MediaNodeInfo build() throws ValidationException
        {
            MediaNodeInfo value = new MediaNodeInfo(this);
            ValidationError ve = value.validate();
            if (ve.hasErrors()) {
                throw new ValidationException("MediaNodeInfo did not validate", ve);
            }
            return value;
        }

        public Builder clusterInfo(MediaClusterInfo clusterInfo)
        {
            this.clusterInfo = clusterInfo;
            return this;
        }

        public MediaClusterInfo getClusterInfo()
        {
            return clusterInfo;
        }
        
        public Boolean getIsClusterReachabilityProvided()
        {
            return isClusterReachabilityProvided;
        }
        
        public Boolean getIsClusterReachable()
        {
            return isClusterReachable;
        }
        
        public String getServerAlias()
        {
            return serverAlias;
        }
        
        public ServerType getServerType()
        {
            return serverType;
        }
        
        public Builder isClusterReachabilityProvided(Boolean isClusterReachabilityProvided)
        {
            this.isClusterReachabilityProvided = isClusterReachabilityProvided;
            return this;
        }
                
        
        public Builder isClusterReachable(Boolean isClusterReachable)
        {
            this.isClusterReachable = isClusterReachable;
            return this;
        }
                
        
        /**
         * Unlike setServerAlias, this stores "" unchanged.
         */
        public Builder serverAlias(String serverAlias)
        {
            this.serverAlias = serverAlias;
            return this;
        }
                
        
        public Builder serverType(ServerType serverType)
        {
            this.serverType = serverType;
            return this;
        }
                
        
    }
}

/* vim: syntax=java
*/
