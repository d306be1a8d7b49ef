package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Error subtype that adds a required name. Validation begins with Error's own checks and then adds
 * this class's checks.
 */
public class ServiceError
    extends Error<ServiceError> {

  @SerializedName("name")
  @Expose
  private Name name;

  public ValidationError validate() {
    // Starting from the inherited result puts both sets of errors into one ValidationError, so
    // build() reports them together.
    ValidationError ve = super.validate();
    // name
    if (this.getName() == null) {
      ve.addError("ServiceError: missing required property name");
    }
    return ve;
  }

  /**
   * Creates builder to build ServiceError.
   *
   * @return created builder
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates builder to build ServiceError initialized with an instance.
   *
   * @return created builder
   */
  public static Builder builder(ServiceError instance) {
    return new Builder(instance);
  }

  private ServiceError() {
  }

  /**
   * super(builder) sets the inherited fields before name is copied.
   */
  private ServiceError(Builder builder) {
    super(builder);
    this.name = builder.name;
  }

  public Name getName() {
    return this.name;
  }

    public Name getName(boolean nullIfMissing) {
      if (nullIfMissing) {
      Name value = this.name;
      if (value==null) {
        return null;
      } else {
        return value;
      }
    }
    return this.name;
    }

  /**
   * Builder to build {@link ServiceError}.
   */
  public static class Builder
      extends Error.Builder<ServiceError.Builder> {

    private Name name;

    public Builder() {
    }

    /**
     * The inherited fields are copied by the Error.Builder constructor; this constructor copies
     * only name.
     */
    public Builder(ServiceError instance) {
      super(instance);
      this.name = instance.getName();
    }

    /**
     * Returning getThis() keeps the chain typed as ServiceError.Builder, so build() stays
     * reachable after calls to inherited setters.
     */
    public ServiceError.Builder name(Name name) {
      this.name = name;
      return getThis();
    }

    /**
     * Builds a instance and validates it.
     *
     * @throws ValidationException If is not valid
     * @return builded instance
     */
    public ServiceError build()
        throws ValidationException {
      ServiceError instance = new ServiceError(this);
      ValidationError validationError = instance.validate();
      if (validationError.hasErrors()) {
        throw new ValidationException("ServiceError did not validate", validationError);
      }
      return instance;
    }

    public Name getName() {
      return this.name;
    }

    protected ServiceError.Builder getThis() {
      return this;
    }

  }

  /**
   * setter for name - stores this field for serialization
   */
  public void setName(Name name) {
    this.name = name;
  }

  /**
   * The wire values are lowercase and hyphenated and differ from the constant names. Map JSON
   * strings with fromValue(), not valueOf().
   */
  public enum Name {

    @SerializedName("Name_UNKNOWN")
    Name_UNKNOWN("Name_UNKNOWN"),
    @SerializedName("timeout")
    TIMEOUT("timeout"),
    @SerializedName("unauthorized")
    UNAUTHORIZED("unauthorized"),
    @SerializedName("downstream-failure")
    DOWNSTREAM_FAILURE("downstream-failure"),
    @SerializedName("other")
    OTHER("other");
    private final String value;
    private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

    static {
      for (Name c: values()) {
        CONSTANTS.put(c.value, c);
      }
    }

    private Name(String value) {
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
     * Only an exact wire value such as "downstream-failure" resolves. Any other non-empty input
     * gives Name_UNKNOWN; null or empty ends in IllegalArgumentException.
     */
    public static Name fromValue(String value) {
      Name constant = CONSTANTS.get(value);
      if (constant == null) {
        if (value != null && !value.isEmpty()) {
          return CONSTANTS.get("Name_UNKNOWN");
        }
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }

  }

}
