package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.Instant;

/**
 * Base for result events. T is the concrete subclass type, and Builder uses the same pattern so
 * that chained setters return the subclass's builder.
 */
public abstract class WebexResultType<T extends WebexResultType<T>>
    implements Validateable
{

    /**
     * 
     * Optional version string for the CB server platform
     * 
     * 
     */
    @SerializedName("cbServerVersion")
    @Expose
    private String cbServerVersion;
    @SerializedName("clientError")
    @Expose
    private ClientError clientError;
    @SerializedName("clientInfo")
    @Expose
    private ClientInfo clientInfo;
    @SerializedName("countryCode")
    @Expose
    private String countryCode;
    /**
     * 
     * The date and time of the event.
     * (Required)
     * 
     * 
     */
    @SerializedName("dateTime")
    @Expose
    private Instant dateTime;
    /**
     * 
     * The environment such as production or development
     * 
     * 
     */
    @SerializedName("environment")
    @Expose
    private String environment;
    /**
     * 
     * The application, plugin, or client where the action failed
     * 
     * 
     */
    @SerializedName("failedStep")
    @Expose
    private FailedStep failedStep;
    @SerializedName("identifiers")
    @Expose
    private SparkIdentifiers identifiers;
    @SerializedName("isFirstTimeUser")
    @Expose
    private Boolean isFirstTimeUser;
    /**
     * 
     * `true`, if this event is a test event.
     * 
     * (Optional)
     * 
     */
    @SerializedName("isTest")
    @Expose
    private Boolean isTest;
    /**
     * 
     * An optional collection of strings in the form of `cmd-topic:value`.
     * Example:
     * [
     * 'cmd-product:CB-Launch',
     * 'cmd-semester:Spring-2017'
     * ]
     * 
     * (Optional)
     * 
     */
    @SerializedName("labels")
    @Expose
    private List<String> labels;
    /**
     * 
     * `true`, if the event involved MeetSimple.
     * 
     * (Optional)
     * 
     */
    @SerializedName("meetSimple")
    @Expose
    private Boolean meetSimple;
    /**
     * 
     * Meeting created using OBTP (One Button To Push) Hybrid meeting client flow
     * 
     * (Optional)
     * 
     */
    @SerializedName("obtp")
    @Expose
    private Boolean obtp;
    /**
     * 
     * Whether the failure occurred or not
     * (Required)
     * 
     * 
     */
    @SerializedName("outcome")
    @Expose
    private Outcome outcome;
    /**
     * 
     * Optional version string for the launch page when available
     * 
     * 
     */
    @SerializedName("pageVersion")
    @Expose
    private String pageVersion;
    @SerializedName("serviceError")
    @Expose
    private ServiceError serviceError;
    /**
     * 
     * Whether or not a `user-update` resulted in an actual update or not.
     * 
     * 
     */
    @SerializedName("updateType")
    @Expose
    private UpdateType updateType;
    /**
     * 
     * Used to distinguish the sender of an event (host or attendee)
     * 
     * (Required)
     * 
     */
    @SerializedName("userType")
    @Expose
    private UserType userType;
    /**
     * 
     * This field describes the associated Webex Service Type (ec, mc)
     * (Required)
     * 
     * 
     */
    @SerializedName("webexServiceType")
    @Expose
    private WebexServiceType webexServiceType;

    /**
     * Runs every check and collects all failures into one result instead of stopping at the first
     * one. Nested objects add their own errors to the same list.
     */
    @Override
    public ValidationError validate() {
        // This stays empty when the event is valid. Callers read the outcome from its contents,
        // since this method never throws.
        ValidationError ve = new ValidationError();
        
        // cbServerVersion: Optional field(s), no null checks required.
        this.getCbServerVersion();
        
        // clientError: Optional field(s), check if null.
        if (this.getClientError() != null) {
            // The nested validate() runs only when the value is present, so an absent clientError
            // is never reported.
            ve.addValidationErrors(this.getClientError().validate());
        }
        
        // clientInfo: Optional field(s), check if null.
        if (this.getClientInfo() != null) {
            ve.addValidationErrors(this.getClientInfo().validate());
        }
        
        // countryCode: Optional field(s), no null checks required.
        this.getCountryCode();
        
        // dateTime: Required field(s).
        if (this.getDateTime() == null) {
            // dateTime, identifiers, outcome, userType and webexServiceType are the fields whose
            // null is reported as an error.
            ve.addError("WebexResultType: missing required property dateTime");
        } else if (this.getDateTime().isBefore(Validateable.minInstant)) {
            // Only reached when dateTime is non-null. The lower bound comes from
            // Validateable.minInstant.
            ve.addError("WebexResultType: invalid Instant value (too old) for datetime property dateTime");
        }
        
        // environment: Optional field(s), no null checks required.
        this.getEnvironment();
        
        // failedStep: Optional field(s), no null checks required.
        this.getFailedStep();
        
        // identifiers: Required field(s).
        if (this.getIdentifiers() == null) {
            ve.addError("WebexResultType: missing required property identifiers");
        } else {
            // identifiers is checked both for presence and for its own content.
            ve.addValidationErrors(this.getIdentifiers().validate());
        }
        
        // isFirstTimeUser: Optional field(s), no null checks required.
        this.getIsFirstTimeUser();
        
        // isTest: Optional field(s), no null checks required.
        this.getIsTest();
        
        // labels: Optional field(s), no null checks required.
        this.getLabels();
        
        // meetSimple: Optional field(s), no null checks required.
        this.getMeetSimple();
        
        // obtp: Optional field(s), no null checks required.
        this.getObtp();
        
        // outcome: Required field(s).
        if (this.getOutcome() == null) {
            ve.addError("WebexResultType: missing required property outcome");
        }
        
        // pageVersion: Optional field(s), no null checks required.
        this.getPageVersion();
        
        // serviceError: Optional field(s), check if null.
        if (this.getServiceError() != null) {
            ve.addValidationErrors(this.getServiceError().validate());
        }
        
        // updateType: Optional field(s), no null checks required.
        this.getUpdateType();
        
        // userType: Required field(s).
        if (this.getUserType() == null) {
            ve.addError("WebexResultType: missing required property userType");
        }
        
        // webexServiceType: Required field(s).
        if (this.getWebexServiceType() == null) {
            ve.addError("WebexResultType: missing required property webexServiceType");
        }
        
        // Returned even when it holds no errors.
        return ve;
    }

    // Use a builder to construct!
    protected WebexResultType() {}
    
    /**
     * Copies the builder's values as they are. Empty strings set through the builder are kept as
     * "" here, because only the String setters turn "" into null.
     */
    protected WebexResultType(Builder<? extends Builder> builder) {
        cbServerVersion = builder.cbServerVersion;
        clientError = builder.clientError;
        clientInfo = builder.clientInfo;
        countryCode = builder.countryCode;
        dateTime = builder.dateTime;
        environment = builder.environment;
        failedStep = builder.failedStep;
        identifiers = builder.identifiers;
        isFirstTimeUser = builder.isFirstTimeUser;
        isTest = builder.isTest;
        // The list is shared with the builder, not copied. Changing the builder's list after
        // build() also changes this event.
        labels = builder.labels;
        meetSimple = builder.meetSimple;
        obtp = builder.obtp;
        outcome = builder.outcome;
        pageVersion = builder.pageVersion;
        serviceError = builder.serviceError;
        updateType = builder.updateType;
        userType = builder.userType;
        webexServiceType = builder.webexServiceType;
    }

    /**
     * With nullIfBlank set, whitespace-only values read as null. For example, "  " gives null,
     * while getCbServerVersion() still returns "  ".
     */
    public String getCbServerVersion(boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.cbServerVersion == null) || (this.cbServerVersion.trim().length() == 0)) {
                return null;
            }
        }
        return this.cbServerVersion;
    }

    /**
     * Only an empty string is stored as null. "  " is kept, so the blank-aware getter is still
     * needed to treat it as missing.
     */
    public void setCbServerVersion(String cbServerVersion) {
        if ((cbServerVersion == null) || cbServerVersion.isEmpty()) {
            this.cbServerVersion = null;
        } else {
            this.cbServerVersion = cbServerVersion;
        }
    }

    /**
     * Same blank handling as getCbServerVersion(boolean).
     */
    public String getCountryCode(boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.countryCode == null) || (this.countryCode.trim().length() == 0)) {
                return null;
            }
        }
        return this.countryCode;
    }

    /**
     * Same rule as setCbServerVersion: "" becomes null and whitespace is kept.
     */
    public void setCountryCode(String countryCode) {
        if ((countryCode == null) || countryCode.isEmpty()) {
            this.countryCode = null;
        } else {
            this.countryCode = countryCode;
        }
    }

    /**
     * Same blank handling as getCbServerVersion(boolean).
     */
    public String getEnvironment(boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.environment == null) || (this.environment.trim().length() == 0)) {
                return null;
            }
        }
        return this.environment;
    }

    /**
     * Same rule as setCbServerVersion: "" becomes null and whitespace is kept.
     */
    public void setEnvironment(String environment) {
        if ((environment == null) || environment.isEmpty()) {
            this.environment = null;
        } else {
            this.environment = environment;
        }
    }

    /**
     * Same blank handling as getCbServerVersion(boolean).
     */
    public String getPageVersion(boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.pageVersion == null) || (this.pageVersion.trim().length() == 0)) {
                return null;
            }
        }
        return this.pageVersion;
    }

    /**
     * Same rule as setCbServerVersion: "" becomes null and whitespace is kept.
     */
    public void setPageVersion(String pageVersion) {
        if ((pageVersion == null) || pageVersion.isEmpty()) {
            this.pageVersion = null;
        } else {
            this.pageVersion = pageVersion;
        }
    }

    /**
     * 
     * Optional version string for the CB server platform
     * 
     * 
     */
    public String getCbServerVersion() {
        return cbServerVersion;
    }

    public ClientError getClientError() {
        return clientError;
    }

    /**
     * For non-String fields the nullIfBlank flag is ignored and the field is returned as it is.
     * The same holds for the other overloads below.
     */
    public ClientError getClientError(boolean nullIfBlank) {
        return clientError;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public ClientInfo getClientInfo(boolean nullIfBlank) {
        return clientInfo;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * 
     * The date and time of the event.
     * (Required)
     * 
     * 
     */
    public Instant getDateTime() {
        return dateTime;
    }

    /**
     * 
     * The date and time of the event.
     * (Required)
     * 
     * 
     */
    public Instant getDateTime(boolean nullIfBlank) {
        return dateTime;
    }

    /**
     * 
     * The environment such as production or development
     * 
     * 
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * 
     * The application, plugin, or client where the action failed
     * 
     * 
     */
    public FailedStep getFailedStep() {
        return failedStep;
    }

    /**
     * 
     * The application, plugin, or client where the action failed
     * 
     * 
     */
    public FailedStep getFailedStep(boolean nullIfBlank) {
        return failedStep;
    }

    public SparkIdentifiers getIdentifiers() {
        return identifiers;
    }

    public SparkIdentifiers getIdentifiers(boolean nullIfBlank) {
        return identifiers;
    }

    public Boolean getIsFirstTimeUser() {
        return isFirstTimeUser;
    }

    public Boolean getIsFirstTimeUser(boolean nullIfBlank) {
        return isFirstTimeUser;
    }

    /**
     * 
     * `true`, if this event is a test event.
     * 
     * (Optional)
     * 
     */
    public Boolean getIsTest() {
        return isTest;
    }

    /**
     * 
     * `true`, if this event is a test event.
     * 
     * (Optional)
     * 
     */
    public Boolean getIsTest(boolean nullIfBlank) {
        return isTest;
    }

    /**
     * 
     * An optional collection of strings in the form of `cmd-topic:value`.
     * Example:
     * [
     * 'cmd-product:CB-Launch',
     * 'cmd-semester:Spring-2017'
     * ]
     * 
     * (Optional)
     * 
     */
    public List<String> getLabels() {
        return labels;
    }

    /**
     * 
     * An optional collection of strings in the form of `cmd-topic:value`.
     * Example:
     * [
     * 'cmd-product:CB-Launch',
     * 'cmd-semester:Spring-2017'
     * ]
     * 
     * (Optional)
     * 
     */
    public List<String> getLabels(boolean nullIfBlank) {
        return labels;
    }

    /**
     * 
     * `true`, if the event involved MeetSimple.
     * 
     * (Optional)
     * 
     */
    public Boolean getMeetSimple() {
        return meetSimple;
    }

    /**
     * 
     * `true`, if the event involved MeetSimple.
     * 
     * (Optional)
     * 
     */
    public Boolean getMeetSimple(boolean nullIfBlank) {
        return meetSimple;
    }

    /**
     * 
     * Meeting created using OBTP (One Button To Push) Hybrid meeting client flow
     * 
     * (Optional)
     * 
     */
    public Boolean getObtp() {
        return obtp;
    }

    /**
     * 
     * Meeting created using OBTP (One Button To Push) Hybrid meeting client flow
     * 
     * (Optional)
     * 
     */
    public Boolean getObtp(boolean nullIfBlank) {
        return obtp;
    }

    /**
     * 
     * Whether the failure occurred or not
     * (Required)
     * 
     * 
     */
    public Outcome getOutcome() {
        return outcome;
    }

    /**
     * 
     * Whether the failure occurred or not
     * (Required)
     * 
     * 
     */
    public Outcome getOutcome(boolean nullIfBlank) {
        return outcome;
    }

    /**
     * 
     * Optional version string for the launch page when available
     * 
     * 
     */
    public String getPageVersion() {
        return pageVersion;
    }

    public ServiceError getServiceError() {
        return serviceError;
    }

    public ServiceError getServiceError(boolean nullIfBlank) {
        return serviceError;
    }

    /**
     * 
     * Whether or not a `user-update` resulted in an actual update or not.
     * 
     * 
     */
    public UpdateType getUpdateType() {
        return updateType;
    }

    /**
     * 
     * Whether or not a `user-update` resulted in an actual update or not.
     * 
     * 
     */
    public UpdateType getUpdateType(boolean nullIfBlank) {
        return updateType;
    }

    /**
     * 
     * Used to distinguish the sender of an event (host or attendee)
     * 
     * (Required)
     * 
     */
    public UserType getUserType() {
        return userType;
    }

    /**
     * 
     * Used to distinguish the sender of an event (host or attendee)
     * 
     * (Required)
     * 
     */
    public UserType getUserType(boolean nullIfBlank) {
        return userType;
    }

    /**
     * 
     * This field describes the associated Webex Service Type (ec, mc)
     * (Required)
     * 
     * 
     */
    public WebexServiceType getWebexServiceType() {
        return webexServiceType;
    }

    /**
     * 
     * This field describes the associated Webex Service Type (ec, mc)
     * (Required)
     * 
     * 
     */
    public WebexServiceType getWebexServiceType(boolean nullIfBlank) {
        return webexServiceType;
    }

    /**
     * Non-String setters store the value, null included, without any normalising.
     */
    public void setClientError(ClientError clientError) {
        this.clientError = clientError;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * 
     * The date and time of the event.
     * (Required)
     * 
     * 
     */
    public void setDateTime(Instant dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * 
     * The application, plugin, or client where the action failed
     * 
     * 
     */
    public void setFailedStep(FailedStep failedStep) {
        this.failedStep = failedStep;
    }

    public void setIdentifiers(SparkIdentifiers identifiers) {
        this.identifiers = identifiers;
    }

    public void setIsFirstTimeUser(Boolean isFirstTimeUser) {
        this.isFirstTimeUser = isFirstTimeUser;
    }

    /**
     * 
     * `true`, if this event is a test event.
     * 
     * (Optional)
     * 
     */
    public void setIsTest(Boolean isTest) {
        this.isTest = isTest;
    }

    /**
     * 
     * An optional collection of strings in the form of `cmd-topic:value`.
     * Example:
     * [
     * 'cmd-product:CB-Launch',
     * 'cmd-semester:Spring-2017'
     * ]
     * 
     * (Optional)
     * 
     */
    public void setLabels(List<String> labels) {
        // Stores the caller's list itself. Later changes to that list show up in this event.
        this.labels = labels;
    }

    /**
     * 
     * `true`, if the event involved MeetSimple.
     * 
     * (Optional)
     * 
     */
    public void setMeetSimple(Boolean meetSimple) {
        this.meetSimple = meetSimple;
    }

    /**
     * 
     * Meeting created using OBTP (One Button To Push) Hybrid meeting client flow
     * 
     * (Optional)
     * 
     */
    public void setObtp(Boolean obtp) {
        this.obtp = obtp;
    }

    /**
     * 
     * Whether the failure occurred or not
     * (Required)
     * 
     * 
     */
    public void setOutcome(Outcome outcome) {
        this.outcome = outcome;
    }

    public void setServiceError(ServiceError serviceError) {
        this.serviceError = serviceError;
    }

    /**
     * 
     * Whether or not a `user-update` resulted in an actual update or not.
     * 
     * 
     */
    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    /**
     * 
     * Used to distinguish the sender of an event (host or attendee)
     * 
     * (Required)
     * 
     */
    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * 
     * This field describes the associated Webex Service Type (ec, mc)
     * (Required)
     * 
     * 
     */
    public void setWebexServiceType(WebexServiceType webexServiceType) {
        this.webexServiceType = webexServiceType;
    }

    /**
     * 
     * The application, plugin, or client where the action failed
     * 
     */
    public enum FailedStep {

        /**
         * The UNKNOWN entry is a normal constant. fromValue returns it for its own wire string and
         * for any other unmatched non-empty string.
         */
        @SerializedName("FailedStep_UNKNOWN")
        FailedStep_UNKNOWN("FailedStep_UNKNOWN"),
        @SerializedName("application")
        APPLICATION("application"),
        @SerializedName("plugin")
        PLUGIN("plugin"),
        @SerializedName("client")
        CLIENT("client"),
        @SerializedName("server")
        SERVER("server");
        private final String value;
        /**
         * Keyed by the wire string, not by the constant name.
         */
        private final static Map<String, FailedStep> CONSTANTS = new HashMap<String, FailedStep>();

        static {
            // Filled here rather than in the constructor, because static fields are not yet
            // initialised while the enum constants are being constructed.
            for (FailedStep c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private FailedStep(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string, for example "application" rather than APPLICATION, so
         * toString() and name() differ.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * The match is exact and case-sensitive. fromValue("plugin") gives PLUGIN, while "PLUGIN"
         * or any unlisted non-empty string gives FailedStep_UNKNOWN, and "" or null ends in
         * IllegalArgumentException.
         */
        public static FailedStep fromValue(String value) {
            FailedStep constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("FailedStep_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * 
     * Whether the failure occurred or not
     * 
     */
    public enum Outcome {

        /**
         * Wire strings are lower case except for the UNKNOWN entry. fromValue("failed") gives
         * FAILED, and fromValue("FAILED") gives Outcome_UNKNOWN.
         */
        @SerializedName("Outcome_UNKNOWN")
        Outcome_UNKNOWN("Outcome_UNKNOWN"),
        @SerializedName("success")
        SUCCESS("success"),
        @SerializedName("failed")
        FAILED("failed"),
        @SerializedName("skipped")
        SKIPPED("skipped");
        private final String value;
        private final static Map<String, Outcome> CONSTANTS = new HashMap<String, Outcome>();

        static {
            for (Outcome c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Outcome(String value) {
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
         * Any non-empty value not in the map gives Outcome_UNKNOWN; null and empty end in
         * IllegalArgumentException.
         */
        public static Outcome fromValue(String value) {
            Outcome constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("Outcome_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * 
     * Used to distinguish the sender of an event (host or attendee)
     * 
     */
    public enum UserType {

        @SerializedName("UserType_UNKNOWN")
        UserType_UNKNOWN("UserType_UNKNOWN"),
        @SerializedName("host")
        HOST("host"),
        @SerializedName("attendee")
        ATTENDEE("attendee");
        private final String value;
        private final static Map<String, UserType> CONSTANTS = new HashMap<String, UserType>();

        static {
            for (UserType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private UserType(String value) {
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
         * Only "UserType_UNKNOWN", "host" and "attendee" are accepted. Any other non-empty value
         * gives UserType_UNKNOWN; null or "" throws IllegalArgumentException.
         */
        public static UserType fromValue(String value) {
            UserType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("UserType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * 
     * Whether or not a `user-update` resulted in an actual update or not.
     * 
     */
    public enum UpdateType {

        /**
         * Wire strings are hyphenated. fromValue("new-user") gives NEW_USER, while "NEW_USER"
         * gives UpdateType_UNKNOWN.
         */
        @SerializedName("UpdateType_UNKNOWN")
        UpdateType_UNKNOWN("UpdateType_UNKNOWN"),
        @SerializedName("new-user")
        NEW_USER("new-user"),
        @SerializedName("update-user")
        UPDATE_USER("update-user"),
        @SerializedName("return-user")
        RETURN_USER("return-user");
        private final String value;
        private final static Map<String, UpdateType> CONSTANTS = new HashMap<String, UpdateType>();

        static {
            for (UpdateType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private UpdateType(String value) {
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
         * Any non-empty value not in the map gives UpdateType_UNKNOWN; null and empty end in
         * IllegalArgumentException.
         */
        public static UpdateType fromValue(String value) {
            UpdateType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("UpdateType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * 
     * This field describes the associated Webex Service Type (ec, mc)
     * 
     */
    public enum WebexServiceType {

        /**
         * Inside this class this nested enum hides the top-level WebexServiceType of the same
         * name. The field and builder use this one, so a top-level constant cannot be passed in
         * directly.
         */
        @SerializedName("WebexServiceType_UNKNOWN")
        WebexServiceType_UNKNOWN("WebexServiceType_UNKNOWN"),
        @SerializedName("MC")
        MC("MC"),
        @SerializedName("EC")
        EC("EC"),
        @SerializedName("SC")
        SC("SC"),
        @SerializedName("TC")
        TC("TC"),
        @SerializedName("AA")
        AA("AA"),
        @SerializedName("RA")
        RA("RA"),
        @SerializedName("NBR")
        NBR("NBR"),
        @SerializedName("WRF")
        WRF("WRF"),
        @SerializedName("HOL")
        HOL("HOL");
        private final String value;
        private final static Map<String, WebexServiceType> CONSTANTS = new HashMap<String, WebexServiceType>();

        static {
            for (WebexServiceType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private WebexServiceType(String value) {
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
         * Lookup is exact and case-sensitive. "mc" gives WebexServiceType_UNKNOWN, "MC" gives MC;
         * null or "" throws IllegalArgumentException.
         */
        public static WebexServiceType fromValue(String value) {
            WebexServiceType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && !value.isEmpty()) {
                    return CONSTANTS.get("WebexServiceType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Fields here mirror the event's fields and are read directly by the WebexResultType(Builder)
     * constructor.
     */
    public abstract static class Builder<T extends Builder<T>>
    {

        private String cbServerVersion;
        private ClientError clientError;
        private ClientInfo clientInfo;
        private String countryCode;
        private Instant dateTime;
        private String environment;
        private FailedStep failedStep;
        private SparkIdentifiers identifiers;
        private Boolean isFirstTimeUser;
        private Boolean isTest;
        private List<String> labels;
        private Boolean meetSimple;
        private Boolean obtp;
        private Outcome outcome;
        private String pageVersion;
        private ServiceError serviceError;
        private UpdateType updateType;
        private UserType userType;
        private WebexServiceType webexServiceType;

        public Builder() {
        }

        /**
         * copy must be non-null, because its first getter call dereferences it. clientError,
         * identifiers and serviceError are rebuilt through their own builders, labels gets a new
         * list, and all other fields are shared references.
         */
        public Builder(WebexResultType<? extends WebexResultType> copy) {
            this.cbServerVersion = copy.getCbServerVersion();
            // Any exception from rebuilding is discarded and the field stays null, so the copy can
            // lack a value the source had. The same applies to identifiers and serviceError below.
            try {
                this.clientError = ClientError.builder(copy.getClientError()).build();
            } catch (Exception _ex) {
            }
            // Shared with the source event, so later changes to that object affect both.
            this.clientInfo = copy.getClientInfo();
            this.countryCode = copy.getCountryCode();
            this.dateTime = copy.getDateTime();
            this.environment = copy.getEnvironment();
            this.failedStep = copy.getFailedStep();
            try {
                this.identifiers = SparkIdentifiers.builder(copy.getIdentifiers()).build();
            } catch (Exception _ex) {
            }
            this.isFirstTimeUser = copy.getIsFirstTimeUser();
            this.isTest = copy.getIsTest();
            // A new list, so later changes to the source's labels do not reach this builder.
            if (copy.getLabels()!= null) {
                this.labels = new ArrayList<String>();
                this.labels.addAll(copy.getLabels());
            }
            this.meetSimple = copy.getMeetSimple();
            this.obtp = copy.getObtp();
            this.outcome = copy.getOutcome();
            this.pageVersion = copy.getPageVersion();
            try {
                this.serviceError = ServiceError.builder(copy.getServiceError()).build();
            } catch (Exception _ex) {
            }
            this.updateType = copy.getUpdateType();
            this.userType = copy.getUserType();
            this.webexServiceType = copy.getWebexServiceType();
        }

        /**
         * Implemented by each concrete builder to return itself as T, which keeps setter chains
         * typed to the subclass.
         */
        protected abstract T getThis();

        /**
         * 
         * Optional version string for the CB server platform
         * 
         * 
         */
        public T cbServerVersion(String cbServerVersion) {
            // Unlike setCbServerVersion, this does not turn "" into null. The same applies to the
            // other String setters here.
            this.cbServerVersion = cbServerVersion;
            return this.getThis();
        }

        public T clientError(ClientError clientError) {
            this.clientError = clientError;
            return this.getThis();
        }

        public T clientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this.getThis();
        }

        public T countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this.getThis();
        }

        /**
         * 
         * The date and time of the event.
         * (Required)
         * 
         * 
         */
        public T dateTime(Instant dateTime) {
            this.dateTime = dateTime;
            return this.getThis();
        }

        /**
         * 
         * The environment such as production or development
         * 
         * 
         */
        public T environment(String environment) {
            this.environment = environment;
            return this.getThis();
        }

        /**
         * 
         * The application, plugin, or client where the action failed
         * 
         * 
         */
        public T failedStep(FailedStep failedStep) {
            this.failedStep = failedStep;
            return this.getThis();
        }

        public T identifiers(SparkIdentifiers identifiers) {
            this.identifiers = identifiers;
            return this.getThis();
        }

        public T isFirstTimeUser(Boolean isFirstTimeUser) {
            this.isFirstTimeUser = isFirstTimeUser;
            return this.getThis();
        }

        /**
         * 
         * `true`, if this event is a test event.
         * 
         * (Optional)
         * 
         */
        public T isTest(Boolean isTest) {
            this.isTest = isTest;
            return this.getThis();
        }

        /**
         * 
         * An optional collection of strings in the form of `cmd-topic:value`.
         * Example:
         * [
         * 'cmd-product:CB-Launch',
         * 'cmd-semester:Spring-2017'
         * ]
         * 
         * (Optional)
         * 
         */
        public T labels(List<String> labels) {
            // Stores the caller's list, which is then handed to the built event without copying.
            this.labels = labels;
            return this.getThis();
        }

        /**
         * 
         * `true`, if the event involved MeetSimple.
         * 
         * (Optional)
         * 
         */
        public T meetSimple(Boolean meetSimple) {
            this.meetSimple = meetSimple;
            return this.getThis();
        }

        /**
         * 
         * Meeting created using OBTP (One Button To Push) Hybrid meeting client flow
         * 
         * (Optional)
         * 
         */
        public T obtp(Boolean obtp) {
            this.obtp = obtp;
            return this.getThis();
        }

        /**
         * 
         * Whether the failure occurred or not
         * (Required)
         * 
         * 
         */
        public T outcome(Outcome outcome) {
            this.outcome = outcome;
            return this.getThis();
        }

        /**
         * 
         * Optional version string for the launch page when available
         * 
         * 
         */
        public T pageVersion(String pageVersion) {
            this.pageVersion = pageVersion;
            return this.getThis();
        }

        public T serviceError(ServiceError serviceError) {
            this.serviceError = serviceError;
            return this.getThis();
        }

        /**
         * 
         * Whether or not a `user-update` resulted in an actual update or not.
         * 
         * 
         */
        public T updateType(UpdateType updateType) {
            this.updateType = updateType;
            return this.getThis();
        }

        /**
         * 
         * Used to distinguish the sender of an event (host or attendee)
         * 
         * (Required)
         * 
         */
        public T userType(UserType userType) {
            this.userType = userType;
            return this.getThis();
        }

        /**
         * 
         * This field describes the associated Webex Service Type (ec, mc)
         * (Required)
         * 
         * 
         */
        public T webexServiceType(WebexServiceType webexServiceType) {
            this.webexServiceType = webexServiceType;
            return this.getThis();
        }

        public String getCbServerVersion() {
            return this.cbServerVersion;
        }

        public ClientError getClientError() {
            return this.clientError;
        }

        public ClientInfo getClientInfo() {
            return this.clientInfo;
        }

        public String getCountryCode() {
            return this.countryCode;
        }

        public Instant getDateTime() {
            return this.dateTime;
        }

        public String getEnvironment() {
            return this.environment;
        }

        public FailedStep getFailedStep() {
            return this.failedStep;
        }

        public SparkIdentifiers getIdentifiers() {
            return this.identifiers;
        }

        public Boolean getIsFirstTimeUser() {
            return this.isFirstTimeUser;
        }

        public Boolean getIsTest() {
            return this.isTest;
        }

        public List<String> getLabels() {
            return this.labels;
        }

        public Boolean getMeetSimple() {
            return this.meetSimple;
        }

        public Boolean getObtp() {
            return this.obtp;
        }

        public Outcome getOutcome() {
            return this.outcome;
        }

        public String getPageVersion() {
            return this.pageVersion;
        }

        public ServiceError getServiceError() {
            return this.serviceError;
        }

        public UpdateType getUpdateType() {
            return this.updateType;
        }

        public UserType getUserType() {
            return this.userType;
        }

        public WebexServiceType getWebexServiceType() {
            return this.webexServiceType;
        }

        /**
         * Declared to throw ValidationException, so callers must handle a failed build.
         */
        public abstract WebexResultType build() throws ValidationException;

    }

}
