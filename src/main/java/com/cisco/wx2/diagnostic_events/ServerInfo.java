/*
 * Describes one server as an address string plus a ServerType, serialized by Gson. validate()
 * requires both, rejects an empty address and reports the placeholder type, collecting all
 * messages in one ValidationError; build() runs it and throws ValidationException on any error.
 * The two ways of setting the address treat empty text differently. The builder keeps "" and
 * build() reports it as empty, while setServerAddress("") stores null, which validate() reports as
 * missing.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerInfo implements Validateable {

  @SerializedName("serverAddress")
  @Expose
  private String serverAddress;

  @SerializedName("serverType")
  @Expose
  private ServerType serverType;

  public ValidationError validate() {
    ValidationError ve = new ValidationError();
    // serverAddress
    if (this.getServerAddress() == null) {
      ve.addError("ServerInfo: missing required property serverAddress");
    } else {
      // isEmpty() rejects only zero-length text, so an address made of spaces passes here, though
      // getServerAddress(true) maps it to null.
      if (this.getServerAddress().isEmpty()) {
        ve.addError("ServerInfo: invalid empty value for required string property serverAddress");
      }
    }
    // serverType
    if (this.getServerType() == null) {
      ve.addError("ServerInfo: missing required property serverType");
    } else {
      if (this.getServerType().toString()=="ServerType_UNKNOWN") {
        ve.addError("ServerInfo: Unknown enum value set serverType");
      }
    }
    return ve;
  }

  /**
   * Creates builder to build ServerInfo.
   *
   * @return created builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates builder to build ServerInfo initialized with an instance.
   *
   * @return created builder
   */
  public static Builder builder(ServerInfo instance) {
    return new Builder(instance);
  }

  private ServerInfo() {
  }

  private ServerInfo(Builder builder) {
    this.serverAddress = builder.serverAddress;
    this.serverType = builder.serverType;
  }

    public String getServerAddress(boolean nullIfMissing) {
      if (nullIfMissing) {
      String value = this.serverAddress;
      // trim() makes whitespace-only text count as missing: "  " gives null when the flag is set
      // and the raw "  " when it is not.
      if (value==null||value.trim().length()==0) {
        return null;
      } else {
        return value;
      }
    }
    return this.serverAddress;
    }

  public String getServerAddress() {
    return this.serverAddress;
  }

  public ServerType getServerType() {
    return this.serverType;
  }

    public ServerType getServerType(boolean nullIfMissing) {
      if (nullIfMissing) {
      ServerType value = this.serverType;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.serverType;
    }

  /**
   * Builder to build {@link ServerInfo}.
   */
  public static class Builder {

    private String serverAddress;
    private ServerType serverType;

    public Builder() {
    }

    /**
     * Copies both values unchanged, so an empty address or null type carries over and is reported
     * at build().
     */
    public Builder(ServerInfo instance) {
      this.serverAddress = instance.getServerAddress();
      this.serverType = instance.getServerType();
    }

    /**
     * Builds a instance and validates it.
     *
     * @throws ValidationException If is not valid
     * @return builded instance
     */
    public ServerInfo build() throws ValidationException {
      ServerInfo instance = new ServerInfo(this);
      ValidationError validationError = instance.validate();
      if (validationError.hasErrors()) {
        throw new ValidationException("ServerInfo did not validate", validationError);
      }
      return instance;
    }

    public String getServerAddress() {
      return this.serverAddress;
    }

    public ServerType getServerType() {
      return this.serverType;
    }

    public Builder serverAddress(String serverAddress) {
      this.serverAddress = serverAddress;
      return this;
    }

    public Builder serverType(ServerType serverType) {
      this.serverType = serverType;
      return this;
    }

  }

    /**
     * setter for serverAddress - stores this field for serialization
     */
    public void setServerAddress(String serverAddress)
    {
      // Empty text becomes null, so an instance filled through this setter never holds "", and a
      // later validate() reports the address as missing rather than empty.
      if (serverAddress!=null&& !serverAddress.isEmpty()) {
      this.serverAddress=serverAddress;
      }
      else {
      this.serverAddress=null;
      }
    }

  /**
   * setter for serverType - stores this field for serialization
   */
  public void setServerType(ServerType serverType) {
    this.serverType = serverType;
  }

}
