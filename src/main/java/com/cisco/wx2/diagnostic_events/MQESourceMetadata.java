/*
 * Holds one source-metadata record whose fields carry Gson annotations giving each JSON property
 * name, plus a nested enum for the server deploy type. Instances are made through Builder: its
 * fluent methods stage values, build() copies them into a new object through the private
 * constructor and then runs validate(), throwing ValidationException when any of the five required
 * strings (application software type and version, media engine software type and version, start
 * time) is null or empty. After construction the public setters change fields without rerunning
 * validation, and the string setters store an empty string as null. Each getter taking a boolean
 * gives a view where a null or whitespace-only string reads as null; for non-string fields that
 * argument has no effect.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses "unused" warnings for the whole class, which covers the locals that validate() reads
 * into and then never uses.
 */
@SuppressWarnings("unused")
public class MQESourceMetadata implements Validateable {
    public enum ServerDeployType {
        @SerializedName("ServerDeployType_UNKNOWN")
        ServerDeployType_UNKNOWN("ServerDeployType_UNKNOWN"),
        @SerializedName("private")
        PRIVATE("private"),
        @SerializedName("public")
        PUBLIC("public");

        /**
         * Wire text of this constant, set once by the constructor and never changed.
         */
        private final String value;
        /**
         * Lookup from wire text to constant, used only by fromValue. It is filled once in the
         * static block and only read after that.
         */
        private final static Map<String, MQESourceMetadata.ServerDeployType> CONSTANTS = new HashMap<String, MQESourceMetadata.ServerDeployType>();

        static {
            // The static block runs only after all three constants exist, so values() sees every
            // one. The wire texts are distinct, so no entry overwrites another.
            for (MQESourceMetadata.ServerDeployType c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private ServerDeployType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returns the wire text, not the constant name: PRIVATE.toString() is "private" while
            // name() stays "PRIVATE". fromValue(PRIVATE.toString()) gives PRIVATE back, but
            // valueOf("private") throws IllegalArgumentException, because valueOf matches names
            // only.
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Only the exact, case-sensitive wire text finds a constant. "private" gives PRIVATE, but
         * "PRIVATE" or "Private" does not match. Such unmatched non-empty text gives
         * ServerDeployType_UNKNOWN; null and the empty string end in IllegalArgumentException
         * carrying that value as its message.
         */
        public static MQESourceMetadata.ServerDeployType fromValue(String value) {
            // HashMap accepts a null key and returns null for it, so a null argument falls through
            // to the throw below instead of failing here.
            MQESourceMetadata.ServerDeployType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null) && (!value.isEmpty())) {
                    // Looks up the UNKNOWN constant by its own wire text. For example "hybrid"
                    // misses the map and returns ServerDeployType_UNKNOWN.
                    return CONSTANTS.get("ServerDeployType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    @SerializedName("applicationSoftwareType")
    @Expose
    private String applicationSoftwareType;
    @SerializedName("applicationSoftwareVersion")
    @Expose
    private String applicationSoftwareVersion;
    @SerializedName("clientRegion")
    @Expose
    private String clientRegion;
    /**
     * Optional list that may stay null; nothing checks its elements, so null entries are accepted.
     */
    @SerializedName("csi")
    @Expose
    private List<Long> csi = null;
    @SerializedName("endTime")
    @Expose
    private String endTime;
    @SerializedName("hardwareType")
    @Expose
    private String hardwareType;
    /**
     * Boolean wrapper, so null means "not given"; unboxing a null value into a primitive boolean
     * throws NullPointerException.
     */
    @SerializedName("has264Checksum")
    @Expose
    private Boolean has264Checksum;
    /**
     * No range check applies anywhere in this class, so zero or negative values pass validation.
     */
    @SerializedName("intervalPeriod")
    @Expose
    private Long intervalPeriod;
    @SerializedName("isCascade")
    @Expose
    private Boolean isCascade;
    @SerializedName("isHybridMedia")
    @Expose
    private Boolean isHybridMedia;
    @SerializedName("isMARI")
    @Expose
    private Boolean isMARI;
    @SerializedName("isTIP")
    @Expose
    private Boolean isTIP;
    @SerializedName("mediaEngineSoftwareType")
    @Expose
    private String mediaEngineSoftwareType;
    @SerializedName("mediaEngineSoftwareVersion")
    @Expose
    private String mediaEngineSoftwareVersion;
    @SerializedName("serverAlias")
    @Expose
    private String serverAlias;
    /**
     * Optional; validate() accepts null and every constant, ServerDeployType_UNKNOWN included.
     */
    @SerializedName("serverDeployType")
    @Expose
    private MQESourceMetadata.ServerDeployType serverDeployType;
    @SerializedName("serverGroup")
    @Expose
    private String serverGroup;
    @SerializedName("serverOrg")
    @Expose
    private String serverOrg;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("videoMeshClusterName")
    @Expose
    private String videoMeshClusterName;
    @SerializedName("videoMeshServerName")
    @Expose
    private String videoMeshServerName;

    /**
     * Makes a fresh ValidationError on each call and adds one message per failing required string,
     * in field order. It never throws. For example, a null applicationSoftwareType and an empty
     * startTime give two messages, and the caller sees them through hasErrors().
     */
    @Override
    public ValidationError validate() {
        ValidationError error = new ValidationError();
        // Null and empty get different messages. Only isEmpty() is tested, so a whitespace-only
        // value such as "  " passes validation.
        if (getApplicationSoftwareType() == null) {
            error.addError("MQESourceMetadata: missing required property applicationSoftwareType");
        } else if (getApplicationSoftwareType().isEmpty()) {
            error.addError("MQESourceMetadata: invalid empty value for required string property applicationSoftwareType");
        }
        if (getApplicationSoftwareVersion() == null) {
            error.addError("MQESourceMetadata: missing required property applicationSoftwareVersion");
        } else if (getApplicationSoftwareVersion().isEmpty()) {
            error.addError("MQESourceMetadata: invalid empty value for required string property applicationSoftwareVersion");
        }
        {
            // optional String field clientRegion;
            String val = getClientRegion();
        }
        {
            // optional List<Long> field csi;
            List<Long> val = getCsi();
        }
        {
            // optional String field endTime;
            String val = getEndTime();
        }
        {
            // optional String field hardwareType;
            String val = getHardwareType();
        }
        {
            // optional Boolean field has264Checksum;
            Boolean val = getHas264Checksum();
        }
        {
            // optional Long field intervalPeriod;
            Long val = getIntervalPeriod();
        }
        {
            // optional Boolean field isCascade;
            Boolean val = getIsCascade();
        }
        {
            // optional Boolean field isHybridMedia;
            Boolean val = getIsHybridMedia();
        }
        {
            // optional Boolean field isMARI;
            Boolean val = getIsMARI();
        }
        {
            // optional Boolean field isTIP;
            Boolean val = getIsTIP();
        }
        // The optional-field blocks above only read their values and never add errors, so those
        // fields cannot make validation fail.
        if (getMediaEngineSoftwareType() == null) {
            error.addError("MQESourceMetadata: missing required property mediaEngineSoftwareType");
        } else if (getMediaEngineSoftwareType().isEmpty()) {
            error.addError("MQESourceMetadata: invalid empty value for required string property mediaEngineSoftwareType");
        }
        if (getMediaEngineSoftwareVersion() == null) {
            error.addError("MQESourceMetadata: missing required property mediaEngineSoftwareVersion");
        } else if (getMediaEngineSoftwareVersion().isEmpty()) {
            error.addError("MQESourceMetadata: invalid empty value for required string property mediaEngineSoftwareVersion");
        }
        {
            // optional String field serverAlias;
            String val = getServerAlias();
        }
        {
            // optional ServerDeployType field serverDeployType;
            ServerDeployType val = getServerDeployType();
        }
        {
            // optional String field serverGroup;
            String val = getServerGroup();
        }
        {
            // optional String field serverOrg;
            String val = getServerOrg();
        }
        // startTime is required but endTime is optional. No format check or ordering between the
        // two is done.
        if (getStartTime() == null) {
            error.addError("MQESourceMetadata: missing required property startTime");
        } else if (getStartTime().isEmpty()) {
            error.addError("MQESourceMetadata: invalid empty value for required string property startTime");
        }
        {
            // optional String field videoMeshClusterName;
            String val = getVideoMeshClusterName();
        }
        {
            // optional String field videoMeshServerName;
            String val = getVideoMeshServerName();
        }
        // Returned even when it holds no messages, so callers must check hasErrors() rather than
        // test for null.
        return error;
    }

    /**
     * Every staged value starts null, so calling build() straight away fails with five "missing
     * required property" messages.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of the given record's values, so one or two fields can be changed and the
     * result rebuilt and revalidated.
     */
    public static Builder builder(MQESourceMetadata payload) {
        return new Builder(payload);
    }

    /**
     * Leaves every field null; such an instance would fail validate() on all five required
     * strings.
     */
    private MQESourceMetadata() {
    }

    /**
     * Copies references as they are. The csi list is the builder's own instance, so a later change
     * to that list, for example through the builder's getCsi().add(...), also shows in every
     * object built from it.
     */
    private MQESourceMetadata(Builder builder) {
        this.applicationSoftwareType = builder.applicationSoftwareType;
        this.applicationSoftwareVersion = builder.applicationSoftwareVersion;
        this.clientRegion = builder.clientRegion;
        this.csi = builder.csi;
        this.endTime = builder.endTime;
        this.hardwareType = builder.hardwareType;
        this.has264Checksum = builder.has264Checksum;
        this.intervalPeriod = builder.intervalPeriod;
        this.isCascade = builder.isCascade;
        this.isHybridMedia = builder.isHybridMedia;
        this.isMARI = builder.isMARI;
        this.isTIP = builder.isTIP;
        this.mediaEngineSoftwareType = builder.mediaEngineSoftwareType;
        this.mediaEngineSoftwareVersion = builder.mediaEngineSoftwareVersion;
        this.serverAlias = builder.serverAlias;
        this.serverDeployType = builder.serverDeployType;
        this.serverGroup = builder.serverGroup;
        this.serverOrg = builder.serverOrg;
        this.startTime = builder.startTime;
        this.videoMeshClusterName = builder.videoMeshClusterName;
        this.videoMeshServerName = builder.videoMeshServerName;
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getApplicationSoftwareType(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            // trim() strips leading and trailing characters up to U+0020, so a stored "  " comes
            // back as null here, while the plain getter and validate() treat it as a value. The
            // other nullIfBlank string getters below behave the same way.
            if ((this.applicationSoftwareType == null) || (this.applicationSoftwareType.trim().length()== 0)) {
                return null;
            } else {
                return this.applicationSoftwareType;
            }
        } else {
            return this.applicationSoftwareType;
        }
    }

    /**
     * @param applicationSoftwareType
     *     setApplicationSoftwareType(String applicationSoftwareType) will set an empty string to null.
     */
    public void setApplicationSoftwareType(String applicationSoftwareType) {
        // Only the empty string is mapped to null; "  " is stored as given. No validation runs, so
        // passing null here leaves a required field missing until validate() is called again.
        if ((applicationSoftwareType == null)||(applicationSoftwareType.isEmpty())) {
            this.applicationSoftwareType = null;
        } else {
            this.applicationSoftwareType = applicationSoftwareType;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getApplicationSoftwareVersion(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.applicationSoftwareVersion == null) || (this.applicationSoftwareVersion.trim().length()== 0)) {
                return null;
            } else {
                return this.applicationSoftwareVersion;
            }
        } else {
            return this.applicationSoftwareVersion;
        }
    }

    /**
     * @param applicationSoftwareVersion
     *     setApplicationSoftwareVersion(String applicationSoftwareVersion) will set an empty string to null.
     */
    public void setApplicationSoftwareVersion(String applicationSoftwareVersion) {
        // Required field: clearing it through this setter makes a later validate() report "missing
        // required property", never "invalid empty value", because an empty string is never
        // stored.
        if ((applicationSoftwareVersion == null)||(applicationSoftwareVersion.isEmpty())) {
            this.applicationSoftwareVersion = null;
        } else {
            this.applicationSoftwareVersion = applicationSoftwareVersion;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getClientRegion(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.clientRegion == null) || (this.clientRegion.trim().length()== 0)) {
                return null;
            } else {
                return this.clientRegion;
            }
        } else {
            return this.clientRegion;
        }
    }

    /**
     * @param clientRegion
     *     setClientRegion(String clientRegion) will set an empty string to null.
     */
    public void setClientRegion(String clientRegion) {
        // Optional field, so clearing it has no effect on validation.
        if ((clientRegion == null)||(clientRegion.isEmpty())) {
            this.clientRegion = null;
        } else {
            this.clientRegion = clientRegion;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getEndTime(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.endTime == null) || (this.endTime.trim().length()== 0)) {
                return null;
            } else {
                return this.endTime;
            }
        } else {
            return this.endTime;
        }
    }

    /**
     * @param endTime
     *     setEndTime(String endTime) will set an empty string to null.
     */
    public void setEndTime(String endTime) {
        // Optional, unlike startTime; nothing checks that the two times go together.
        if ((endTime == null)||(endTime.isEmpty())) {
            this.endTime = null;
        } else {
            this.endTime = endTime;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getHardwareType(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.hardwareType == null) || (this.hardwareType.trim().length()== 0)) {
                return null;
            } else {
                return this.hardwareType;
            }
        } else {
            return this.hardwareType;
        }
    }

    /**
     * @param hardwareType
     *     setHardwareType(String hardwareType) will set an empty string to null.
     */
    public void setHardwareType(String hardwareType) {
        if ((hardwareType == null)||(hardwareType.isEmpty())) {
            this.hardwareType = null;
        } else {
            this.hardwareType = hardwareType;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getMediaEngineSoftwareType(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.mediaEngineSoftwareType == null) || (this.mediaEngineSoftwareType.trim().length()== 0)) {
                return null;
            } else {
                return this.mediaEngineSoftwareType;
            }
        } else {
            return this.mediaEngineSoftwareType;
        }
    }

    /**
     * @param mediaEngineSoftwareType
     *     setMediaEngineSoftwareType(String mediaEngineSoftwareType) will set an empty string to null.
     */
    public void setMediaEngineSoftwareType(String mediaEngineSoftwareType) {
        // Required field; the setter accepts null anyway and leaves the check to validate().
        if ((mediaEngineSoftwareType == null)||(mediaEngineSoftwareType.isEmpty())) {
            this.mediaEngineSoftwareType = null;
        } else {
            this.mediaEngineSoftwareType = mediaEngineSoftwareType;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getMediaEngineSoftwareVersion(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.mediaEngineSoftwareVersion == null) || (this.mediaEngineSoftwareVersion.trim().length()== 0)) {
                return null;
            } else {
                return this.mediaEngineSoftwareVersion;
            }
        } else {
            return this.mediaEngineSoftwareVersion;
        }
    }

    /**
     * @param mediaEngineSoftwareVersion
     *     setMediaEngineSoftwareVersion(String mediaEngineSoftwareVersion) will set an empty string to null.
     */
    public void setMediaEngineSoftwareVersion(String mediaEngineSoftwareVersion) {
        // Same null-for-empty rule as the other string setters; whitespace-only text is kept.
        if ((mediaEngineSoftwareVersion == null)||(mediaEngineSoftwareVersion.isEmpty())) {
            this.mediaEngineSoftwareVersion = null;
        } else {
            this.mediaEngineSoftwareVersion = mediaEngineSoftwareVersion;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getServerAlias(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.serverAlias == null) || (this.serverAlias.trim().length()== 0)) {
                return null;
            } else {
                return this.serverAlias;
            }
        } else {
            return this.serverAlias;
        }
    }

    /**
     * @param serverAlias
     *     setServerAlias(String serverAlias) will set an empty string to null.
     */
    public void setServerAlias(String serverAlias) {
        // Optional field; an empty argument and null end in the same stored state.
        if ((serverAlias == null)||(serverAlias.isEmpty())) {
            this.serverAlias = null;
        } else {
            this.serverAlias = serverAlias;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getServerGroup(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.serverGroup == null) || (this.serverGroup.trim().length()== 0)) {
                return null;
            } else {
                return this.serverGroup;
            }
        } else {
            return this.serverGroup;
        }
    }

    /**
     * @param serverGroup
     *     setServerGroup(String serverGroup) will set an empty string to null.
     */
    public void setServerGroup(String serverGroup) {
        if ((serverGroup == null)||(serverGroup.isEmpty())) {
            this.serverGroup = null;
        } else {
            this.serverGroup = serverGroup;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getServerOrg(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.serverOrg == null) || (this.serverOrg.trim().length()== 0)) {
                return null;
            } else {
                return this.serverOrg;
            }
        } else {
            return this.serverOrg;
        }
    }

    /**
     * @param serverOrg
     *     setServerOrg(String serverOrg) will set an empty string to null.
     */
    public void setServerOrg(String serverOrg) {
        if ((serverOrg == null)||(serverOrg.isEmpty())) {
            this.serverOrg = null;
        } else {
            this.serverOrg = serverOrg;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getStartTime(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.startTime == null) || (this.startTime.trim().length()== 0)) {
                return null;
            } else {
                return this.startTime;
            }
        } else {
            return this.startTime;
        }
    }

    /**
     * @param startTime
     *     setStartTime(String startTime) will set an empty string to null.
     */
    public void setStartTime(String startTime) {
        // Required field; setting null or "" here stores null, which validate() reports as
        // missing.
        if ((startTime == null)||(startTime.isEmpty())) {
            this.startTime = null;
        } else {
            this.startTime = startTime;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getVideoMeshClusterName(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.videoMeshClusterName == null) || (this.videoMeshClusterName.trim().length()== 0)) {
                return null;
            } else {
                return this.videoMeshClusterName;
            }
        } else {
            return this.videoMeshClusterName;
        }
    }

    /**
     * @param videoMeshClusterName
     *     setVideoMeshClusterName(String videoMeshClusterName) will set an empty string to null.
     */
    public void setVideoMeshClusterName(String videoMeshClusterName) {
        if ((videoMeshClusterName == null)||(videoMeshClusterName.isEmpty())) {
            this.videoMeshClusterName = null;
        } else {
            this.videoMeshClusterName = videoMeshClusterName;
        }
    }

    /**
     * @param nullIfBlank
     * If field is blank, return null, else return field value.
     */
    public String getVideoMeshServerName(
            boolean nullIfBlank) {
        if (nullIfBlank) {
            if ((this.videoMeshServerName == null) || (this.videoMeshServerName.trim().length()== 0)) {
                return null;
            } else {
                return this.videoMeshServerName;
            }
        } else {
            return this.videoMeshServerName;
        }
    }

    /**
     * @param videoMeshServerName
     *     setVideoMeshServerName(String videoMeshServerName) will set an empty string to null.
     */
    public void setVideoMeshServerName(String videoMeshServerName) {
        // Last of the string setters; like the others, it normalizes only the exact empty string.
        if ((videoMeshServerName == null)||(videoMeshServerName.isEmpty())) {
            this.videoMeshServerName = null;
        } else {
            this.videoMeshServerName = videoMeshServerName;
        }
    }

    /**
     * Returns the stored value as it is: null, whitespace-only or any other text.
     */
    public String getApplicationSoftwareType() {
        return applicationSoftwareType;
    }

    public String getApplicationSoftwareVersion() {
        return applicationSoftwareVersion;
    }

    public String getClientRegion() {
        return clientRegion;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it change this object.
     */
    public List<Long> getCsi() {
        return csi;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public List<Long> getCsi(
            boolean nullIfBlank) {
        // There is no blank test for a list, so an empty list is returned as it is rather than as
        // null.
        return this.csi;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHardwareType() {
        return hardwareType;
    }

    /**
     * May return null; callers that unbox the result must check for null first.
     */
    public Boolean getHas264Checksum() {
        return has264Checksum;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Boolean getHas264Checksum(
            boolean nullIfBlank) {
        return this.has264Checksum;
    }

    public Long getIntervalPeriod() {
        return intervalPeriod;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Long getIntervalPeriod(
            boolean nullIfBlank) {
        // The argument is ignored: null stays null and any number, zero included, is returned
        // unchanged.
        return this.intervalPeriod;
    }

    public Boolean getIsCascade() {
        return isCascade;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Boolean getIsCascade(
            boolean nullIfBlank) {
        return this.isCascade;
    }

    public Boolean getIsHybridMedia() {
        return isHybridMedia;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Boolean getIsHybridMedia(
            boolean nullIfBlank) {
        return this.isHybridMedia;
    }

    public Boolean getIsMARI() {
        return isMARI;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Boolean getIsMARI(
            boolean nullIfBlank) {
        return this.isMARI;
    }

    public Boolean getIsTIP() {
        return isTIP;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public Boolean getIsTIP(
            boolean nullIfBlank) {
        return this.isTIP;
    }

    public String getMediaEngineSoftwareType() {
        return mediaEngineSoftwareType;
    }

    public String getMediaEngineSoftwareVersion() {
        return mediaEngineSoftwareVersion;
    }

    public String getServerAlias() {
        return serverAlias;
    }

    /**
     * May return null when no deploy type was set.
     */
    public ServerDeployType getServerDeployType() {
        return serverDeployType;
    }

    /**
     * @param nullIfBlank
     * Ignored; the field value is always returned.
     */
    public ServerDeployType getServerDeployType(
            boolean nullIfBlank) {
        return this.serverDeployType;
    }

    public String getServerGroup() {
        return serverGroup;
    }

    public String getServerOrg() {
        return serverOrg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVideoMeshClusterName() {
        return videoMeshClusterName;
    }

    public String getVideoMeshServerName() {
        return videoMeshServerName;
    }

    /**
     * Stores the caller's list by reference; null is kept as null and no copy is made.
     */
    public void setCsi(List<Long> csi) {
        this.csi = csi;
    }

    public void setHas264Checksum(Boolean has264Checksum) {
        this.has264Checksum = has264Checksum;
    }

    public void setIntervalPeriod(Long intervalPeriod) {
        this.intervalPeriod = intervalPeriod;
    }

    public void setIsCascade(Boolean isCascade) {
        this.isCascade = isCascade;
    }

    public void setIsHybridMedia(Boolean isHybridMedia) {
        this.isHybridMedia = isHybridMedia;
    }

    public void setIsMARI(Boolean isMARI) {
        this.isMARI = isMARI;
    }

    public void setIsTIP(Boolean isTIP) {
        this.isTIP = isTIP;
    }

    /**
     * Accepts null and any constant; no validation runs.
     */
    public void setServerDeployType(ServerDeployType serverDeployType) {
        this.serverDeployType = serverDeployType;
    }

    /**
     * Mutable staging area whose fields mirror the record's fields. build() can be called more
     * than once, and each call makes and validates a new object from the current values.
     */
    public static class Builder {
        private String applicationSoftwareType;
        private String applicationSoftwareVersion;
        private String clientRegion;
        private List<Long> csi;
        private String endTime;
        private String hardwareType;
        private Boolean has264Checksum;
        private Long intervalPeriod;
        private Boolean isCascade;
        private Boolean isHybridMedia;
        private Boolean isMARI;
        private Boolean isTIP;
        private String mediaEngineSoftwareType;
        private String mediaEngineSoftwareVersion;
        private String serverAlias;
        private MQESourceMetadata.ServerDeployType serverDeployType;
        private String serverGroup;
        private String serverOrg;
        private String startTime;
        private String videoMeshClusterName;
        private String videoMeshServerName;

        public Builder() {
        }

        /**
         * A null payload throws NullPointerException at the first getter call. Values are copied
         * from the plain getters, so whitespace-only strings are carried over unchanged.
         */
        public Builder(MQESourceMetadata payload) {
            this.applicationSoftwareType = payload.getApplicationSoftwareType();
            this.applicationSoftwareVersion = payload.getApplicationSoftwareVersion();
            this.clientRegion = payload.getClientRegion();
            // Copies the list into a new ArrayList so that later edits to the builder's list and
            // to the payload's list stay apart. Strings, wrappers and the enum constant cannot be
            // changed, so sharing those is enough. A null list stays null rather than becoming
            // empty.
            if (payload.getCsi()!= null) {
                this.csi = new ArrayList<>();
                this.csi.addAll(payload.getCsi());
            }
            this.endTime = payload.getEndTime();
            this.hardwareType = payload.getHardwareType();
            this.has264Checksum = payload.getHas264Checksum();
            this.intervalPeriod = payload.getIntervalPeriod();
            this.isCascade = payload.getIsCascade();
            this.isHybridMedia = payload.getIsHybridMedia();
            this.isMARI = payload.getIsMARI();
            this.isTIP = payload.getIsTIP();
            this.mediaEngineSoftwareType = payload.getMediaEngineSoftwareType();
            this.mediaEngineSoftwareVersion = payload.getMediaEngineSoftwareVersion();
            this.serverAlias = payload.getServerAlias();
            this.serverDeployType = payload.getServerDeployType();
            this.serverGroup = payload.getServerGroup();
            this.serverOrg = payload.getServerOrg();
            this.startTime = payload.getStartTime();
            this.videoMeshClusterName = payload.getVideoMeshClusterName();
            this.videoMeshServerName = payload.getVideoMeshServerName();
        }

        /**
         * Constructs first and then validates, so the checks run on the exact values the new
         * object holds. On failure the new object is dropped and the builder keeps its values, so
         * the caller can correct a field and call build() again.
         */
        public MQESourceMetadata build()
            throws ValidationException
        {
            MQESourceMetadata payload = new MQESourceMetadata(this);
            ValidationError error = payload.validate();
            if (error.hasErrors()) {
                // The exception carries the full ValidationError, so every failing field is
                // reported at once, not just the first one.
                throw new ValidationException("MQESourceMetadata did not validate", error);
            }
            return payload;
        }

        /**
         * Builder methods store what they are given, unlike the record's setters. An empty string
         * therefore reaches validate() and gives "invalid empty value" rather than "missing".
         */
        public MQESourceMetadata.Builder applicationSoftwareType(String val) {
            this.applicationSoftwareType = val;
            return this;
        }

        public MQESourceMetadata.Builder applicationSoftwareVersion(String val) {
            this.applicationSoftwareVersion = val;
            return this;
        }

        public MQESourceMetadata.Builder clientRegion(String val) {
            this.clientRegion = val;
            return this;
        }

        /**
         * Keeps the caller's list by reference, so the built object will share that same list with
         * the caller.
         */
        public MQESourceMetadata.Builder csi(List<Long> val) {
            this.csi = val;
            return this;
        }

        public MQESourceMetadata.Builder endTime(String val) {
            this.endTime = val;
            return this;
        }

        /**
         * The builder getters let code read staged values before build(); they do no blank-to-null
         * mapping.
         */
        public String getApplicationSoftwareType() {
            return this.applicationSoftwareType;
        }

        public String getApplicationSoftwareVersion() {
            return this.applicationSoftwareVersion;
        }

        public String getClientRegion() {
            return this.clientRegion;
        }

        /**
         * Returns the builder's own list, so editing it changes what build() will copy.
         */
        public List<Long> getCsi() {
            return this.csi;
        }

        public String getEndTime() {
            return this.endTime;
        }

        public String getHardwareType() {
            return this.hardwareType;
        }

        public Boolean getHas264Checksum() {
            return this.has264Checksum;
        }

        public Long getIntervalPeriod() {
            return this.intervalPeriod;
        }

        public Boolean getIsCascade() {
            return this.isCascade;
        }

        public Boolean getIsHybridMedia() {
            return this.isHybridMedia;
        }

        public Boolean getIsMARI() {
            return this.isMARI;
        }

        public Boolean getIsTIP() {
            return this.isTIP;
        }

        public String getMediaEngineSoftwareType() {
            return this.mediaEngineSoftwareType;
        }

        public String getMediaEngineSoftwareVersion() {
            return this.mediaEngineSoftwareVersion;
        }

        public String getServerAlias() {
            return this.serverAlias;
        }

        public MQESourceMetadata.ServerDeployType getServerDeployType() {
            return this.serverDeployType;
        }

        public String getServerGroup() {
            return this.serverGroup;
        }

        public String getServerOrg() {
            return this.serverOrg;
        }

        public String getStartTime() {
            return this.startTime;
        }

        public String getVideoMeshClusterName() {
            return this.videoMeshClusterName;
        }

        public String getVideoMeshServerName() {
            return this.videoMeshServerName;
        }

        /**
         * Optional field; any value, null included, passes build().
         */
        public MQESourceMetadata.Builder hardwareType(String val) {
            this.hardwareType = val;
            return this;
        }

        /**
         * A null argument clears a value copied from a payload, so the built object omits it.
         */
        public MQESourceMetadata.Builder has264Checksum(Boolean val) {
            this.has264Checksum = val;
            return this;
        }

        /**
         * Accepted without a range check, so build() passes with zero or negative numbers.
         */
        public MQESourceMetadata.Builder intervalPeriod(Long val) {
            this.intervalPeriod = val;
            return this;
        }

        public MQESourceMetadata.Builder isCascade(Boolean val) {
            this.isCascade = val;
            return this;
        }

        public MQESourceMetadata.Builder isHybridMedia(Boolean val) {
            this.isHybridMedia = val;
            return this;
        }

        public MQESourceMetadata.Builder isMARI(Boolean val) {
            this.isMARI = val;
            return this;
        }

        public MQESourceMetadata.Builder isTIP(Boolean val) {
            this.isTIP = val;
            return this;
        }

        public MQESourceMetadata.Builder mediaEngineSoftwareType(String val) {
            this.mediaEngineSoftwareType = val;
            return this;
        }

        public MQESourceMetadata.Builder mediaEngineSoftwareVersion(String val) {
            this.mediaEngineSoftwareVersion = val;
            return this;
        }

        public MQESourceMetadata.Builder serverAlias(String val) {
            this.serverAlias = val;
            return this;
        }

        /**
         * Any constant, ServerDeployType_UNKNOWN included, or null is accepted by build().
         */
        public MQESourceMetadata.Builder serverDeployType(MQESourceMetadata.ServerDeployType val) {
            this.serverDeployType = val;
            return this;
        }

        public MQESourceMetadata.Builder serverGroup(String val) {
            this.serverGroup = val;
            return this;
        }

        public MQESourceMetadata.Builder serverOrg(String val) {
            this.serverOrg = val;
            return this;
        }

        /**
         * Required by build(): null fails as missing and "" fails as invalid empty, while
         * whitespace-only text passes.
         */
        public MQESourceMetadata.Builder startTime(String val) {
            this.startTime = val;
            return this;
        }

        public MQESourceMetadata.Builder videoMeshClusterName(String val) {
            this.videoMeshClusterName = val;
            return this;
        }

        /**
         * Optional field; like every builder method, it returns this, so calls can be chained
         * before build().
         */
        public MQESourceMetadata.Builder videoMeshServerName(String val) {
            this.videoMeshServerName = val;
            return this;
        }

    }

}
