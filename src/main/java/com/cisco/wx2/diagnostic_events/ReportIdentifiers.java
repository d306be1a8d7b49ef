package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.joda.time.Instant;

/**
 * Identifiers for an individual report, call, etc...
 */
public class ReportIdentifiers implements Validateable {

    @Expose
    @SerializedName("callId")
    private String callId;

    @Expose
    @SerializedName("clientCorrelationId")
    private String clientCorrelationId;

    @Expose
    @SerializedName("commonIdentityOrgId")
    private String commonIdentityOrgId;

    @Expose
    @SerializedName("commonIdentityUserId")
    private UUID commonIdentityUserId;

    @Expose
    @SerializedName("correlationId")
    private String correlationId;

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    @Expose
    @SerializedName("locusId")
    private UUID locusId;

    @Expose
    @SerializedName("locusSessionId")
    private UUID locusSessionId;

    @Expose
    @SerializedName("locusStartTime")
    private Instant locusStartTime;

    @Expose
    @SerializedName("locusUrl")
    private String locusUrl;

    @Expose
    @SerializedName("sipSessionId")
    private SipSessionId sipSessionId;

    @Expose
    @SerializedName("webexConferenceId")
    private Long webexConferenceId;

    @Expose
    @SerializedName("webexConferenceIdStr")
    private String webexConferenceIdStr;

    @Expose
    @SerializedName("webexGuestId")
    private Long webexGuestId;

    @Expose
    @SerializedName("webexMeetingId")
    private Long webexMeetingId;

    @Expose
    @SerializedName("webexNodeId")
    private Long webexNodeId;

    @Expose
    @SerializedName("webexSiteId")
    private Long webexSiteId;

    @Expose
    @SerializedName("webexSiteName")
    private String webexSiteName;

    @Expose
    @SerializedName("webexUserId")
    private Long webexUserId;

    @Expose
    @SerializedName("wxcCalledNumber")
    private String wxcCalledNumber;

    @Expose
    @SerializedName("wxcCallingNumber")
    private String wxcCallingNumber;

    @Expose
    @SerializedName("wxcSite")
    private String wxcSite;

    /**
     * Validate this instance of ReportIdentifiers.
     */
    @Override
    public ValidationError validate() {
        // Collects every problem into one ValidationError instead of stopping at the first, and
        // never throws; callers check hasErrors(). The empty null checks below add nothing, so
        // those fields are optional.
        ValidationError validationError = new ValidationError();

        if ( null == callId ) {}

        if ( null == clientCorrelationId ) {}

        if ( null == commonIdentityOrgId ) {}

        if ( null == commonIdentityUserId ) {}

        // correlationId must be present and non-empty. The check is isEmpty() without trim, so a
        // whitespace-only value such as "  " passes here.
        if ( null == correlationId )
            validationError.addError("ReportIdentifiers: missing required property correlationId");
        else if ( correlationId.isEmpty() )
            validationError.addError(
                "ReportIdentifiers: invalid empty value for required string property correlationId");

        if ( null == deviceId ) {}

        if ( null == locusId ) {}

        if ( null == locusSessionId ) {}

        // A null start time is allowed. Only a non-null value earlier than Validateable.minInstant
        // is rejected, and there is no upper bound.
        if ( null == locusStartTime ) {}
        else if ( locusStartTime.isBefore(Validateable.minInstant) )
            validationError.addError(
                "ReportIdentifiers: invalid Instant value (too old) for datetime property locusStartTime");

        if ( null == locusUrl ) {}

        // A present sipSessionId is validated as well, and its errors are merged into this list.
        // One failed build() can therefore report problems from both objects.
        if ( null == sipSessionId ) {}
        else
            validationError.addValidationErrors(sipSessionId.validate());

        if ( null == webexConferenceId ) {}

        if ( null == webexConferenceIdStr ) {}

        if ( null == webexGuestId ) {}

        if ( null == webexMeetingId ) {}

        if ( null == webexNodeId ) {}

        if ( null == webexSiteId ) {}

        if ( null == webexSiteName ) {}

        if ( null == webexUserId ) {}

        if ( null == wxcCalledNumber ) {}

        if ( null == wxcCallingNumber ) {}

        if ( null == wxcSite ) {}

        return validationError;
    }

    /**
     * Create a new instance of ReportIdentifiers.Builder, which can be
     * used to build instances of ReportIdentifiers.
     */
    public static Builder builder() {
        return new ReportIdentifiers.Builder();
    }

    /**
     * Create a new instance of ReportIdentifiers.Builder, using data from
     * an existing instance of ReportIdentifiers.
     */
    public static Builder builder(ReportIdentifiers existingInstance) {
        // Passing null throws NullPointerException from the Builder constructor, which calls
        // getters on existingInstance.
        return new ReportIdentifiers.Builder(existingInstance);
    }

    /**
     * A private no-argument constructor lets Gson create instances and fill their fields by
     * reflection. Values read that way skip the setters' empty-to-null rule and are checked only
     * if validate() is called.
     */
    private ReportIdentifiers() {}

    /**
     * Copies builder values as they are, with no normalization. An empty string given to the
     * builder stays empty here, unlike with the setters below. Validation happens in
     * Builder.build(), not here.
     */
    private ReportIdentifiers(Builder builder) {
        this.callId = builder.callId;
        this.clientCorrelationId = builder.clientCorrelationId;
        this.commonIdentityOrgId = builder.commonIdentityOrgId;
        this.commonIdentityUserId = builder.commonIdentityUserId;
        this.correlationId = builder.correlationId;
        this.deviceId = builder.deviceId;
        this.locusId = builder.locusId;
        this.locusSessionId = builder.locusSessionId;
        this.locusStartTime = builder.locusStartTime;
        this.locusUrl = builder.locusUrl;
        this.sipSessionId = builder.sipSessionId;
        this.webexConferenceId = builder.webexConferenceId;
        this.webexConferenceIdStr = builder.webexConferenceIdStr;
        this.webexGuestId = builder.webexGuestId;
        this.webexMeetingId = builder.webexMeetingId;
        this.webexNodeId = builder.webexNodeId;
        this.webexSiteId = builder.webexSiteId;
        this.webexSiteName = builder.webexSiteName;
        this.webexUserId = builder.webexUserId;
        this.wxcCalledNumber = builder.wxcCalledNumber;
        this.wxcCallingNumber = builder.wxcCallingNumber;
        this.wxcSite = builder.wxcSite;
    }

    /**
     * Value of callId. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getCallId(
        boolean useNullForEmpty) {
        // Blank means null, "" or whitespace only after trim(). For example, a stored "  " returns
        // null when the flag is true and "  " when it is false. The setter only turns "" into
        // null, so a whitespace-only value can still be stored, and only this getter treats it as
        // blank.
        if ( useNullForEmpty
            && (callId == null || callId.trim().length() == 0) )
            return null;
        return callId;
    }

    /**
     * Set value for callId.
     */
    public void setCallId(
        String callId) {
        // Empty input is stored as null, so "" and null read back the same. Whitespace-only
        // strings such as " " are kept as given. No validation runs here.
        if ( null != callId && !callId.isEmpty() )
            this.callId = callId;
        else
            this.callId = null;
    }

    /**
     * Value of clientCorrelationId. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getClientCorrelationId(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean): null, "" and whitespace-only all give null when
        // the flag is true.
        if ( useNullForEmpty
            && (clientCorrelationId == null || clientCorrelationId.trim().length() == 0) )
            return null;
        return clientCorrelationId;
    }

    /**
     * Set value for clientCorrelationId.
     */
    public void setClientCorrelationId(
        String clientCorrelationId) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != clientCorrelationId && !clientCorrelationId.isEmpty() )
            this.clientCorrelationId = clientCorrelationId;
        else
            this.clientCorrelationId = null;
    }

    /**
     * Value of commonIdentityOrgId. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getCommonIdentityOrgId(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (commonIdentityOrgId == null || commonIdentityOrgId.trim().length() == 0) )
            return null;
        return commonIdentityOrgId;
    }

    /**
     * Set value for commonIdentityOrgId.
     */
    public void setCommonIdentityOrgId(
        String commonIdentityOrgId) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != commonIdentityOrgId && !commonIdentityOrgId.isEmpty() )
            this.commonIdentityOrgId = commonIdentityOrgId;
        else
            this.commonIdentityOrgId = null;
    }

    /**
     * Value of correlationId. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getCorrelationId(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean). A whitespace-only correlationId passes validate()
        // yet returns null here when the flag is true.
        if ( useNullForEmpty
            && (correlationId == null || correlationId.trim().length() == 0) )
            return null;
        return correlationId;
    }

    /**
     * Set value for correlationId.
     */
    public void setCorrelationId(
        String correlationId) {
        // "" and null are accepted without complaint, even though correlationId is required. The
        // instance then fails validate(), but nothing here throws.
        if ( null != correlationId && !correlationId.isEmpty() )
            this.correlationId = correlationId;
        else
            this.correlationId = null;
    }

    /**
     * Value of deviceId. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getDeviceId(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (deviceId == null || deviceId.trim().length() == 0) )
            return null;
        return deviceId;
    }

    /**
     * Set value for deviceId.
     */
    public void setDeviceId(
        String deviceId) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != deviceId && !deviceId.isEmpty() )
            this.deviceId = deviceId;
        else
            this.deviceId = null;
    }

    /**
     * Value of locusUrl. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getLocusUrl(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (locusUrl == null || locusUrl.trim().length() == 0) )
            return null;
        return locusUrl;
    }

    /**
     * Set value for locusUrl.
     */
    public void setLocusUrl(
        String locusUrl) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != locusUrl && !locusUrl.isEmpty() )
            this.locusUrl = locusUrl;
        else
            this.locusUrl = null;
    }

    /**
     * Value of webexConferenceIdStr. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getWebexConferenceIdStr(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (webexConferenceIdStr == null || webexConferenceIdStr.trim().length() == 0) )
            return null;
        return webexConferenceIdStr;
    }

    /**
     * Set value for webexConferenceIdStr.
     */
    public void setWebexConferenceIdStr(
        String webexConferenceIdStr) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != webexConferenceIdStr && !webexConferenceIdStr.isEmpty() )
            this.webexConferenceIdStr = webexConferenceIdStr;
        else
            this.webexConferenceIdStr = null;
    }

    /**
     * Value of webexSiteName. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getWebexSiteName(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (webexSiteName == null || webexSiteName.trim().length() == 0) )
            return null;
        return webexSiteName;
    }

    /**
     * Set value for webexSiteName.
     */
    public void setWebexSiteName(
        String webexSiteName) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != webexSiteName && !webexSiteName.isEmpty() )
            this.webexSiteName = webexSiteName;
        else
            this.webexSiteName = null;
    }

    /**
     * Value of wxcCalledNumber. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getWxcCalledNumber(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (wxcCalledNumber == null || wxcCalledNumber.trim().length() == 0) )
            return null;
        return wxcCalledNumber;
    }

    /**
     * Set value for wxcCalledNumber.
     */
    public void setWxcCalledNumber(
        String wxcCalledNumber) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != wxcCalledNumber && !wxcCalledNumber.isEmpty() )
            this.wxcCalledNumber = wxcCalledNumber;
        else
            this.wxcCalledNumber = null;
    }

    /**
     * Value of wxcCallingNumber. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getWxcCallingNumber(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (wxcCallingNumber == null || wxcCallingNumber.trim().length() == 0) )
            return null;
        return wxcCallingNumber;
    }

    /**
     * Set value for wxcCallingNumber.
     */
    public void setWxcCallingNumber(
        String wxcCallingNumber) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != wxcCallingNumber && !wxcCallingNumber.isEmpty() )
            this.wxcCallingNumber = wxcCallingNumber;
        else
            this.wxcCallingNumber = null;
    }

    /**
     * Value of wxcSite. If useNullForEmpty is true, 
     * will return null if there is no value available (blank).
     */
    public String getWxcSite(
        boolean useNullForEmpty) {
        // Same blank rule as getCallId(boolean).
        if ( useNullForEmpty
            && (wxcSite == null || wxcSite.trim().length() == 0) )
            return null;
        return wxcSite;
    }

    /**
     * Set value for wxcSite.
     */
    public void setWxcSite(
        String wxcSite) {
        // Same rule as setCallId: "" becomes null and whitespace is kept.
        if ( null != wxcSite && !wxcSite.isEmpty() )
            this.wxcSite = wxcSite;
        else
            this.wxcSite = null;
    }

    /**
     * Get the callId property.
     */
    public String getCallId() {
        return this.callId;
    }

    /**
     * Get the clientCorrelationId property.
     */
    public String getClientCorrelationId() {
        return this.clientCorrelationId;
    }

    /**
     * Get the commonIdentityOrgId property.
     */
    public String getCommonIdentityOrgId() {
        return this.commonIdentityOrgId;
    }

    /**
     * Get the commonIdentityUserId property.
     */
    public UUID getCommonIdentityUserId() {
        return this.commonIdentityUserId;
    }

    /**
     * Get the commonIdentityUserId property; the flag is ignored.
     */
    public UUID getCommonIdentityUserId(
        boolean doFullInit) {
        return this.commonIdentityUserId;
    }

    /**
     * Get the correlationId property.
     */
    public String getCorrelationId() {
        return this.correlationId;
    }

    /**
     * Get the deviceId property.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Get the locusId property.
     */
    public UUID getLocusId() {
        return this.locusId;
    }

    /**
     * Get the locusId property; the flag is ignored.
     */
    public UUID getLocusId(
        boolean doFullInit) {
        return this.locusId;
    }

    /**
     * Get the locusSessionId property.
     */
    public UUID getLocusSessionId() {
        return this.locusSessionId;
    }

    /**
     * Get the locusSessionId property; the flag is ignored.
     */
    public UUID getLocusSessionId(
        boolean doFullInit) {
        return this.locusSessionId;
    }

    /**
     * Get the locusStartTime property.
     */
    public Instant getLocusStartTime() {
        return this.locusStartTime;
    }

    /**
     * Get the locusStartTime property; the flag is ignored.
     */
    public Instant getLocusStartTime(
        boolean doFullInit) {
        return this.locusStartTime;
    }

    /**
     * Get the locusUrl property.
     */
    public String getLocusUrl() {
        return this.locusUrl;
    }

    /**
     * Get the sipSessionId property.
     */
    public SipSessionId getSipSessionId() {
        return this.sipSessionId;
    }

    /**
     * Get the sipSessionId property; the flag is ignored.
     */
    public SipSessionId getSipSessionId(
        boolean doFullInit) {
        return this.sipSessionId;
    }

    /**
     * Get the webexConferenceId property.
     */
    public Long getWebexConferenceId() {
        return this.webexConferenceId;
    }

    /**
     * Get the webexConferenceId property; the flag is ignored.
     */
    public Long getWebexConferenceId(
        boolean doFullInit) {
        return this.webexConferenceId;
    }

    /**
     * Get the webexConferenceIdStr property.
     */
    public String getWebexConferenceIdStr() {
        return this.webexConferenceIdStr;
    }

    /**
     * Get the webexGuestId property.
     */
    public Long getWebexGuestId() {
        return this.webexGuestId;
    }

    /**
     * Get the webexGuestId property; the flag is ignored.
     */
    public Long getWebexGuestId(
        boolean doFullInit) {
        return this.webexGuestId;
    }

    /**
     * Get the webexMeetingId property.
     */
    public Long getWebexMeetingId() {
        return this.webexMeetingId;
    }

    /**
     * Get the webexMeetingId property; the flag is ignored.
     */
    public Long getWebexMeetingId(
        boolean doFullInit) {
        return this.webexMeetingId;
    }

    /**
     * Get the webexNodeId property.
     */
    public Long getWebexNodeId() {
        return this.webexNodeId;
    }

    /**
     * Get the webexNodeId property; the flag is ignored.
     */
    public Long getWebexNodeId(
        boolean doFullInit) {
        return this.webexNodeId;
    }

    /**
     * Get the webexSiteId property.
     */
    public Long getWebexSiteId() {
        return this.webexSiteId;
    }

    /**
     * Get the webexSiteId property; the flag is ignored.
     */
    public Long getWebexSiteId(
        boolean doFullInit) {
        return this.webexSiteId;
    }

    /**
     * Get the webexSiteName property.
     */
    public String getWebexSiteName() {
        return this.webexSiteName;
    }

    /**
     * Get the webexUserId property.
     */
    public Long getWebexUserId() {
        return this.webexUserId;
    }

    /**
     * Get the webexUserId property; the flag is ignored.
     */
    public Long getWebexUserId(
        boolean doFullInit) {
        return this.webexUserId;
    }

    /**
     * Get the wxcCalledNumber property.
     */
    public String getWxcCalledNumber() {
        return this.wxcCalledNumber;
    }

    /**
     * Get the wxcCallingNumber property.
     */
    public String getWxcCallingNumber() {
        return this.wxcCallingNumber;
    }

    /**
     * Get the wxcSite property.
     */
    public String getWxcSite() {
        return this.wxcSite;
    }

    /**
     * Set the commonIdentityUserId property.
     */
    public void setCommonIdentityUserId(
        UUID commonIdentityUserId) {
        this.commonIdentityUserId = commonIdentityUserId;
    }

    /**
     * Set the locusId property.
     */
    public void setLocusId(
        UUID locusId) {
        this.locusId = locusId;
    }

    /**
     * Set the locusSessionId property.
     */
    public void setLocusSessionId(
        UUID locusSessionId) {
        this.locusSessionId = locusSessionId;
    }

    /**
     * Set the locusStartTime property.
     */
    public void setLocusStartTime(
        Instant locusStartTime) {
        // There is no check against Validateable.minInstant here. An older value is stored, and
        // only validate() reports it.
        this.locusStartTime = locusStartTime;
    }

    /**
     * Set the sipSessionId property.
     */
    public void setSipSessionId(
        SipSessionId sipSessionId) {
        // The given object is stored as is and is not validated until validate() runs on this
        // instance.
        this.sipSessionId = sipSessionId;
    }

    /**
     * Set the webexConferenceId property.
     */
    public void setWebexConferenceId(
        Long webexConferenceId) {
        this.webexConferenceId = webexConferenceId;
    }

    /**
     * Set the webexGuestId property.
     */
    public void setWebexGuestId(
        Long webexGuestId) {
        this.webexGuestId = webexGuestId;
    }

    /**
     * Set the webexMeetingId property.
     */
    public void setWebexMeetingId(
        Long webexMeetingId) {
        this.webexMeetingId = webexMeetingId;
    }

    /**
     * Set the webexNodeId property.
     */
    public void setWebexNodeId(
        Long webexNodeId) {
        this.webexNodeId = webexNodeId;
    }

    /**
     * Set the webexSiteId property.
     */
    public void setWebexSiteId(
        Long webexSiteId) {
        this.webexSiteId = webexSiteId;
    }

    /**
     * Set the webexUserId property.
     */
    public void setWebexUserId(
        Long webexUserId) {
        this.webexUserId = webexUserId;
    }

    /**
     * Builder for building new instances of ReportIdentifiers.
     */
    public static class Builder {

        /**
         * Builder fields hold values exactly as given, with no empty-to-null conversion and no
         * checks until build(). Each build() makes a new instance from the builder's current
         * values, so one builder can produce several instances.
         */
        private String callId;
        private String clientCorrelationId;
        private String commonIdentityOrgId;
        private UUID commonIdentityUserId;
        private String correlationId;
        private String deviceId;
        private UUID locusId;
        private UUID locusSessionId;
        private Instant locusStartTime;
        private String locusUrl;
        private SipSessionId sipSessionId;
        private Long webexConferenceId;
        private String webexConferenceIdStr;
        private Long webexGuestId;
        private Long webexMeetingId;
        private Long webexNodeId;
        private Long webexSiteId;
        private String webexSiteName;
        private Long webexUserId;
        private String wxcCalledNumber;
        private String wxcCallingNumber;
        private String wxcSite;

        public Builder() {}

        /**
         * existingInstance must not be null. Strings, UUIDs, Longs and Joda Instants are
         * immutable, so sharing them means neither object can change the other's values.
         */
        public Builder(ReportIdentifiers existingInstance) {
            this.callId = existingInstance.getCallId();
            this.clientCorrelationId = existingInstance.getClientCorrelationId();
            this.commonIdentityOrgId = existingInstance.getCommonIdentityOrgId();
            this.commonIdentityUserId = existingInstance.getCommonIdentityUserId();
            this.correlationId = existingInstance.getCorrelationId();
            this.deviceId = existingInstance.getDeviceId();
            this.locusId = existingInstance.getLocusId();
            this.locusSessionId = existingInstance.getLocusSessionId();
            this.locusStartTime = existingInstance.getLocusStartTime();
            this.locusUrl = existingInstance.getLocusUrl();
            // If rebuilding sipSessionId throws, the existing object is kept as is, so the copy
            // keeps sipSessionId and build() reports its validation errors.
            try {
                this.sipSessionId =
                    SipSessionId.builder(existingInstance.getSipSessionId()).build();
            } catch ( Exception ignore ) {
                this.sipSessionId = existingInstance.getSipSessionId();
            }
            this.webexConferenceId = existingInstance.getWebexConferenceId();
            this.webexConferenceIdStr = existingInstance.getWebexConferenceIdStr();
            this.webexGuestId = existingInstance.getWebexGuestId();
            this.webexMeetingId = existingInstance.getWebexMeetingId();
            this.webexNodeId = existingInstance.getWebexNodeId();
            this.webexSiteId = existingInstance.getWebexSiteId();
            this.webexSiteName = existingInstance.getWebexSiteName();
            this.webexUserId = existingInstance.getWebexUserId();
            this.wxcCalledNumber = existingInstance.getWxcCalledNumber();
            this.wxcCallingNumber = existingInstance.getWxcCallingNumber();
            this.wxcSite = existingInstance.getWxcSite();
        }

        /**
         * Build a new instance of ReportIdentifiers. Will throw ValidationException 
         * if new instance does not validate.
         */
        public ReportIdentifiers build() throws ValidationException {
            // The instance is created before validation so that validate() can be reused. An
            // instance that fails is dropped, and the exception carries every collected error.
            ReportIdentifiers newInstance = new ReportIdentifiers(this);
            ValidationError validationError = newInstance.validate();
            if ( validationError.hasErrors() )
                throw new ValidationException("ReportIdentifiers did not validate", validationError);
            return newInstance;
        }

        /**
         * Set the callId property.
         */
        public Builder callId(
            String callId) {
            // Builder setters keep "" as given, so a built instance can hold an empty string where
            // the instance setter would store null.
            this.callId = callId;
            return this;
        }

        /**
         * Set the clientCorrelationId property.
         */
        public Builder clientCorrelationId(
            String clientCorrelationId) {
            this.clientCorrelationId = clientCorrelationId;
            return this;
        }

        /**
         * Set the commonIdentityOrgId property.
         */
        public Builder commonIdentityOrgId(
            String commonIdentityOrgId) {
            this.commonIdentityOrgId = commonIdentityOrgId;
            return this;
        }

        /**
         * Set the commonIdentityUserId property.
         */
        public Builder commonIdentityUserId(
            UUID commonIdentityUserId) {
            this.commonIdentityUserId = commonIdentityUserId;
            return this;
        }

        /**
         * Set the correlationId property.
         */
        public Builder correlationId(
            String correlationId) {
            // Stored as given. An empty string is not turned into null here, and build() rejects
            // it as an invalid empty correlationId.
            this.correlationId = correlationId;
            return this;
        }

        /**
         * Set the deviceId property.
         */
        public Builder deviceId(
            String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Get the callId property.
         */
        public String getCallId() {
            return this.callId;
        }

        /**
         * Get the clientCorrelationId property.
         */
        public String getClientCorrelationId() {
            return this.clientCorrelationId;
        }

        /**
         * Get the commonIdentityOrgId property.
         */
        public String getCommonIdentityOrgId() {
            return this.commonIdentityOrgId;
        }

        /**
         * Get the commonIdentityUserId property.
         */
        public UUID getCommonIdentityUserId() {
            return this.commonIdentityUserId;
        }

        /**
         * Get the correlationId property.
         */
        public String getCorrelationId() {
            return this.correlationId;
        }

        /**
         * Get the deviceId property.
         */
        public String getDeviceId() {
            return this.deviceId;
        }

        /**
         * Get the locusId property.
         */
        public UUID getLocusId() {
            return this.locusId;
        }

        /**
         * Get the locusSessionId property.
         */
        public UUID getLocusSessionId() {
            return this.locusSessionId;
        }

        /**
         * Get the locusStartTime property.
         */
        public Instant getLocusStartTime() {
            return this.locusStartTime;
        }

        /**
         * Get the locusUrl property.
         */
        public String getLocusUrl() {
            return this.locusUrl;
        }

        /**
         * Get the sipSessionId property.
         */
        public SipSessionId getSipSessionId() {
            return this.sipSessionId;
        }

        /**
         * Get the webexConferenceId property.
         */
        public Long getWebexConferenceId() {
            return this.webexConferenceId;
        }

        /**
         * Get the webexConferenceIdStr property.
         */
        public String getWebexConferenceIdStr() {
            return this.webexConferenceIdStr;
        }

        /**
         * Get the webexGuestId property.
         */
        public Long getWebexGuestId() {
            return this.webexGuestId;
        }

        /**
         * Get the webexMeetingId property.
         */
        public Long getWebexMeetingId() {
            return this.webexMeetingId;
        }

        /**
         * Get the webexNodeId property.
         */
        public Long getWebexNodeId() {
            return this.webexNodeId;
        }

        /**
         * Get the webexSiteId property.
         */
        public Long getWebexSiteId() {
            return this.webexSiteId;
        }

        /**
         * Get the webexSiteName property.
         */
        public String getWebexSiteName() {
            return this.webexSiteName;
        }

        /**
         * Get the webexUserId property.
         */
        public Long getWebexUserId() {
            return this.webexUserId;
        }

        /**
         * Get the wxcCalledNumber property.
         */
        public String getWxcCalledNumber() {
            return this.wxcCalledNumber;
        }

        /**
         * Get the wxcCallingNumber property.
         */
        public String getWxcCallingNumber() {
            return this.wxcCallingNumber;
        }

        /**
         * Get the wxcSite property.
         */
        public String getWxcSite() {
            return this.wxcSite;
        }

        /**
         * Set the locusId property.
         */
        public Builder locusId(
            UUID locusId) {
            this.locusId = locusId;
            return this;
        }

        /**
         * Set the locusSessionId property.
         */
        public Builder locusSessionId(
            UUID locusSessionId) {
            this.locusSessionId = locusSessionId;
            return this;
        }

        /**
         * Set the locusStartTime property.
         */
        public Builder locusStartTime(
            Instant locusStartTime) {
            // This value is checked against Validateable.minInstant only when build() runs.
            this.locusStartTime = locusStartTime;
            return this;
        }

        /**
         * Set the locusUrl property.
         */
        public Builder locusUrl(
            String locusUrl) {
            this.locusUrl = locusUrl;
            return this;
        }

        /**
         * Set the sipSessionId property.
         */
        public Builder sipSessionId(
            SipSessionId sipSessionId) {
            // The given object is validated as part of build(), and its errors make build() fail
            // too.
            this.sipSessionId = sipSessionId;
            return this;
        }

        /**
         * Set the webexConferenceId property.
         */
        public Builder webexConferenceId(
            Long webexConferenceId) {
            this.webexConferenceId = webexConferenceId;
            return this;
        }

        /**
         * Set the webexConferenceIdStr property.
         */
        public Builder webexConferenceIdStr(
            String webexConferenceIdStr) {
            this.webexConferenceIdStr = webexConferenceIdStr;
            return this;
        }

        /**
         * Set the webexGuestId property.
         */
        public Builder webexGuestId(
            Long webexGuestId) {
            this.webexGuestId = webexGuestId;
            return this;
        }

        /**
         * Set the webexMeetingId property.
         */
        public Builder webexMeetingId(
            Long webexMeetingId) {
            this.webexMeetingId = webexMeetingId;
            return this;
        }

        /**
         * Set the webexNodeId property.
         */
        public Builder webexNodeId(
            Long webexNodeId) {
            this.webexNodeId = webexNodeId;
            return this;
        }

        /**
         * Set the webexSiteId property.
         */
        public Builder webexSiteId(
            Long webexSiteId) {
            this.webexSiteId = webexSiteId;
            return this;
        }

        /**
         * Set the webexSiteName property.
         */
        public Builder webexSiteName(
            String webexSiteName) {
            this.webexSiteName = webexSiteName;
            return this;
        }

        /**
         * Set the webexUserId property.
         */
        public Builder webexUserId(
            Long webexUserId) {
            this.webexUserId = webexUserId;
            return this;
        }

        /**
         * Set the wxcCalledNumber property.
         */
        public Builder wxcCalledNumber(
            String wxcCalledNumber) {
            this.wxcCalledNumber = wxcCalledNumber;
            return this;
        }

        /**
         * Set the wxcCallingNumber property.
         */
        public Builder wxcCallingNumber(
            String wxcCallingNumber) {
            this.wxcCallingNumber = wxcCallingNumber;
            return this;
        }

        /**
         * Set the wxcSite property.
         */
        public Builder wxcSite(
            String wxcSite) {
            this.wxcSite = wxcSite;
            return this;
        }

    }

}
