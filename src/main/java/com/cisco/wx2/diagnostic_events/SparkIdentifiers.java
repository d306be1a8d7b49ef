/*
 * Holds a flat set of identifier values for one diagnostic event: strings, UUIDs, Longs, a Joda
 * Instant and a nested SipSessionId. Gson maps these to and from JSON under the key names in the
 * annotations. Instances come either from the nested Builder, which hands over all its values at
 * once in build(), or from setters after creation. The string setters turn an empty argument into
 * null, while Builder methods store arguments as given, and the two-argument string getters also
 * treat whitespace-only values as missing. validate() adds an error only for a too-early
 * locusStartTime and folds in any errors from the nested SipSessionId.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.UUID;

import org.joda.time.Instant;

/**
 * Implements Validateable through validate(). Code outside the class creates instances only
 * through builder() or builder(otherObj), because both constructors are private.
 */
public class SparkIdentifiers implements Validateable {
  @SerializedName("attendeeId")
  @Expose
  private String attendeeId;

  @SerializedName("confluenceId")
  @Expose
  private java.util.UUID confluenceId;

  @SerializedName("correlationId")
  @Expose
  private String correlationId;

  @SerializedName("deviceId")
  @Expose
  private String deviceId;

  @SerializedName("ivrCallId")
  @Expose
  private java.util.UUID ivrCallId;

  @SerializedName("ivrDialogId")
  @Expose
  private java.util.UUID ivrDialogId;

  @SerializedName("ivrId")
  @Expose
  private java.util.UUID ivrId;

  @SerializedName("locusId")
  @Expose
  private java.util.UUID locusId;

  @SerializedName("locusSessionId")
  @Expose
  private java.util.UUID locusSessionId;

  /**
   * The only field that validate() checks itself. A non-null value earlier than
   * Validateable.minInstant is reported; null passes.
   */
  @SerializedName("locusStartTime")
  @Expose
  private org.joda.time.Instant locusStartTime;

  @SerializedName("locusUrl")
  @Expose
  private String locusUrl;

  @SerializedName("mediaAgentAlias")
  @Expose
  private String mediaAgentAlias;

  @SerializedName("mediaAgentGroupId")
  @Expose
  private String mediaAgentGroupId;

  @SerializedName("meetClusterName")
  @Expose
  private String meetClusterName;

  @SerializedName("orgId")
  @Expose
  private String orgId;

  @SerializedName("roomId")
  @Expose
  private java.util.UUID roomId;

  @SerializedName("sipCallId")
  @Expose
  private String sipCallId;

  /**
   * Nested object with its own validate(), whose errors are merged into this object's result.
   * Builder(otherObj) rebuilds it through SipSessionId.builder instead of reusing the source
   * object's reference.
   */
  @SerializedName("sipSessionId")
  @Expose
  private com.cisco.wx2.diagnostic_events.SipSessionId sipSessionId;

  @SerializedName("sipUri")
  @Expose
  private String sipUri;

  @SerializedName("trackingId")
  @Expose
  private String trackingId;

  @SerializedName("userId")
  @Expose
  private java.util.UUID userId;

  @SerializedName("venueId")
  @Expose
  private java.util.UUID venueId;

  @SerializedName("venueUrl")
  @Expose
  private String venueUrl;

  @SerializedName("webexClusterName")
  @Expose
  private String webexClusterName;

  /**
   * A boxed Long, so null can mean absent. No setter or check limits its range, and nothing in
   * this class ties it to webexConferenceIdStr.
   */
  @SerializedName("webexConferenceId")
  @Expose
  private Long webexConferenceId;

  @SerializedName("webexConferenceIdStr")
  @Expose
  private String webexConferenceIdStr;

  @SerializedName("webexDataCenter")
  @Expose
  private String webexDataCenter;

  @SerializedName("webexGuestId")
  @Expose
  private Long webexGuestId;

  @SerializedName("webexMeetingId")
  @Expose
  private Long webexMeetingId;

  @SerializedName("webexNodeId")
  @Expose
  private Long webexNodeId;

  @SerializedName("webexSiteId")
  @Expose
  private Long webexSiteId;

  @SerializedName("webexSiteName")
  @Expose
  private String webexSiteName;

  @SerializedName("webexUserId")
  @Expose
  private Long webexUserId;

  @SerializedName("webexWebDomain")
  @Expose
  private String webexWebDomain;

  @Override
  public ValidationError validate() {
    // Collects messages from both checks below. The same object is returned even when nothing was
    // added to it.
    ValidationError validYetAnError = new ValidationError();

    getAttendeeId();
    getConfluenceId();
    getCorrelationId();
    getDeviceId();
    getIvrCallId();
    getIvrDialogId();
    getIvrId();
    getLocusId();
    getLocusSessionId();

    // Joda's isBefore is strict, so a time equal to minInstant passes and only an earlier one
    // fails. A null time skips the check because the && stops before isBefore is called.
    if (getLocusStartTime() != null && getLocusStartTime().isBefore(Validateable.minInstant)) {
      validYetAnError.addError("SparkIdentifiers: invalid Instant value (too old) for datetime property locusStartTime");
    }
    getLocusUrl();
    getMediaAgentAlias();
    getMediaAgentGroupId();
    getMeetClusterName();
    getOrgId();
    getRoomId();
    getSipCallId();

    // Nested validation runs only when a SipSessionId is present. Its ValidationError is merged
    // into this result via addValidationErrors rather than returned separately.
    if (getSipSessionId() != null) {
      validYetAnError.addValidationErrors(getSipSessionId().validate());
    }

    getSipUri();
    getTrackingId();
    getUserId();
    getVenueId();
    getVenueUrl();
    getWebexClusterName();
    getWebexConferenceId();
    getWebexConferenceIdStr();
    getWebexDataCenter();
    getWebexGuestId();
    getWebexMeetingId();
    getWebexNodeId();
    getWebexSiteId();
    getWebexSiteName();
    getWebexUserId();
    getWebexWebDomain();

    return validYetAnError;
  }

  /**
   * Starts from an empty Builder in which every field is null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Seeds a Builder from an existing object. otherObj must not be null, because the Builder
   * constructor calls its getters right away.
   */
  public static Builder builder(SparkIdentifiers otherObj) {
    return new Builder(otherObj);
  }

  /**
   * No-arg form that leaves every field null. It gives reflective deserializers such as Gson a
   * constructor to call, while callers outside the class cannot reach it.
   */
  private SparkIdentifiers() {
  }

  /**
   * Copies each Builder field in one pass with no normalization or validation. An empty string set
   * on the Builder therefore stays "" here, whereas setAttendeeId and the other string setters
   * would store null. The SipSessionId reference is shared with the Builder, not copied.
   */
  private SparkIdentifiers(Builder builder) {
    this.attendeeId = builder.attendeeId;
    this.confluenceId = builder.confluenceId;
    this.correlationId = builder.correlationId;
    this.deviceId = builder.deviceId;
    this.ivrCallId = builder.ivrCallId;
    this.ivrDialogId = builder.ivrDialogId;
    this.ivrId = builder.ivrId;
    this.locusId = builder.locusId;
    this.locusSessionId = builder.locusSessionId;
    this.locusStartTime = builder.locusStartTime;
    this.locusUrl = builder.locusUrl;
    this.mediaAgentAlias = builder.mediaAgentAlias;
    this.mediaAgentGroupId = builder.mediaAgentGroupId;
    this.meetClusterName = builder.meetClusterName;
    this.orgId = builder.orgId;
    this.roomId = builder.roomId;
    this.sipCallId = builder.sipCallId;
    this.sipSessionId = builder.sipSessionId;
    this.sipUri = builder.sipUri;
    this.trackingId = builder.trackingId;
    this.userId = builder.userId;
    this.venueId = builder.venueId;
    this.venueUrl = builder.venueUrl;
    this.webexClusterName = builder.webexClusterName;
    this.webexConferenceId = builder.webexConferenceId;
    this.webexConferenceIdStr = builder.webexConferenceIdStr;
    this.webexDataCenter = builder.webexDataCenter;
    this.webexGuestId = builder.webexGuestId;
    this.webexMeetingId = builder.webexMeetingId;
    this.webexNodeId = builder.webexNodeId;
    this.webexSiteId = builder.webexSiteId;
    this.webexSiteName = builder.webexSiteName;
    this.webexUserId = builder.webexUserId;
    this.webexWebDomain = builder.webexWebDomain;
  }

  /**
   * With requireValidValue true, null, empty and whitespace-only values all come back as null;
   * otherwise the raw field is returned. For example, a stored " " gives null for true and " " for
   * false.
   */
  public String getAttendeeId(boolean requireValidValue) {
    if (requireValidValue && (this.attendeeId == null || this.attendeeId.trim().length() == 0)) {
      return null;
    }
    return this.attendeeId;
  }


  /**
   * Null and "" both end up stored as null. A whitespace-only argument such as " " is kept as is,
   * and only the two-argument getter screens it out.
   */
  public void setAttendeeId(String attendeeId) {
    if (attendeeId == null || attendeeId.isEmpty()) {
      this.attendeeId = null;
    } else {
      this.attendeeId = attendeeId;
    }
  }

  /**
   * Uses the same blank screening as getAttendeeId(boolean). trim() drops surrounding whitespace
   * before the length test, so a value made only of tabs counts as blank.
   */
  public String getCorrelationId(boolean requireValidValue) {
    if (requireValidValue && (this.correlationId == null || this.correlationId.trim().length() == 0)) {
      return null;
    }
    return this.correlationId;
  }


  /**
   * Like setAttendeeId, this maps "" to null but stores any non-empty string unchanged,
   * surrounding spaces included.
   */
  public void setCorrelationId(String correlationId) {
    if (correlationId == null || correlationId.isEmpty()) {
      this.correlationId = null;
    } else {
      this.correlationId = correlationId;
    }
  }

  public String getDeviceId(boolean requireValidValue) {
    if (requireValidValue && (this.deviceId == null || this.deviceId.trim().length() == 0)) {
      return null;
    }
    return this.deviceId;
  }


  public void setDeviceId(String deviceId) {
    if (deviceId == null || deviceId.isEmpty()) {
      this.deviceId = null;
    } else {
      this.deviceId = deviceId;
    }
  }

  /**
   * Returns null for a blank URL when asked. No URL syntax is checked, so any non-blank text such
   * as "x" passes.
   */
  public String getLocusUrl(boolean requireValidValue) {
    if (requireValidValue && (this.locusUrl == null || this.locusUrl.trim().length() == 0)) {
      return null;
    }
    return this.locusUrl;
  }


  public void setLocusUrl(String locusUrl) {
    if (locusUrl == null || locusUrl.isEmpty()) {
      this.locusUrl = null;
    } else {
      this.locusUrl = locusUrl;
    }
  }

  /**
   * Screens only for blankness; the content of the alias is not checked.
   */
  public String getMediaAgentAlias(boolean requireValidValue) {
    if (requireValidValue && (this.mediaAgentAlias == null || this.mediaAgentAlias.trim().length() == 0)) {
      return null;
    }
    return this.mediaAgentAlias;
  }


  public void setMediaAgentAlias(String mediaAgentAlias) {
    if (mediaAgentAlias == null || mediaAgentAlias.isEmpty()) {
      this.mediaAgentAlias = null;
    } else {
      this.mediaAgentAlias = mediaAgentAlias;
    }
  }

  public String getMediaAgentGroupId(boolean requireValidValue) {
    if (requireValidValue && (this.mediaAgentGroupId == null || this.mediaAgentGroupId.trim().length() == 0)) {
      return null;
    }
    return this.mediaAgentGroupId;
  }


  public void setMediaAgentGroupId(String mediaAgentGroupId) {
    if (mediaAgentGroupId == null || mediaAgentGroupId.isEmpty()) {
      this.mediaAgentGroupId = null;
    } else {
      this.mediaAgentGroupId = mediaAgentGroupId;
    }
  }

  public String getMeetClusterName(boolean requireValidValue) {
    if (requireValidValue && (this.meetClusterName == null || this.meetClusterName.trim().length() == 0)) {
      return null;
    }
    return this.meetClusterName;
  }


  public void setMeetClusterName(String meetClusterName) {
    if (meetClusterName == null || meetClusterName.isEmpty()) {
      this.meetClusterName = null;
    } else {
      this.meetClusterName = meetClusterName;
    }
  }

  /**
   * requireValidValue tests only for blankness; the format of the org value is not checked.
   */
  public String getOrgId(boolean requireValidValue) {
    if (requireValidValue && (this.orgId == null || this.orgId.trim().length() == 0)) {
      return null;
    }
    return this.orgId;
  }


  public void setOrgId(String orgId) {
    if (orgId == null || orgId.isEmpty()) {
      this.orgId = null;
    } else {
      this.orgId = orgId;
    }
  }

  public String getSipCallId(boolean requireValidValue) {
    if (requireValidValue && (this.sipCallId == null || this.sipCallId.trim().length() == 0)) {
      return null;
    }
    return this.sipCallId;
  }


  public void setSipCallId(String sipCallId) {
    if (sipCallId == null || sipCallId.isEmpty()) {
      this.sipCallId = null;
    } else {
      this.sipCallId = sipCallId;
    }
  }

  /**
   * When requireValidValue is true, a SIP URI of only spaces is treated as missing. No URI parsing
   * takes place.
   */
  public String getSipUri(boolean requireValidValue) {
    if (requireValidValue && (this.sipUri == null || this.sipUri.trim().length() == 0)) {
      return null;
    }
    return this.sipUri;
  }


  public void setSipUri(String sipUri) {
    if (sipUri == null || sipUri.isEmpty()) {
      this.sipUri = null;
    } else {
      this.sipUri = sipUri;
    }
  }

  /**
   * Example: after setTrackingId(""), both getTrackingId() and getTrackingId(true) return null,
   * because the setter has already stored null.
   */
  public String getTrackingId(boolean requireValidValue) {
    if (requireValidValue && (this.trackingId == null || this.trackingId.trim().length() == 0)) {
      return null;
    }
    return this.trackingId;
  }


  public void setTrackingId(String trackingId) {
    if (trackingId == null || trackingId.isEmpty()) {
      this.trackingId = null;
    } else {
      this.trackingId = trackingId;
    }
  }

  public String getVenueUrl(boolean requireValidValue) {
    if (requireValidValue && (this.venueUrl == null || this.venueUrl.trim().length() == 0)) {
      return null;
    }
    return this.venueUrl;
  }


  public void setVenueUrl(String venueUrl) {
    if (venueUrl == null || venueUrl.isEmpty()) {
      this.venueUrl = null;
    } else {
      this.venueUrl = venueUrl;
    }
  }

  public String getWebexClusterName(boolean requireValidValue) {
    if (requireValidValue && (this.webexClusterName == null || this.webexClusterName.trim().length() == 0)) {
      return null;
    }
    return this.webexClusterName;
  }


  public void setWebexClusterName(String webexClusterName) {
    if (webexClusterName == null || webexClusterName.isEmpty()) {
      this.webexClusterName = null;
    } else {
      this.webexClusterName = webexClusterName;
    }
  }

  /**
   * Text kept alongside the Long webexConferenceId. This getter screens only for blankness and
   * does not parse the text as a number.
   */
  public String getWebexConferenceIdStr(boolean requireValidValue) {
    if (requireValidValue && (this.webexConferenceIdStr == null || this.webexConferenceIdStr.trim().length() == 0)) {
      return null;
    }
    return this.webexConferenceIdStr;
  }


  public void setWebexConferenceIdStr(String webexConferenceIdStr) {
    if (webexConferenceIdStr == null || webexConferenceIdStr.isEmpty()) {
      this.webexConferenceIdStr = null;
    } else {
      this.webexConferenceIdStr = webexConferenceIdStr;
    }
  }

  public String getWebexDataCenter(boolean requireValidValue) {
    if (requireValidValue && (this.webexDataCenter == null || this.webexDataCenter.trim().length() == 0)) {
      return null;
    }
    return this.webexDataCenter;
  }


  public void setWebexDataCenter(String webexDataCenter) {
    if (webexDataCenter == null || webexDataCenter.isEmpty()) {
      this.webexDataCenter = null;
    } else {
      this.webexDataCenter = webexDataCenter;
    }
  }

  /**
   * Example: setWebexSiteName(" site ") stores " site " unchanged. getWebexSiteName(true) returns
   * it with its spaces, because trim() is used only for the test and not for the result.
   */
  public String getWebexSiteName(boolean requireValidValue) {
    if (requireValidValue && (this.webexSiteName == null || this.webexSiteName.trim().length() == 0)) {
      return null;
    }
    return this.webexSiteName;
  }


  public void setWebexSiteName(String webexSiteName) {
    if (webexSiteName == null || webexSiteName.isEmpty()) {
      this.webexSiteName = null;
    } else {
      this.webexSiteName = webexSiteName;
    }
  }

  public String getWebexWebDomain(boolean requireValidValue) {
    if (requireValidValue && (this.webexWebDomain == null || this.webexWebDomain.trim().length() == 0)) {
      return null;
    }
    return this.webexWebDomain;
  }


  public void setWebexWebDomain(String webexWebDomain) {
    if (webexWebDomain == null || webexWebDomain.isEmpty()) {
      this.webexWebDomain = null;
    } else {
      this.webexWebDomain = webexWebDomain;
    }
  }

  /**
   * The one-argument getters return the stored value with no blank screening. validate() and
   * Builder(otherObj) use these forms.
   */
  public String getAttendeeId() {
    return attendeeId;
  }

  /**
   * For the UUID, Instant, Long and SipSessionId fields, the one-argument and two-argument getters
   * return the same value, because the flag has no effect.
   */
  public UUID getConfluenceId() {
    return confluenceId;
  }

  public UUID getConfluenceId(boolean requireValidValue) {
    // no validation for UUID here
    return confluenceId;
  }

  public String getCorrelationId() {
    return correlationId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public UUID getIvrCallId() {
    return ivrCallId;
  }

  public UUID getIvrCallId(boolean requireValidValue) {
    // no validation for UUID here
    return ivrCallId;
  }

  public UUID getIvrDialogId() {
    return ivrDialogId;
  }

  public UUID getIvrDialogId(boolean requireValidValue) {
    // no validation for UUID here
    return ivrDialogId;
  }

  public UUID getIvrId() {
    return ivrId;
  }

  public UUID getIvrId(boolean requireValidValue) {
    // no validation for UUID here
    return ivrId;
  }

  public UUID getLocusId() {
    return locusId;
  }

  public UUID getLocusId(boolean requireValidValue) {
    // no validation for UUID here
    return locusId;
  }

  public UUID getLocusSessionId() {
    return locusSessionId;
  }

  public UUID getLocusSessionId(boolean requireValidValue) {
    // no validation for UUID here
    return locusSessionId;
  }

  /**
   * Returns the raw Instant. The minInstant lower bound is applied only by validate(), not here.
   */
  public Instant getLocusStartTime() {
    return locusStartTime;
  }

  public Instant getLocusStartTime(boolean requireValidValue) {
    // no validation for Instant here
    return locusStartTime;
  }

  public String getLocusUrl() {
    return locusUrl;
  }

  public String getMediaAgentAlias() {
    return mediaAgentAlias;
  }

  public String getMediaAgentGroupId() {
    return mediaAgentGroupId;
  }

  public String getMeetClusterName() {
    return meetClusterName;
  }

  public String getOrgId() {
    return orgId;
  }

  public UUID getRoomId() {
    return roomId;
  }

  public UUID getRoomId(boolean requireValidValue) {
    // no validation for UUID here
    return roomId;
  }

  public String getSipCallId() {
    return sipCallId;
  }

  /**
   * Returns the stored reference itself, not a copy.
   */
  public SipSessionId getSipSessionId() {
    return sipSessionId;
  }

  public SipSessionId getSipSessionId(boolean requireValidValue) {
    // no validation for SipSessionId here
    return sipSessionId;
  }

  public String getSipUri() {
    return sipUri;
  }

  public String getTrackingId() {
    return trackingId;
  }

  public UUID getUserId() {
    return userId;
  }

  public UUID getUserId(boolean requireValidValue) {
    // no validation for UUID here
    return userId;
  }

  public UUID getVenueId() {
    return venueId;
  }

  public UUID getVenueId(boolean requireValidValue) {
    // no validation for UUID here
    return venueId;
  }

  public String getVenueUrl() {
    return venueUrl;
  }

  public String getWebexClusterName() {
    return webexClusterName;
  }

  /**
   * Null means no value. A stored 0 or a negative number is returned unchanged by both forms.
   */
  public Long getWebexConferenceId() {
    return webexConferenceId;
  }

  public Long getWebexConferenceId(boolean requireValidValue) {
    // no validation for Long here
    return webexConferenceId;
  }

  public String getWebexConferenceIdStr() {
    return webexConferenceIdStr;
  }

  public String getWebexDataCenter() {
    return webexDataCenter;
  }

  public Long getWebexGuestId() {
    return webexGuestId;
  }

  public Long getWebexGuestId(boolean requireValidValue) {
    // no validation for Long here
    return webexGuestId;
  }

  public Long getWebexMeetingId() {
    return webexMeetingId;
  }

  public Long getWebexMeetingId(boolean requireValidValue) {
    // no validation for Long here
    return webexMeetingId;
  }

  public Long getWebexNodeId() {
    return webexNodeId;
  }

  public Long getWebexNodeId(boolean requireValidValue) {
    // no validation for Long here
    return webexNodeId;
  }

  public Long getWebexSiteId() {
    return webexSiteId;
  }

  public Long getWebexSiteId(boolean requireValidValue) {
    // no validation for Long here
    return webexSiteId;
  }

  public String getWebexSiteName() {
    return webexSiteName;
  }

  public Long getWebexUserId() {
    return webexUserId;
  }

  public Long getWebexUserId(boolean requireValidValue) {
    // no validation for Long here
    return webexUserId;
  }

  public String getWebexWebDomain() {
    return webexWebDomain;
  }

  /**
   * Setters for non-string fields store the argument as given, null included, with no
   * normalization.
   */
  public void setConfluenceId(java.util.UUID confluenceId) {
    this.confluenceId = confluenceId;
  }


  public void setIvrCallId(java.util.UUID ivrCallId) {
    this.ivrCallId = ivrCallId;
  }


  public void setIvrDialogId(java.util.UUID ivrDialogId) {
    this.ivrDialogId = ivrDialogId;
  }


  public void setIvrId(java.util.UUID ivrId) {
    this.ivrId = ivrId;
  }


  public void setLocusId(java.util.UUID locusId) {
    this.locusId = locusId;
  }


  public void setLocusSessionId(java.util.UUID locusSessionId) {
    this.locusSessionId = locusSessionId;
  }


  /**
   * No range check here. A time before Validateable.minInstant is accepted and is flagged only
   * later, by validate().
   */
  public void setLocusStartTime(org.joda.time.Instant locusStartTime) {
    this.locusStartTime = locusStartTime;
  }


  public void setRoomId(java.util.UUID roomId) {
    this.roomId = roomId;
  }


  /**
   * Stores the reference. validate() on this object will then also run the nested object's
   * validate().
   */
  public void setSipSessionId(com.cisco.wx2.diagnostic_events.SipSessionId sipSessionId) {
    this.sipSessionId = sipSessionId;
  }


  public void setUserId(java.util.UUID userId) {
    this.userId = userId;
  }


  public void setVenueId(java.util.UUID venueId) {
    this.venueId = venueId;
  }


  public void setWebexConferenceId(Long webexConferenceId) {
    this.webexConferenceId = webexConferenceId;
  }


  public void setWebexGuestId(Long webexGuestId) {
    this.webexGuestId = webexGuestId;
  }


  public void setWebexMeetingId(Long webexMeetingId) {
    this.webexMeetingId = webexMeetingId;
  }


  public void setWebexNodeId(Long webexNodeId) {
    this.webexNodeId = webexNodeId;
  }


  public void setWebexSiteId(Long webexSiteId) {
    this.webexSiteId = webexSiteId;
  }


  public void setWebexUserId(Long webexUserId) {
    this.webexUserId = webexUserId;
  }


  /**
   * A mutable holder that mirrors every outer field, and each setter returns this so calls can be
   * chained. build() can be called more than once, and each call creates a new SparkIdentifiers
   * from the values held at that moment. For example, builder().orgId("o").build() yields an
   * object whose other fields are all null.
   */
  public static class Builder {
    private String attendeeId;
    private java.util.UUID confluenceId;
    private String correlationId;
    private String deviceId;
    private java.util.UUID ivrCallId;
    private java.util.UUID ivrDialogId;
    private java.util.UUID ivrId;
    private java.util.UUID locusId;
    private java.util.UUID locusSessionId;
    private org.joda.time.Instant locusStartTime;
    private String locusUrl;
    private String mediaAgentAlias;
    private String mediaAgentGroupId;
    private String meetClusterName;
    private String orgId;
    private java.util.UUID roomId;
    private String sipCallId;
    private com.cisco.wx2.diagnostic_events.SipSessionId sipSessionId;
    private String sipUri;
    private String trackingId;
    private java.util.UUID userId;
    private java.util.UUID venueId;
    private String venueUrl;
    private String webexClusterName;
    private Long webexConferenceId;
    private String webexConferenceIdStr;
    private String webexDataCenter;
    private Long webexGuestId;
    private Long webexMeetingId;
    private Long webexNodeId;
    private Long webexSiteId;
    private String webexSiteName;
    private Long webexUserId;
    private String webexWebDomain;

    public Builder() {
    }

    /**
     * Values come from the plain getters, so blank strings are copied without screening. Every
     * field except sipSessionId is copied as a reference, and String, UUID, Long and Joda Instant
     * values cannot change after creation.
     */
    public Builder(SparkIdentifiers otherObj) {
      this.attendeeId = otherObj.getAttendeeId();
      this.confluenceId = otherObj.getConfluenceId();
      this.correlationId = otherObj.getCorrelationId();
      this.deviceId = otherObj.getDeviceId();
      this.ivrCallId = otherObj.getIvrCallId();
      this.ivrDialogId = otherObj.getIvrDialogId();
      this.ivrId = otherObj.getIvrId();
      this.locusId = otherObj.getLocusId();
      this.locusSessionId = otherObj.getLocusSessionId();
      this.locusStartTime = otherObj.getLocusStartTime();
      this.locusUrl = otherObj.getLocusUrl();
      this.mediaAgentAlias = otherObj.getMediaAgentAlias();
      this.mediaAgentGroupId = otherObj.getMediaAgentGroupId();
      this.meetClusterName = otherObj.getMeetClusterName();
      this.orgId = otherObj.getOrgId();
      this.roomId = otherObj.getRoomId();
      this.sipCallId = otherObj.getSipCallId();

      // Only sipSessionId is rebuilt through its own builder, which gives this Builder a separate
      // SipSessionId rather than the source object's instance. Any exception thrown during that
      // copy is swallowed.
      try {
        this.sipSessionId = SipSessionId.builder(otherObj.getSipSessionId()).build();
      } catch (Exception e) {
        // Copy failed; sipSessionId stays unset
      }
      this.sipUri = otherObj.getSipUri();
      this.trackingId = otherObj.getTrackingId();
      this.userId = otherObj.getUserId();
      this.venueId = otherObj.getVenueId();
      this.venueUrl = otherObj.getVenueUrl();
      this.webexClusterName = otherObj.getWebexClusterName();
      this.webexConferenceId = otherObj.getWebexConferenceId();
      this.webexConferenceIdStr = otherObj.getWebexConferenceIdStr();
      this.webexDataCenter = otherObj.getWebexDataCenter();
      this.webexGuestId = otherObj.getWebexGuestId();
      this.webexMeetingId = otherObj.getWebexMeetingId();
      this.webexNodeId = otherObj.getWebexNodeId();
      this.webexSiteId = otherObj.getWebexSiteId();
      this.webexSiteName = otherObj.getWebexSiteName();
      this.webexUserId = otherObj.getWebexUserId();
      this.webexWebDomain = otherObj.getWebexWebDomain();
    }

    /**
     * Performs no checks. Call validate() on the result to find a too-early locusStartTime or
     * errors in the nested SipSessionId.
     */
    public SparkIdentifiers build() {
      return new SparkIdentifiers(this);
    }

    /**
     * Unlike setAttendeeId on the built object, the Builder's setters keep an empty string as ""
     * instead of turning it into null.
     */
    public Builder attendeeId(String val) {
      attendeeId = val;
      return this;
    }
    public Builder confluenceId(java.util.UUID val) {
      confluenceId = val;
      return this;
    }
    public Builder correlationId(String val) {
      correlationId = val;
      return this;
    }
    public Builder deviceId(String val) {
      deviceId = val;
      return this;
    }

    /**
     * Read-only views of the pending values, usable before build(). These getters do no blank
     * screening.
     */
    public String getAttendeeId() {
      return attendeeId;
    }
    public java.util.UUID getConfluenceId() {
      return confluenceId;
    }
    public String getCorrelationId() {
      return correlationId;
    }
    public String getDeviceId() {
      return deviceId;
    }
    public java.util.UUID getIvrCallId() {
      return ivrCallId;
    }
    public java.util.UUID getIvrDialogId() {
      return ivrDialogId;
    }
    public java.util.UUID getIvrId() {
      return ivrId;
    }
    public java.util.UUID getLocusId() {
      return locusId;
    }
    public java.util.UUID getLocusSessionId() {
      return locusSessionId;
    }
    public org.joda.time.Instant getLocusStartTime() {
      return locusStartTime;
    }
    public String getLocusUrl() {
      return locusUrl;
    }
    public String getMediaAgentAlias() {
      return mediaAgentAlias;
    }
    public String getMediaAgentGroupId() {
      return mediaAgentGroupId;
    }
    public String getMeetClusterName() {
      return meetClusterName;
    }
    public String getOrgId() {
      return orgId;
    }
    public java.util.UUID getRoomId() {
      return roomId;
    }
    public String getSipCallId() {
      return sipCallId;
    }
    public com.cisco.wx2.diagnostic_events.SipSessionId getSipSessionId() {
      return sipSessionId;
    }
    public String getSipUri() {
      return sipUri;
    }
    public String getTrackingId() {
      return trackingId;
    }
    public java.util.UUID getUserId() {
      return userId;
    }
    public java.util.UUID getVenueId() {
      return venueId;
    }
    public String getVenueUrl() {
      return venueUrl;
    }
    public String getWebexClusterName() {
      return webexClusterName;
    }
    public Long getWebexConferenceId() {
      return webexConferenceId;
    }
    public String getWebexConferenceIdStr() {
      return webexConferenceIdStr;
    }
    public String getWebexDataCenter() {
      return webexDataCenter;
    }
    public Long getWebexGuestId() {
      return webexGuestId;
    }
    public Long getWebexMeetingId() {
      return webexMeetingId;
    }
    public Long getWebexNodeId() {
      return webexNodeId;
    }
    public Long getWebexSiteId() {
      return webexSiteId;
    }
    public String getWebexSiteName() {
      return webexSiteName;
    }
    public Long getWebexUserId() {
      return webexUserId;
    }
    public String getWebexWebDomain() {
      return webexWebDomain;
    }
    /**
     * The remaining property setters follow the same pattern: they assign the value and return
     * this. Passing null clears a value set earlier.
     */
    public Builder ivrCallId(java.util.UUID val) {
      ivrCallId = val;
      return this;
    }
    public Builder ivrDialogId(java.util.UUID val) {
      ivrDialogId = val;
      return this;
    }
    public Builder ivrId(java.util.UUID val) {
      ivrId = val;
      return this;
    }
    public Builder locusId(java.util.UUID val) {
      locusId = val;
      return this;
    }
    public Builder locusSessionId(java.util.UUID val) {
      locusSessionId = val;
      return this;
    }
    /**
     * No minInstant check happens at this point. An early time is accepted and is reported only
     * when validate() runs on the built object.
     */
    public Builder locusStartTime(org.joda.time.Instant val) {
      locusStartTime = val;
      return this;
    }
    public Builder locusUrl(String val) {
      locusUrl = val;
      return this;
    }
    public Builder mediaAgentAlias(String val) {
      mediaAgentAlias = val;
      return this;
    }
    public Builder mediaAgentGroupId(String val) {
      mediaAgentGroupId = val;
      return this;
    }
    public Builder meetClusterName(String val) {
      meetClusterName = val;
      return this;
    }
    public Builder orgId(String val) {
      orgId = val;
      return this;
    }
    public Builder roomId(java.util.UUID val) {
      roomId = val;
      return this;
    }
    public Builder sipCallId(String val) {
      sipCallId = val;
      return this;
    }
    /**
     * The given instance is shared, first with this Builder and then with every object built from
     * it.
     */
    public Builder sipSessionId(com.cisco.wx2.diagnostic_events.SipSessionId val) {
      sipSessionId = val;
      return this;
    }
    public Builder sipUri(String val) {
      sipUri = val;
      return this;
    }
    public Builder trackingId(String val) {
      trackingId = val;
      return this;
    }
    public Builder userId(java.util.UUID val) {
      userId = val;
      return this;
    }
    public Builder venueId(java.util.UUID val) {
      venueId = val;
      return this;
    }
    public Builder venueUrl(String val) {
      venueUrl = val;
      return this;
    }
    public Builder webexClusterName(String val) {
      webexClusterName = val;
      return this;
    }
    /**
     * Accepts any Long, including null, and does not compare it with webexConferenceIdStr.
     */
    public Builder webexConferenceId(Long val) {
      webexConferenceId = val;
      return this;
    }
    public Builder webexConferenceIdStr(String val) {
      webexConferenceIdStr = val;
      return this;
    }
    public Builder webexDataCenter(String val) {
      webexDataCenter = val;
      return this;
    }
    public Builder webexGuestId(Long val) {
      webexGuestId = val;
      return this;
    }
    public Builder webexMeetingId(Long val) {
      webexMeetingId = val;
      return this;
    }
    public Builder webexNodeId(Long val) {
      webexNodeId = val;
      return this;
    }
    public Builder webexSiteId(Long val) {
      webexSiteId = val;
      return this;
    }
    public Builder webexSiteName(String val) {
      webexSiteName = val;
      return this;
    }
    public Builder webexUserId(Long val) {
      webexUserId = val;
      return this;
    }
    /**
     * Last property setter. Once the chain ends, build() must still be called to get a
     * SparkIdentifiers, because the Builder is not one itself.
     */
    public Builder webexWebDomain(String val) {
      webexWebDomain = val;
      return this;
    }
  }
}
