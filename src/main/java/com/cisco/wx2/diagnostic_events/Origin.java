/*
 * Holds the origin part of a diagnostic event for Gson serialization: which service or client sent
 * it, its build and network type, and some free-form data, with three nested enums that map wire
 * strings to constants. Instances are made in one of two ways. Builder.build() runs the private
 * constructor and then validate(), and throws ValidationException if validate() finds any error.
 * The other way is the private no-arg constructor, used by reflection, followed by the setters,
 * and nothing validates that path. validate() requires name, networkType and a non-empty
 * userAgent, and folds in the errors of a nested ClientInfo. The instance setters for String
 * fields turn an empty string into null, but the builder setters store values exactly as given.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the diagnostic event came from, such as the client name, build and network details.
 */
public class Origin implements Validateable
{

    /**
     * Gson uses these fields only when it is built with excludeFieldsWithoutExposeAnnotation, and
     * it writes each one under its SerializedName key; the same pattern holds for every field
     * below.
     */
    @Expose
    @SerializedName("buildType")
    private BuildType buildType;
    @Expose
    @SerializedName("clientInfo")
    private ClientInfo clientInfo;
    @Expose
    @SerializedName("environment")
    private String environment;
    @Expose
    @SerializedName("instanceId")
    private String instanceId;
    /**
     * A boxed Boolean, so null means "not reported" and stays apart from false; usingProxy works
     * the same way.
     */
    @Expose
    @SerializedName("isHybridMedia")
    private Boolean isHybridMedia;
    @Expose
    @SerializedName("localIP")
    private String localIP;
    @Expose
    @SerializedName("mediaEngineSoftwareVersion")
    private String mediaEngineSoftwareVersion;
    @Expose
    @SerializedName("name")
    private Name name;
    @Expose
    @SerializedName("networkType")
    private NetworkType networkType;
    /**
     * Free-form key/value data; the private constructor stores the builder's map by reference,
     * while Builder(Origin) copies it into a new HashMap.
     */
    @Expose
    @SerializedName("originData")
    private Map<String, Object> originData;
    @Expose
    @SerializedName("upgradeChannel")
    private String upgradeChannel;
    @Expose
    @SerializedName("userAgent")
    private String userAgent;
    @Expose
    @SerializedName("usingProxy")
    private Boolean usingProxy;


    /**
     * Each constant carries its wire string, which Gson reads through SerializedName and fromValue
     * reads through CONSTANTS, so a new constant needs both to match.
     */
    public enum BuildType {

        @SerializedName("BuildType_UNKNOWN") BuildType_UNKNOWN("BuildType_UNKNOWN"),
        @SerializedName("debug") DEBUG("debug"),
        @SerializedName("test") TEST("test"),
        @SerializedName("prod") PROD("prod"),
        @SerializedName("tap") TAP("tap");
        private final String value;
        /**
         * Keyed by wire string, not by constant name; the static block fills it after all
         * constants exist, so values() is complete there.
         */
        private final static Map<String, BuildType> CONSTANTS = new HashMap<>();

        static {
            for (BuildType value : values()) {
                CONSTANTS.put(value.value, value);
            }
        }

        BuildType(String value) {
            this.value = value;
        }

        /**
         * Returns only the constant whose wire string matches exactly and case-sensitively: "prod"
         * gives PROD, but "PROD" matches nothing. Any other non-empty value gives
         * BuildType_UNKNOWN; null or empty ends in IllegalArgumentException carrying that value.
         */
        public static BuildType fromValue(String value) {
            BuildType constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && ( ! value.isEmpty())) {
                    return CONSTANTS.get("BuildType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            else {
                return constant;
            }
        }

        /**
         * Returns the wire string, such as "debug" for DEBUG, not the constant name; code that
         * needs the Java name must call name().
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
     * Holds two distinct "unknown" constants: the wire string "unknown" maps to UNKNOWN, while any
     * unrecognized non-empty string such as "satellite" maps to the fallback NetworkType_UNKNOWN.
     */
    public enum NetworkType {

        @SerializedName("NetworkType_UNKNOWN") NetworkType_UNKNOWN("NetworkType_UNKNOWN"),
        @SerializedName("wifi") WIFI("wifi"),
        @SerializedName("ethernet") ETHERNET("ethernet"),
        @SerializedName("cellular") CELLULAR("cellular"),
        @SerializedName("unknown") UNKNOWN("unknown");
        private final String value;
        private final static Map<String, NetworkType> CONSTANTS = new HashMap<>();

        static {
            for (NetworkType value : values()) {
                CONSTANTS.put(value.value, value);
            }
        }

        NetworkType(String value) {
            this.value = value;
        }

        /**
         * Looks the value up case-sensitively, so "wifi" gives WIFI and "WiFi" gives
         * NetworkType_UNKNOWN; HashMap.get(null) returns null, so a null value reaches the throw
         * along with "".
         */
        public static NetworkType fromValue(String value) {
            NetworkType constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && ( ! value.isEmpty())) {
                    return CONSTANTS.get("NetworkType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            else {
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
     * Names the service or client that produced the event, using the same wire-string pattern and
     * CONSTANTS lookup as the other enums.
     */
    public enum Name {

        @SerializedName("Name_UNKNOWN") Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("cb") CB("cb"),
        @SerializedName("cloudproxy") CLOUDPROXY("cloudproxy"),
        @SerializedName("edonus") EDONUS("edonus"),
        @SerializedName("endpoint") ENDPOINT("endpoint"),
        @SerializedName("givr") GIVR("givr"),
        @SerializedName("hecate") HECATE("hecate"),
        @SerializedName("hedge") HEDGE("hedge"),
        @SerializedName("l2sip") L2SIP("l2sip"),
        @SerializedName("linus") LINUS("linus"),
        @SerializedName("locus") LOCUS("locus"),
        @SerializedName("mcc") MCC("mcc"),
        @SerializedName("mcs") MCS("mcs"),
        @SerializedName("mercury") MERCURY("mercury"),
        @SerializedName("mes") MES("mes"),
        @SerializedName("mjs") MJS("mjs"),
        @SerializedName("mmp") MMP("mmp"),
        @SerializedName("mygdon") MYGDON("mygdon"),
        @SerializedName("orpheus") ORPHEUS("orpheus"),
        @SerializedName("page") PAGE("page"),
        @SerializedName("poros") POROS("poros"),
        @SerializedName("rhesos") RHESOS("rhesos"),
        @SerializedName("tpgw") TPGW("tpgw"),
        @SerializedName("ucc") UCC("ucc"),
        @SerializedName("wdm") WDM("wdm"),
        @SerializedName("webexivr") WEBEXIVR("webexivr");
        private final String value;
        private final static Map<String, Name> CONSTANTS = new HashMap<>();

        static {
            for (Name value : values()) {
                CONSTANTS.put(value.value, value);
            }
        }

        Name(String value) {
            this.value = value;
        }

        /**
         * For example, "locus" gives LOCUS, "Locus" or "foo" gives Name_UNKNOWN, and null or ""
         * throws IllegalArgumentException.
         */
        public static Name fromValue(String value) {
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && ( ! value.isEmpty())) {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            else {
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
     * A mutable staging area whose setters return this for chaining. It does not turn empty
     * strings into null, so userAgent("") reaches validate() and is rejected there as an invalid
     * empty value.
     */
    public static class Builder
    {
        private BuildType buildType;
        private ClientInfo clientInfo;
        private String environment;
        private String instanceId;
        private Boolean isHybridMedia;
        private String localIP;
        private String mediaEngineSoftwareVersion;
        private Name name;
        private NetworkType networkType;
        private Map<String, Object> originData;
        private String upgradeChannel;
        private String userAgent;
        private Boolean usingProxy;

        public Builder() {
            super();
        }

        /**
         * Copies each value through the source's getters. Objects such as clientInfo stay shared,
         * while originData gets a shallow copy, so adding or removing keys on the builder leaves
         * the source Origin unchanged.
         */
        public Builder(Origin origin) {
            super();
            buildType = origin.getBuildType();
            clientInfo = origin.getClientInfo();
            environment = origin.getEnvironment();
            instanceId = origin.getInstanceId();
            isHybridMedia = origin.getIsHybridMedia();
            localIP = origin.getLocalIP();
            mediaEngineSoftwareVersion = origin.getMediaEngineSoftwareVersion();
            name = origin.getName();
            networkType = origin.getNetworkType();
            // The null check keeps an absent map absent instead of turning it into an empty one.
            if (origin.getOriginData() != null) {
                originData = new HashMap<>();
                originData.putAll(origin.getOriginData());
            }
            upgradeChannel = origin.getUpgradeChannel();
            userAgent = origin.getUserAgent();
            usingProxy = origin.getUsingProxy();
        }

        /**
         * The Origin exists before validation, but it is only returned if validate() reports
         * nothing. Otherwise the exception carries every collected message, and the builder's
         * fields are left as they were, so a caller can correct them and call build() again.
         */
        public Origin build() throws ValidationException {
            Origin origin = new Origin(this);
            ValidationError validationError = origin.validate();
            if (validationError.hasErrors()) {
                throw new ValidationException("Origin did not validate", validationError);
            }
            return origin;
        }

        public Builder buildType(BuildType buildType) {
            this.buildType = buildType;
            return this;
        }

        public Builder clientInfo(ClientInfo clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder environment(String environment) {
            this.environment = environment;
            return this;
        }

        /**
         * These getters let a caller inspect staged values before build(); they return the same
         * references, with no copying.
         */
        public BuildType getBuildType() {
            return this.buildType;
        }

        public ClientInfo getClientInfo() {
            return this.clientInfo;
        }

        public String getEnvironment() {
            return this.environment;
        }

        public String getInstanceId() {
            return this.instanceId;
        }

        public Boolean getIsHybridMedia() {
            return this.isHybridMedia;
        }

        public String getLocalIP() {
            return this.localIP;
        }

        public String getMediaEngineSoftwareVersion() {
            return this.mediaEngineSoftwareVersion;
        }

        public Name getName() {
            return this.name;
        }

        public NetworkType getNetworkType() {
            return this.networkType;
        }

        public Map<String, Object> getOriginData() {
            return this.originData;
        }

        public String getUpgradeChannel() {
            return this.upgradeChannel;
        }

        public String getUserAgent() {
            return this.userAgent;
        }

        public Boolean getUsingProxy() {
            return this.usingProxy;
        }

        public Builder instanceId(String instanceId) {
            this.instanceId = instanceId;
            return this;
        }

        public Builder isHybridMedia(Boolean isHybridMedia) {
            this.isHybridMedia = isHybridMedia;
            return this;
        }

        public Builder localIP(String localIP) {
            this.localIP = localIP;
            return this;
        }

        public Builder mediaEngineSoftwareVersion(String mediaEngineSoftwareVersion) {
            this.mediaEngineSoftwareVersion = mediaEngineSoftwareVersion;
            return this;
        }

        public Builder name(Name name) {
            this.name = name;
            return this;
        }

        public Builder networkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        /**
         * Stores the caller's map by reference, and build() passes that same map into the Origin,
         * so later changes to the caller's map show up in the built object.
         */
        public Builder originData(Map<String, Object> originData) {
            this.originData = originData;
            return this;
        }

        public Builder upgradeChannel(String upgradeChannel) {
            this.upgradeChannel = upgradeChannel;
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder usingProxy(Boolean usingProxy) {
            this.usingProxy = usingProxy;
            return this;
        }

    }


    /**
     * A fresh builder has every field null, so build() on it fails with three errors: name,
     * networkType and userAgent.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from an existing Origin so that a modified copy can be built and revalidated.
     */
    public static Builder builder(Origin origin) {
        return new Builder(origin);
    }

    /**
     * Collects problems instead of throwing, in a fixed order: ClientInfo errors first, then name,
     * networkType and userAgent. For example, an Origin with only name set yields two messages,
     * missing networkType and missing userAgent. All other properties are optional.
     */
    @Override
    public ValidationError validate() {
        ValidationError validationError = new ValidationError();
        this.getBuildType();
        // A null clientInfo is accepted; its own rules apply only when it is present.
        if (this.getClientInfo() != null) {
            validationError.addValidationErrors(this.getClientInfo().validate());
        }
        this.getEnvironment();
        this.getInstanceId();
        this.getIsHybridMedia();
        this.getLocalIP();
        this.getMediaEngineSoftwareVersion();
        if (this.getName() == null) {
            validationError.addError("Origin: missing required property name");
        }
        if (this.getNetworkType() == null) {
            validationError.addError("Origin: missing required property networkType");
        }
        this.getOriginData();
        this.getUpgradeChannel();
        // null reports "missing" and "" reports "invalid empty", but "  " passes because isEmpty
        // does not trim.
        if (this.getUserAgent() == null) {
            validationError.addError("Origin: missing required property userAgent");
        }
        else if (this.getUserAgent().isEmpty()) {
            validationError.addError("Origin: invalid empty value for required string property userAgent");
        }
        this.getUsingProxy();
        return validationError;
    }

    /**
     * Leaves every field null; being private, it is reachable only by reflection, as Gson uses,
     * and an object made that way has not been validated.
     */
    private Origin() {
        super();
    }

    /**
     * Takes the builder's fields as they are, including the originData reference, so the builder
     * and the Origin share one map.
     */
    private Origin(Builder builder) {
        super();
        buildType = builder.buildType;
        clientInfo = builder.clientInfo;
        environment = builder.environment;
        instanceId = builder.instanceId;
        isHybridMedia = builder.isHybridMedia;
        localIP = builder.localIP;
        mediaEngineSoftwareVersion = builder.mediaEngineSoftwareVersion;
        name = builder.name;
        networkType = builder.networkType;
        originData = builder.originData;
        upgradeChannel = builder.upgradeChannel;
        userAgent = builder.userAgent;
        usingProxy = builder.usingProxy;
    }

    /**
     * Build type, e.g. debug, test, prod, etc.
     *
     */
    public BuildType getBuildType() {
        return this.buildType;
    }

    /**
     * Build type, e.g. debug, test, prod, etc.
     *
     * @param nullIfBlank ignored for this property
     */
    public BuildType getBuildType(boolean nullIfBlank) {
        return this.buildType;
    }

    public ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public ClientInfo getClientInfo(boolean nullIfBlank) {
        return this.clientInfo;
    }

    public String getEnvironment() {
        return this.environment;
    }

    /**
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getEnvironment(boolean nullIfBlank) {
        // Trims before testing, so "  " gives null when nullIfBlank is true and is returned
        // unchanged when it is false; the other String getters with this flag behave the same way.
        if (nullIfBlank) {
            String tempReturnValue = this.environment;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.environment;
    }

    public String getInstanceId() {
        return this.instanceId;
    }

    /**
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getInstanceId(boolean nullIfBlank) {
        if (nullIfBlank) {
            String tempReturnValue = this.instanceId;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.instanceId;
    }

    public Boolean getIsHybridMedia() {
        return this.isHybridMedia;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Boolean getIsHybridMedia(boolean nullIfBlank) {
        return this.isHybridMedia;
    }

    /**
     * The local system's IP address
     *
     */
    public String getLocalIP() {
        return this.localIP;
    }

    /**
     * The local system's IP address
     *
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getLocalIP(boolean nullIfBlank) {
        if (nullIfBlank) {
            String tempReturnValue = this.localIP;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.localIP;
    }

    /**
     * The media engine software version.
     *
     */
    public String getMediaEngineSoftwareVersion() {
        return this.mediaEngineSoftwareVersion;
    }

    /**
     * The media engine software version.
     *
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getMediaEngineSoftwareVersion(boolean nullIfBlank) {
        if (nullIfBlank) {
            String tempReturnValue = this.mediaEngineSoftwareVersion;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.mediaEngineSoftwareVersion;
    }

    public Name getName() {
        return this.name;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Name getName(boolean nullIfBlank) {
        return this.name;
    }

    /**
     * Type of network connection, e.g. wifi, ethernet, etc.
     *
     */
    public NetworkType getNetworkType() {
        return this.networkType;
    }

    /**
     * Type of network connection, e.g. wifi, ethernet, etc.
     *
     * @param nullIfBlank ignored for this property
     */
    public NetworkType getNetworkType(boolean nullIfBlank) {
        return this.networkType;
    }

    public Map<String, Object> getOriginData() {
        return this.originData;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Map<String, Object> getOriginData(boolean nullIfBlank) {
        return this.originData;
    }

    /**
     * Upgrade channel indicator.
     *
     */
    public String getUpgradeChannel() {
        return this.upgradeChannel;
    }

    /**
     * Upgrade channel indicator.
     *
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getUpgradeChannel(boolean nullIfBlank) {
        if (nullIfBlank) {
            String tempReturnValue = this.upgradeChannel;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.upgradeChannel;
    }

    /**
     * The user agent string.
     *
     */
    public String getUserAgent() {
        return this.userAgent;
    }

    /**
     * The user agent string.
     *
     * @param nullIfBlank return null if the value is null or only whitespace
     */
    public String getUserAgent(boolean nullIfBlank) {
        // A whitespace-only userAgent passes validate(), yet this overload returns null for it
        // when nullIfBlank is true.
        if (nullIfBlank) {
            String tempReturnValue = this.userAgent;
            if ((tempReturnValue == null)||(tempReturnValue.trim().length() == 0)) {
                return null;
            }
        }
        return this.userAgent;
    }

    public Boolean getUsingProxy() {
        return this.usingProxy;
    }

    /**
     * @param nullIfBlank ignored for this property
     */
    public Boolean getUsingProxy(boolean nullIfBlank) {
        return this.usingProxy;
    }

    public void setBuildType(BuildType buildType) {
        this.buildType = buildType;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setEnvironment(String environment) {
        // Only an exactly empty string becomes null; "  " is stored as is, unlike the trimming in
        // getEnvironment(true).
        if ((environment == null)||(environment.isEmpty())) {
            environment = null;
        }
        this.environment = environment;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setInstanceId(String instanceId) {
        if ((instanceId == null)||(instanceId.isEmpty())) {
            instanceId = null;
        }
        this.instanceId = instanceId;
    }

    public void setIsHybridMedia(Boolean isHybridMedia) {
        this.isHybridMedia = isHybridMedia;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setLocalIP(String localIP) {
        if ((localIP == null)||(localIP.isEmpty())) {
            localIP = null;
        }
        this.localIP = localIP;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setMediaEngineSoftwareVersion(String mediaEngineSoftwareVersion) {
        if ((mediaEngineSoftwareVersion == null)||(mediaEngineSoftwareVersion.isEmpty())) {
            mediaEngineSoftwareVersion = null;
        }
        this.mediaEngineSoftwareVersion = mediaEngineSoftwareVersion;
    }

    public void setName(Name name) {
        this.name = name;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    /**
     * Stores the reference, so later changes the caller makes to the map are visible through
     * getOriginData().
     */
    public void setOriginData(Map<String, Object> originData) {
        this.originData = originData;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setUpgradeChannel(String upgradeChannel) {
        if ((upgradeChannel == null)||(upgradeChannel.isEmpty())) {
            upgradeChannel = null;
        }
        this.upgradeChannel = upgradeChannel;
    }

    /**
     * Stores null for a null or empty value.
     */
    public void setUserAgent(String userAgent) {
        // Because "" is stored as null, validate() then reports userAgent as missing rather than
        // as an invalid empty value.
        if ((userAgent == null)||(userAgent.isEmpty())) {
            userAgent = null;
        }
        this.userAgent = userAgent;
    }

    public void setUsingProxy(Boolean usingProxy) {
        this.usingProxy = usingProxy;
    }

}
