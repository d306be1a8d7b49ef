/*
 * Models the join-result diagnostic event: an optional failure type, an optional JMT timing block
 * and a required name, exposed to Gson through @Expose and @SerializedName. Instances are made
 * through Builder, whose build() constructs the object and then runs validate(), throwing
 * ValidationException when any error is collected, so build() never returns an object without a
 * name. validate() extends the base WebexResultType checks with the nested JMT's own errors. The
 * two inline enums map between constants and their wire strings and share one lookup rule: an
 * unlisted non-empty string resolves to that enum's *_UNKNOWN constant instead of failing.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class WebexCallJoinResult extends WebexResultType<WebexCallJoinResult> {
  @Expose
  @SerializedName("failureType")
  private FailureType failureType;
  /**
   * Optional nested timing block; when present, its own validate() errors are merged into this
   * object's result.
   */
  @Expose
  @SerializedName("joinTimes")
  private JMT joinTimes;
  /**
   * Required: validate() reports an error when this is null, so build() fails without it.
   */
  @Expose
  @SerializedName("name")
  private Name name;

  @Override
  public ValidationError validate() {
    // Starts from the base class's error collection so that inherited property errors and the ones
    // added below end up in a single ValidationError.
    ValidationError errors = super.validate();
    if( getFailureType() != null ) {
    }
    if( getJoinTimes() != null ) {
      // Nested errors are appended rather than replacing the list, so an invalid JMT and a missing
      // name are both reported in one pass.
      errors.addValidationErrors(getJoinTimes().validate());
    }
    if( getName() == null ) {
      errors.addError("WebexCallJoinResult: missing required property name");
    }
    return errors;
  }

  /**
   * FailureType_UNKNOWN and UNKNOWN are separate constants: fromValue("unknown") returns UNKNOWN,
   * while an unlisted string such as "foo" returns FailureType_UNKNOWN.
   */
  public enum FailureType { // --- enum inline types
    @SerializedName("FailureType_UNKNOWN")
    FailureType_UNKNOWN("FailureType_UNKNOWN"),
    @SerializedName("cb.join.failure")
    CB_JOIN_FAILURE("cb.join.failure"),
    @SerializedName("client.cancel.disclaimer")
    CLIENT_CANCEL_DISCLAIMER("client.cancel.disclaimer"),
    @SerializedName("client.cancel.join")
    CLIENT_CANCEL_JOIN("client.cancel.join"),
    @SerializedName("client.cancel.login")
    CLIENT_CANCEL_LOGIN("client.cancel.login"),
    @SerializedName("client.disclaimer.denied")
    CLIENT_DISCLAIMER_DENIED("client.disclaimer.denied"),
    @SerializedName("client.login.unauthorized")
    CLIENT_LOGIN_UNAUTHORIZED("client.login.unauthorized"),
    @SerializedName("client.meeting.docshow.response.error")
    CLIENT_MEETING_DOCSHOW_RESPONSE_ERROR("client.meeting.docshow.response.error"),
    @SerializedName("client.meeting.join.failed")
    CLIENT_MEETING_JOIN_FAILED("client.meeting.join.failed"),
    @SerializedName("client.meeting.gpcparameter.respnse.error")
    CLIENT_MEETING_GPCPARAMETER_RESPNSE_ERROR("client.meeting.gpcparameter.respnse.error"),
    @SerializedName("client.meeting.launch.error")
    CLIENT_MEETING_LAUNCH_ERROR("client.meeting.launch.error"),
    @SerializedName("client.meeting.run.plugin-extension.error")
    CLIENT_MEETING_RUN_PLUGIN_EXTENSION_ERROR("client.meeting.run.plugin-extension.error"),
    @SerializedName("client.ping.request.error")
    CLIENT_PING_REQUEST_ERROR("client.ping.request.error"),
    @SerializedName("page.cancel.join")
    PAGE_CANCEL_JOIN("page.cancel.join"),
    @SerializedName("failed.to.compute.docshow")
    FAILED_TO_COMPUTE_DOCSHOW("failed.to.compute.docshow"),
    @SerializedName("failed.to.get.docshow")
    FAILED_TO_GET_DOCSHOW("failed.to.get.docshow"),
    @SerializedName("failed.to.launch.atmgr")
    FAILED_TO_LAUNCH_ATMGR("failed.to.launch.atmgr"),
    @SerializedName("gpc.validation.failed")
    GPC_VALIDATION_FAILED("gpc.validation.failed"),
    @SerializedName("gpc.download.failed")
    GPC_DOWNLOAD_FAILED("gpc.download.failed"),
    @SerializedName("thinclient.launched")
    THINCLIENT_LAUNCHED("thinclient.launched"),
    @SerializedName("meeting.validation.failure")
    MEETING_VALIDATION_FAILURE("meeting.validation.failure"),
    @SerializedName("missing.cb.join.response")
    MISSING_CB_JOIN_RESPONSE("missing.cb.join.response"),
    @SerializedName("missing.client.call.initiated")
    MISSING_CLIENT_CALL_INITIATED("missing.client.call.initiated"),
    @SerializedName("missing.client.download.tfs")
    MISSING_CLIENT_DOWNLOAD_TFS("missing.client.download.tfs"),
    @SerializedName("missing.client.join.request")
    MISSING_CLIENT_JOIN_REQUEST("missing.client.join.request"),
    @SerializedName("missing.client.meeting.clickjoin")
    MISSING_CLIENT_MEETING_CLICKJOIN("missing.client.meeting.clickjoin"),
    @SerializedName("missing.client.meeting.docshow.response")
    MISSING_CLIENT_MEETING_DOCSHOW_RESPONSE("missing.client.meeting.docshow.response"),
    @SerializedName("missing.client.meeting.gpcparameter.response")
    MISSING_CLIENT_MEETING_GPCPARAMETER_RESPONSE("missing.client.meeting.gpcparameter.response"),
    @SerializedName("missing.client.meeting.joined")
    MISSING_CLIENT_MEETING_JOINED("missing.client.meeting.joined"),
    @SerializedName("missing.client.meeting.launched")
    MISSING_CLIENT_MEETING_LAUNCHED("missing.client.meeting.launched"),
    @SerializedName("missing.client.meeting.login_window.clicked")
    MISSING_CLIENT_MEETING_LOGIN_WINDOW_CLICKED("missing.client.meeting.login_window.clicked"),
    @SerializedName("missing.client.meeting.pluginextension.started")
    MISSING_CLIENT_MEETING_PLUGINEXTENSION_STARTED("missing.client.meeting.pluginextension.started"),
    @SerializedName("missing.client.meeting.start.launch")
    MISSING_CLIENT_MEETING_START_LAUNCH("missing.client.meeting.start.launch"),
    @SerializedName("missing.client.meeting.validated")
    MISSING_CLIENT_MEETING_VALIDATED("missing.client.meeting.validated"),
    @SerializedName("missing.client.ping.request")
    MISSING_CLIENT_PING_REQUEST("missing.client.ping.request"),
    @SerializedName("missing.client.ping.response")
    MISSING_CLIENT_PING_RESPONSE("missing.client.ping.response"),
    @SerializedName("missing.data.prepared")
    MISSING_DATA_PREPARED("missing.data.prepared"),
    @SerializedName("missing.initiated.event")
    MISSING_INITIATED_EVENT("missing.initiated.event"),
    @SerializedName("missing.meeting.testing.plugin")
    MISSING_MEETING_TESTING_PLUGIN("missing.meeting.testing.plugin"),
    @SerializedName("missing.meeting.validated")
    MISSING_MEETING_VALIDATED("missing.meeting.validated"),
    @SerializedName("missing.page.loading")
    MISSING_PAGE_LOADING("missing.page.loading"),
    @SerializedName("missing.plugin.started")
    MISSING_PLUGIN_STARTED("missing.plugin.started"),
    @SerializedName("missing.plugin.test.result")
    MISSING_PLUGIN_TEST_RESULT("missing.plugin.test.result"),
    @SerializedName("missing.run.plugin")
    MISSING_RUN_PLUGIN("missing.run.plugin"),
    @SerializedName("missing.user.run.tfs")
    MISSING_USER_RUN_TFS("missing.user.run.tfs"),
    @SerializedName("missing.user.run.urlprotocol")
    MISSING_USER_RUN_URLPROTOCOL("missing.user.run.urlprotocol"),
    @SerializedName("missing.server.meeting.initiated")
    MISSING_SERVER_MEETING_INITIATED("missing.server.meeting.initiated"),
    @SerializedName("ping.response.error")
    PING_RESPONSE_ERROR("ping.response.error"),
    @SerializedName("run.plugin.failure")
    RUN_PLUGIN_FAILURE("run.plugin.failure"),
    @SerializedName("server.meeting.validation.failure")
    SERVER_MEETING_VALIDATION_FAILURE("server.meeting.validation.failure"),
    @SerializedName("unknown")
    UNKNOWN("unknown");
    private final String value;
    /**
     * Reverse index from wire string to constant; the constructor cannot fill it because enum
     * constants are created before this static field is initialized, so the static block below
     * fills it once every constant exists.
     */
    private final static Map<String, FailureType> CONSTANTS = new HashMap<String, FailureType>();

    static {
      for (FailureType c : values()) {
        CONSTANTS.put(c.value, c);
      }
    }

    private FailureType(String value) {
      this.value = value;
    }

    /**
     * Exact matches return their constant; any other non-empty string falls back to
     * FailureType_UNKNOWN; null or empty input finds nothing and throws IllegalArgumentException
     * carrying the input. For example "cb.join.failure" gives CB_JOIN_FAILURE, "foo" gives
     * FailureType_UNKNOWN and "" throws.
     */
    public static FailureType fromValue(String value) {
      FailureType constant = CONSTANTS.get(value);
      if (constant == null) {
        if( value != null && !value.isEmpty() ) {
          // unrecognised non-empty values map to the UNKNOWN constant
          constant = CONSTANTS.get("FailureType_UNKNOWN");
        }
        if( constant != null ) {
          return constant;
        }
        // Only null or empty input reaches this point, since every non-empty miss was given the
        // fallback constant above.
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }

    /**
     * Returns the wire string rather than the constant name, so logging or string concatenation
     * shows "client.cancel.join" instead of CLIENT_CANCEL_JOIN.
     */
    @Override
    public String toString() {
      return this.value;
    }

    public String value() {
      return this.value;
    }
  }

  /**
   * JOIN_RESULT is the only meaningful name; Name_UNKNOWN absorbs any other non-empty string
   * passed to fromValue.
   */
  public enum Name { // --- enum inline types
    @SerializedName("Name_UNKNOWN")
    Name_UNKNOWN("Name_UNKNOWN"),
    @SerializedName("join.result")
    JOIN_RESULT("join.result");
    private final String value;
    private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

    static {
      for (Name c : values()) {
        CONSTANTS.put(c.value, c);
      }
    }

    private Name(String value) {
      this.value = value;
    }

    /**
     * Same rule as FailureType.fromValue: "join.result" gives JOIN_RESULT, any other non-empty
     * string gives Name_UNKNOWN, and null or empty input throws IllegalArgumentException.
     */
    public static Name fromValue(String value) {
      Name constant = CONSTANTS.get(value);
      if (constant == null) {
        if( value != null && !value.isEmpty() ) {
          // unrecognised non-empty values map to the UNKNOWN constant
          constant = CONSTANTS.get("Name_UNKNOWN");
        }
        if( constant != null ) {
          return constant;
        }
        throw new IllegalArgumentException(value);
      } else {
        return constant;
      }
    }

    @Override
    public String toString() {
      return this.value;
    }

    public String value() {
      return this.value;
    }
  }

  /**
   * Starts an empty builder; name must be set before build(), or validation fails.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Starts a builder pre-filled from an existing instance, used to produce a modified copy.
   */
  public static Builder builder(WebexCallJoinResult o) {
    return new Builder(o);
  }

  /**
   * Leaves every field unset and runs no validation; it gives reflective deserializers such as
   * Gson a way to instantiate the class.
   */
  @SuppressWarnings("unused")
  private WebexCallJoinResult() {
  }

  /**
   * The JMT reference is taken from the builder as is, so the built object and the builder share
   * the same JMT instance.
   */
  private WebexCallJoinResult(Builder builder) {
    super(builder);
    this.failureType = builder.failureType;
    this.joinTimes = builder.joinTimes;
    this.name = builder.name;
  }

  public FailureType getFailureType() {
    return this.failureType;
  }

  /**
   * The flag is ignored here and in the other showUnencrypted overloads below; each returns the
   * same value as its no-argument getter.
   */
  public FailureType getFailureType(boolean showUnencrypted) {
    return this.failureType;
  }

  public JMT getJoinTimes() {
    return this.joinTimes;
  }

  public JMT getJoinTimes(boolean showUnencrypted) {
    return this.joinTimes;
  }

  public Name getName() {
    return this.name;
  }

  public Name getName(boolean showUnencrypted) {
    return this.name;
  }

  /**
   * Setters bypass validation, so a later setName(null) leaves an object that build() would have
   * rejected; call validate() again to recheck it.
   */
  public void setFailureType(FailureType failureType) {
    this.failureType = failureType;
  }

  public void setJoinTimes(JMT joinTimes) {
    this.joinTimes = joinTimes;
  }

  public void setName(Name name) {
    this.name = name;
  }

  /**
   * Fluent builder adding this class's three properties to the generic base builder; its values
   * stay unchecked until build().
   */
  public static class Builder extends WebexResultType.Builder<Builder> {
    private FailureType failureType;
    private JMT joinTimes;
    private Name name;

    public Builder() {
      super();
    }

    /**
     * Initializes the {@code Builder} with the currently set properties in {@link WebexCallJoinResult}.
     *
     * @param template whose properties are used to initialize the {@code Builder}
     * @see WebexCallJoinResult
     */
    public Builder(WebexCallJoinResult template) {
      super(template);
      this.failureType = template.getFailureType();
      try {
        // Rebuilds the nested JMT through its own builder to get a separate instance; if that
        // throws for any reason, the exception is swallowed and joinTimes stays null.
        this.joinTimes = JMT.builder(template.getJoinTimes()).build();
      } catch (Exception e) {
        // catch and ignore
      }
      this.name = template.getName();
    }

    /**
     * Optional: String Enum:
     * {@link WebexCallJoinResult.FailureType}
     *
     * @param failureType failureType
     */
    public Builder failureType(FailureType failureType) {
      this.failureType = failureType;
      return getThis();
    }

    /**
     * Optional: Object
     * {@link JMT}
     *
     * @param joinTimes joinTimes
     */
    public Builder joinTimes(JMT joinTimes) {
      this.joinTimes = joinTimes;
      return getThis();
    }

    /**
     * Required: String Enum:
     * {@link WebexCallJoinResult.Name}
     *
     * @param name name
     */
    public Builder name(Name name) {
      this.name = name;
      return getThis();
    }

    /**
     * Returns a newly created {@link  WebexCallJoinResult} based on the contents of the {@code Builder}.
     *
     * @return {@link  WebexCallJoinResult}
     */
    @Override
    public WebexCallJoinResult build() throws ValidationException {
      // Validation runs on the finished object, so base-class, JMT and name checks all apply; the
      // builder itself is not changed, so it can be fixed and built again after a failure.
      WebexCallJoinResult object = new WebexCallJoinResult(this);
      ValidationError errors = object.validate();
      if (errors.hasErrors()) {
        throw new ValidationException("WebexCallJoinResult did not validate", errors);
      }
      return object;
    }

    public FailureType getFailureType() {
      return failureType;
    }

    public JMT getJoinTimes() {
      return joinTimes;
    }

    public Name getName() {
      return name;
    }

    /**
     * Supplies the concrete Builder type that the generic parameter of WebexResultType.Builder
     * stands for, so the chained setters here return Builder without a cast.
     */
    @Override
    protected Builder getThis() {
      return this;
    }
  }
}
