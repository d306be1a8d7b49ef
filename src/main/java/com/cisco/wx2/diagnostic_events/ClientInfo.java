/*
 * Holds client details for a diagnostic event and checks them before use. Gson reads the fields by
 * their @SerializedName keys, and each nested enum maps its constants to lowercase or hyphenated
 * wire strings. The usual path is builder() or builder(base), then the fluent setters, then
 * build(), which makes a ClientInfo from the Builder's fields and runs validate(). build() throws
 * ValidationException when validate() reports errors. The setters on a built instance change
 * fields without validating again. Only os and a non-empty osVersion are required.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 *  ClientInfo
 * <p>
 * clientInfo
 */
public class ClientInfo implements Validateable
{
    /**
     * The JSON key keeps the capital letters of the field name exactly. A Boolean wrapper is used
     * so that an absent value stays null and is not confused with false.
     */
    @SerializedName("CDNEnabled")
    @Expose
    private Boolean CDNEnabled;

    @SerializedName("browser")
    @Expose
    private String browser;

    @SerializedName("browserLaunchMethod")
    @Expose
    private BrowserLaunchMethod browserLaunchMethod;

    @SerializedName("browserVersion")
    @Expose
    private String browserVersion;

    @SerializedName("clientDownloadFileCount")
    @Expose
    private Integer clientDownloadFileCount;

    /**
     * Stored as a Long, so sizes above Integer.MAX_VALUE fit. validate() does no range check here,
     * so zero or negative sizes pass.
     */
    @SerializedName("clientDownloadSize")
    @Expose
    private Long clientDownloadSize;

    @SerializedName("clientLaunchMethod")
    @Expose
    private ClientLaunchMethod clientLaunchMethod;

    @SerializedName("clientMajorVersion")
    @Expose
    private String clientMajorVersion;

    @SerializedName("clientType")
    @Expose
    private ClientType clientType;

    @SerializedName("clientVersion")
    @Expose
    private String clientVersion;

    @SerializedName("gatewayIP")
    @Expose
    private String gatewayIP;

    @SerializedName("isValidClientVersion")
    @Expose
    private Boolean isValidClientVersion;

    @SerializedName("joinFirstUpdateLater")
    @Expose
    private JoinFirstUpdateLater joinFirstUpdateLater;

    @SerializedName("localIP")
    @Expose
    private String localIP;

    @SerializedName("machineInfo")
    @Expose
    private String machineInfo;

    @SerializedName("meetingSiteType")
    @Expose
    private MeetingSiteType meetingSiteType;

    @SerializedName("modelNumber")
    @Expose
    private String modelNumber;

    @SerializedName("nodeId")
    @Expose
    private Integer nodeId;

    /**
     * One of the two required fields: build() throws when it is null. Any non-null constant
     * passes, Os_UNKNOWN included.
     */
    @SerializedName("os")
    @Expose
    private Os os;

    /**
     * Required and must not be empty. The check in validate() uses isEmpty(), so a whitespace-only
     * value such as "  " (length 2) passes.
     */
    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    @SerializedName("parentAppInWhiteList")
    @Expose
    private Boolean parentAppInWhiteList;

    @SerializedName("parentAppName")
    @Expose
    private String parentAppName;

    @SerializedName("standbyUsed")
    @Expose
    private Boolean standbyUsed;

    @SerializedName("subClientType")
    @Expose
    private SubClientType subClientType;

    @Override
    public ValidationError validate() {
        // One error object gathers the result of every check below. The method does not return
        // early, so a single call can add both the os and the osVersion messages.
        ValidationError error = new ValidationError();
        // A check of this shape, != null with an empty branch, enforces nothing: the field is
        // accepted whether it is null or holds any value. The same holds for each later check of
        // this form.
        if (this.getCDNEnabled() != null) {
            //okay
        }
        if (this.getBrowser() != null) {
            //okay
        }
        if (this.getBrowserLaunchMethod() != null) {
            //okay
        }
        if (this.getBrowserVersion() != null) {
            //okay
        }
        if (this.getClientDownloadFileCount() != null) {
            //okay
        }
        if (this.getClientDownloadSize() != null) {
            //okay
        }
        if (this.getClientLaunchMethod() != null) {
            //okay
        }
        if (this.getClientMajorVersion() != null) {
            //okay
        }
        if (this.getClientType() != null && this.getClientType().toString() == "ClientType_UNKNOWN") {
            error.addError("ClientInfo: Unknown enum value set clientType");
        }
        if (this.getClientVersion() != null) {
            //okay
        }
        if (this.getGatewayIP() != null) {
            //okay
        }
        if (this.getIsValidClientVersion() != null) {
            //okay
        }
        if (this.getJoinFirstUpdateLater() != null) {
            //okay
        }
        if (this.getLocalIP() != null) {
            //okay
        }
        if (this.getMachineInfo() != null) {
            //okay
        }
        if (this.getMeetingSiteType() != null) {
            //okay
        }
        if (this.getModelNumber() != null) {
            //okay
        }
        if (this.getNodeId() != null) {
            //okay
        }
        // Null is the only rejected case. The class has no default os.
        if (this.getOs() == null) {
            error.addError("ClientInfo: missing required property os");
        }
        // Null and empty get separate messages. The empty message can only come from an empty
        // string passed in through the Builder or through deserialization, because setOsVersion
        // turns "" into null.
        if (this.getOsVersion() == null) {
            error.addError("ClientInfo: missing required property osVersion");
        } else if (this.getOsVersion().isEmpty()) {
            error.addError("ClientInfo: invalid empty value for required string property osVersion");
        }
        if (this.getParentAppInWhiteList() != null) {
            //okay
        }
        if (this.getParentAppName() != null) {
            //okay
        }
        if (this.getStandbyUsed() != null) {
            //okay
        }
        if (this.getSubClientType() != null && this.getSubClientType().toString() == "SubClientType_UNKNOWN") {
            error.addError("ClientInfo: Unknown enum value set subClientType");
        }
        // The error object is returned even when nothing was added. Callers such as
        // Builder.build() must call hasErrors() rather than test for null.
        return error;
    }

        /** Constructor for{@link ClientInfo} */
        private ClientInfo() {
            // A no-argument constructor that reflection-based deserializers such as Gson can call.
            // An instance made this way bypasses build(), so validate() runs only if someone calls
            // it.
            super();
        }
        /** private constructor for{@link ClientInfo} */
        private ClientInfo(Builder builder) {
            // Copies each Builder field as it is, with no empty-to-null conversion. Only build()
            // calls this constructor, and it runs validate() right after.
            this.CDNEnabled = builder.CDNEnabled;
            this.browser = builder.browser;
            this.browserLaunchMethod = builder.browserLaunchMethod;
            this.browserVersion = builder.browserVersion;
            this.clientDownloadFileCount = builder.clientDownloadFileCount;
            this.clientDownloadSize = builder.clientDownloadSize;
            this.clientLaunchMethod = builder.clientLaunchMethod;
            this.clientMajorVersion = builder.clientMajorVersion;
            this.clientType = builder.clientType;
            this.clientVersion = builder.clientVersion;
            this.gatewayIP = builder.gatewayIP;
            this.isValidClientVersion = builder.isValidClientVersion;
            this.joinFirstUpdateLater = builder.joinFirstUpdateLater;
            this.localIP = builder.localIP;
            this.machineInfo = builder.machineInfo;
            this.meetingSiteType = builder.meetingSiteType;
            this.modelNumber = builder.modelNumber;
            this.nodeId = builder.nodeId;
            this.os = builder.os;
            this.osVersion = builder.osVersion;
            this.parentAppInWhiteList = builder.parentAppInWhiteList;
            this.parentAppName = builder.parentAppName;
            this.standbyUsed = builder.standbyUsed;
            this.subClientType = builder.subClientType;
        }

        /** builder for{@link ClientInfo} */
        public static Builder builder() {
            // Starts from a Builder with every field null. Calling build() on it at once fails,
            // because os and osVersion are required.
            return new Builder();
        }
        
        /** builder for{@link ClientInfo} */
        public static Builder builder(ClientInfo base) {
            // Returns a Builder preloaded from base, so a caller can change a few fields and build
            // a new, validated instance. base itself is not modified.
            return new Builder(base);
        }

        public String getBrowser(boolean allowNull) {
            // With allowNull true, a null or whitespace-only value comes back as null. For
            // example, browser = "  " gives null for getBrowser(true) and "  " for
            // getBrowser(false). Every String getter with an allowNull flag in this class follows
            // this rule.
            return allowNull && ((browser == null) || (browser.trim().length() == 0)) ? null :
                    browser;
        }
        public void setBrowser(String value) {
            // Empty input is stored as null, so the field never holds "" after this setter runs. A
            // whitespace-only value such as " " is kept unchanged. The other String setters of
            // this class work the same way.
            this.browser = value != null && !value.isEmpty() ? value : null;
        }
        public String getBrowserVersion(boolean allowNull) {
            return allowNull && ((browserVersion == null) || (browserVersion.trim().length() == 0)) ? null :
                    browserVersion;
        }
        public void setBrowserVersion(String value) {
            this.browserVersion = value != null && !value.isEmpty() ? value : null;
        }
        public String getClientMajorVersion(boolean allowNull) {
            return allowNull && ((clientMajorVersion == null) || (clientMajorVersion.trim().length() == 0)) ? null :
                    clientMajorVersion;
        }
        public void setClientMajorVersion(String value) {
            this.clientMajorVersion = value != null && !value.isEmpty() ? value : null;
        }
        public String getClientVersion(boolean allowNull) {
            return allowNull && ((clientVersion == null) || (clientVersion.trim().length() == 0)) ? null :
                    clientVersion;
        }
        public void setClientVersion(String value) {
            this.clientVersion = value != null && !value.isEmpty() ? value : null;
        }
        public String getGatewayIP(boolean allowNull) {
            return allowNull && ((gatewayIP == null) || (gatewayIP.trim().length() == 0)) ? null :
                    gatewayIP;
        }
        public void setGatewayIP(String value) {
            this.gatewayIP = value != null && !value.isEmpty() ? value : null;
        }
        public String getLocalIP(boolean allowNull) {
            return allowNull && ((localIP == null) || (localIP.trim().length() == 0)) ? null :
                    localIP;
        }
        public void setLocalIP(String value) {
            this.localIP = value != null && !value.isEmpty() ? value : null;
        }
        public String getMachineInfo(boolean allowNull) {
            return allowNull && ((machineInfo == null) || (machineInfo.trim().length() == 0)) ? null :
                    machineInfo;
        }
        public void setMachineInfo(String value) {
            this.machineInfo = value != null && !value.isEmpty() ? value : null;
        }
        public String getModelNumber(boolean allowNull) {
            return allowNull && ((modelNumber == null) || (modelNumber.trim().length() == 0)) ? null :
                    modelNumber;
        }
        public void setModelNumber(String value) {
            this.modelNumber = value != null && !value.isEmpty() ? value : null;
        }
        /**
         * Can return null for a whitespace-only osVersion that validate() accepted, so a caller
         * that passes true must still handle null.
         */
        public String getOsVersion(boolean allowNull) {
            return allowNull && ((osVersion == null) || (osVersion.trim().length() == 0)) ? null :
                    osVersion;
        }
        /**
         * Because "" becomes null, calling setOsVersion("") and then validate() gives the
         * missing-property message, not the empty-value one.
         */
        public void setOsVersion(String value) {
            this.osVersion = value != null && !value.isEmpty() ? value : null;
        }
        public String getParentAppName(boolean allowNull) {
            return allowNull && ((parentAppName == null) || (parentAppName.trim().length() == 0)) ? null :
                    parentAppName;
        }
        public void setParentAppName(String value) {
            this.parentAppName = value != null && !value.isEmpty() ? value : null;
        }
        /**
         * The plain getter returns the raw field, blanks included. validate() and Builder(base)
         * use these plain getters.
         */
        public String getBrowser() {
            return this.browser;
        }

        public BrowserLaunchMethod getBrowserLaunchMethod() {
            return this.browserLaunchMethod;
        }
        /**
         * For non-String fields the allowNull flag is ignored and the raw field is returned, null
         * included.
         */
        public BrowserLaunchMethod getBrowserLaunchMethod(boolean allowNull) {
            return this.browserLaunchMethod;
        }
        public String getBrowserVersion() {
            return this.browserVersion;
        }

        public Boolean getCDNEnabled() {
            return this.CDNEnabled;
        }
        public Boolean getCDNEnabled(boolean allowNull) {
            return this.CDNEnabled;
        }

        public Integer getClientDownloadFileCount() {
            return this.clientDownloadFileCount;
        }
        public Integer getClientDownloadFileCount(boolean allowNull) {
            return this.clientDownloadFileCount;
        }

        public Long getClientDownloadSize() {
            return this.clientDownloadSize;
        }
        public Long getClientDownloadSize(boolean allowNull) {
            return this.clientDownloadSize;
        }

        public ClientLaunchMethod getClientLaunchMethod() {
            return this.clientLaunchMethod;
        }
        public ClientLaunchMethod getClientLaunchMethod(boolean allowNull) {
            return this.clientLaunchMethod;
        }

        public String getClientMajorVersion() {
            return this.clientMajorVersion;
        }

        public ClientType getClientType() {
            return this.clientType;
        }
        public ClientType getClientType(boolean allowNull) {
            return this.clientType;
        }

        public String getClientVersion() {
            return this.clientVersion;
        }

        public String getGatewayIP() {
            return this.gatewayIP;
        }

        public Boolean getIsValidClientVersion() {
            return this.isValidClientVersion;
        }
        public Boolean getIsValidClientVersion(boolean allowNull) {
            return this.isValidClientVersion;
        }

        public JoinFirstUpdateLater getJoinFirstUpdateLater() {
            return this.joinFirstUpdateLater;
        }
        public JoinFirstUpdateLater getJoinFirstUpdateLater(boolean allowNull) {
            return this.joinFirstUpdateLater;
        }

        public String getLocalIP() {
            return this.localIP;
        }

        public String getMachineInfo() {
            return this.machineInfo;
        }

        public MeetingSiteType getMeetingSiteType() {
            return this.meetingSiteType;
        }
        public MeetingSiteType getMeetingSiteType(boolean allowNull) {
            return this.meetingSiteType;
        }

        public String getModelNumber() {
            return this.modelNumber;
        }

        public Integer getNodeId() {
            return this.nodeId;
        }
        public Integer getNodeId(boolean allowNull) {
            return this.nodeId;
        }

        public Os getOs() {
            return this.os;
        }
        public Os getOs(boolean allowNull) {
            return this.os;
        }

        public String getOsVersion() {
            return this.osVersion;
        }

        public Boolean getParentAppInWhiteList() {
            return this.parentAppInWhiteList;
        }
        public Boolean getParentAppInWhiteList(boolean allowNull) {
            return this.parentAppInWhiteList;
        }

        public String getParentAppName() {
            return this.parentAppName;
        }

        public Boolean getStandbyUsed() {
            return this.standbyUsed;
        }
        public Boolean getStandbyUsed(boolean allowNull) {
            return this.standbyUsed;
        }

        public SubClientType getSubClientType() {
            return this.subClientType;
        }
        public SubClientType getSubClientType(boolean allowNull) {
            return this.subClientType;
        }

        /**
         * The enum and boxed setters store the argument directly, null included, and never call
         * validate(). For example, setOs(null) on a built instance leaves it failing validation
         * until os is set again.
         */
        public void setBrowserLaunchMethod(BrowserLaunchMethod browserLaunchMethod) {
            this.browserLaunchMethod = browserLaunchMethod;
        }

        public void setCDNEnabled(Boolean CDNEnabled) {
            this.CDNEnabled = CDNEnabled;
        }

        public void setClientDownloadFileCount(Integer clientDownloadFileCount) {
            this.clientDownloadFileCount = clientDownloadFileCount;
        }

        public void setClientDownloadSize(Long clientDownloadSize) {
            this.clientDownloadSize = clientDownloadSize;
        }

        public void setClientLaunchMethod(ClientLaunchMethod clientLaunchMethod) {
            this.clientLaunchMethod = clientLaunchMethod;
        }

        public void setClientType(ClientType clientType) {
            this.clientType = clientType;
        }

        public void setIsValidClientVersion(Boolean isValidClientVersion) {
            this.isValidClientVersion = isValidClientVersion;
        }

        public void setJoinFirstUpdateLater(JoinFirstUpdateLater joinFirstUpdateLater) {
            this.joinFirstUpdateLater = joinFirstUpdateLater;
        }

        public void setMeetingSiteType(MeetingSiteType meetingSiteType) {
            this.meetingSiteType = meetingSiteType;
        }

        public void setNodeId(Integer nodeId) {
            this.nodeId = nodeId;
        }

        /**
         * Replacing os here is not checked. Call validate() afterwards if the instance must stay
         * valid.
         */
        public void setOs(Os os) {
            this.os = os;
        }

        public void setParentAppInWhiteList(Boolean parentAppInWhiteList) {
            this.parentAppInWhiteList = parentAppInWhiteList;
        }

        public void setStandbyUsed(Boolean standbyUsed) {
            this.standbyUsed = standbyUsed;
        }

        public void setSubClientType(SubClientType subClientType) {
            this.subClientType = subClientType;
        }
        public enum BrowserLaunchMethod {

            @SerializedName("BrowserLaunchMethod_UNKNOWN")
            BrowserLaunchMethod_UNKNOWN("BrowserLaunchMethod_UNKNOWN"),
            @SerializedName("activex")
            ACTIVEX("activex"),
            @SerializedName("npapi")
            NPAPI("npapi"),
            @SerializedName("extension")
            EXTENSION("extension"),
            @SerializedName("cwsapi")
            CWSAPI("cwsapi"),
            @SerializedName("java")
            JAVA("java"),
            @SerializedName("tfs")
            TFS("tfs"),
            @SerializedName("webacd")
            WEBACD("webacd"),
            @SerializedName("url-handler")
            URL_HANDLER("url-handler"),
            @SerializedName("thinclient")
            THINCLIENT("thinclient");
            private final String value;
            /**
             * Maps wire strings to constants for fromValue. The static block runs after all the
             * constants are built, so values() is complete when the map is filled.
             */
            private final static Map<String, BrowserLaunchMethod> CONSTANTS = new HashMap<String, BrowserLaunchMethod>();
            static {
                for (BrowserLaunchMethod c: values()) {
                    // The wire strings are all distinct, so no put replaces an earlier entry.
                    CONSTANTS.put(c.value, c);
                }
            }
            private BrowserLaunchMethod(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                // Returns the wire string, not the constant name. For example,
                // URL_HANDLER.toString() is "url-handler" while name() is "URL_HANDLER".
                return this.value;
            }

            public String value() {
                return this.value;
            }

            /**
             * Lookup is exact and case-sensitive, so "ActiveX" does not match "activex". Any
             * non-empty value with no match gives the enum's own _UNKNOWN constant (here
             * BrowserLaunchMethod_UNKNOWN); null and the empty string end in
             * IllegalArgumentException with that value as its message. This applies to every
             * fromValue below.
             */
            public static BrowserLaunchMethod fromValue(String value) {
                // No constant maps to null or "", so those inputs reach the null branch below.
                BrowserLaunchMethod constant = CONSTANTS.get(value);
                if (constant == null) {
                    if ((value != null) && !value.isEmpty()) {
                        // Looks up the fallback constant by its own wire string, which is the same
                        // as its constant name.
                        return CONSTANTS.get("BrowserLaunchMethod_UNKNOWN");
                    }
                    throw new IllegalArgumentException(value);
                }
                return constant;
            }

        }
        /**
         * Same lookup design as BrowserLaunchMethod. URL_HANDLER also appears there with the same
         * wire string, but the two constants belong to different types.
         */
        public enum ClientLaunchMethod {

            @SerializedName("ClientLaunchMethod_UNKNOWN")
            ClientLaunchMethod_UNKNOWN("ClientLaunchMethod_UNKNOWN"),
            @SerializedName("url-handler")
            URL_HANDLER("url-handler"),
            @SerializedName("universal-link")
            UNIVERSAL_LINK("universal-link"),
            @SerializedName("voice-command")
            VOICE_COMMAND("voice-command"),
            @SerializedName("notification")
            NOTIFICATION("notification"),
            @SerializedName("manual")
            MANUAL("manual");
            private final String value;
            private final static Map<String, ClientLaunchMethod> CONSTANTS = new HashMap<String, ClientLaunchMethod>();
            static {
                for (ClientLaunchMethod c: values()) {
                    CONSTANTS.put(c.value, c);
                }
            }
            private ClientLaunchMethod(String value) {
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
             * A lookup of "manual" returns MANUAL. Any other non-empty unmatched string, such as
             * "Manual", returns ClientLaunchMethod_UNKNOWN.
             */
            public static ClientLaunchMethod fromValue(String value) {
                ClientLaunchMethod constant = CONSTANTS.get(value);
                if (constant == null) {
                    if ((value != null) && !value.isEmpty()) {
                        return CONSTANTS.get("ClientLaunchMethod_UNKNOWN");
                    }
                    throw new IllegalArgumentException(value);
                }
                return constant;
            }

        }
        /**
         * Same wire-string and lookup design as the enums above, with three known values plus the
         * fallback.
         */
        public enum JoinFirstUpdateLater {

            @SerializedName("JoinFirstUpdateLater_UNKNOWN")
            JoinFirstUpdateLater_UNKNOWN("JoinFirstUpdateLater_UNKNOWN"),
            @SerializedName("ep-enabled")
            EP_ENABLED("ep-enabled"),
            @SerializedName("sp-enabled")
            SP_ENABLED("sp-enabled"),
            @SerializedName("not-enabled")
            NOT_ENABLED("not-enabled");
            private final String value;
            private final static Map<String, JoinFirstUpdateLater> CONSTANTS = new HashMap<String, JoinFirstUpdateLater>();
            static {
                for (JoinFirstUpdateLater c: values()) {
                    CONSTANTS.put(c.value, c);
                }
            }
            private JoinFirstUpdateLater(String value) {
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
             * For example, "ep-enabled" gives EP_ENABLED, and "EP-ENABLED" gives
             * JoinFirstUpdateLater_UNKNOWN because matching is case-sensitive.
             */
            public static JoinFirstUpdateLater fromValue(String value) {
                JoinFirstUpdateLater constant = CONSTANTS.get(value);
                if (constant == null) {
                    if ((value != null) && !value.isEmpty()) {
                        return CONSTANTS.get("JoinFirstUpdateLater_UNKNOWN");
                    }
                    throw new IllegalArgumentException(value);
                }
                return constant;
            }

        }
        /**
         * Same design as the other nested enums. Note that the constant name WEBEX_11 and its wire
         * string "webex-11" differ in case and separator.
         */
        public enum MeetingSiteType {

            @SerializedName("MeetingSiteType_UNKNOWN")
            MeetingSiteType_UNKNOWN("MeetingSiteType_UNKNOWN"),
            @SerializedName("train")
            TRAIN("train"),
            @SerializedName("webex-11")
            WEBEX_11("webex-11"),
            @SerializedName("orion")
            ORION("orion");
            private final String value;
            private final static Map<String, MeetingSiteType> CONSTANTS = new HashMap<String, MeetingSiteType>();
            static {
                for (MeetingSiteType c: values()) {
                    CONSTANTS.put(c.value, c);
                }
            }
            private MeetingSiteType(String value) {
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
             * For example, "orion" gives ORION, and "webex_11" gives MeetingSiteType_UNKNOWN
             * because the wire string uses a hyphen.
             */
            public static MeetingSiteType fromValue(String value) {
                MeetingSiteType constant = CONSTANTS.get(value);
                if (constant == null) {
                    if ((value != null) && !value.isEmpty()) {
                        return CONSTANTS.get("MeetingSiteType_UNKNOWN");
                    }
                    throw new IllegalArgumentException(value);
                }
                return constant;
            }

        }
        /**
         * The type of the required os field. Since validate() checks only for null, every constant
         * here, the fallback included, satisfies the requirement.
         */
        public enum Os {

            @SerializedName("Os_UNKNOWN")
            Os_UNKNOWN("Os_UNKNOWN"),
            @SerializedName("windows")
            WINDOWS("windows"),
            @SerializedName("mac")
            MAC("mac"),
            @SerializedName("linux")
            LINUX("linux"),
            @SerializedName("ios")
            IOS("ios"),
            @SerializedName("android")
            ANDROID("android"),
            @SerializedName("chrome")
            CHROME("chrome"),
            @SerializedName("other")
            OTHER("other");
            private final String value;
            private final static Map<String, Os> CONSTANTS = new HashMap<String, Os>();
            static {
                for (Os c: values()) {
                    CONSTANTS.put(c.value, c);
                }
            }
            private Os(String value) {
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
             * For example, fromValue("Windows") returns Os_UNKNOWN rather than throwing, and an
             * object built with that value still passes validate().
             */
            public static Os fromValue(String value) {
                Os constant = CONSTANTS.get(value);
                if (constant == null) {
                    if ((value != null) && !value.isEmpty()) {
                        return CONSTANTS.get("Os_UNKNOWN");
                    }
                    throw new IllegalArgumentException(value);
                }
                return constant;
            }

        }
        /**
         * A mutable staging object: every field starts null, and the setters store values exactly
         * as given, "" included. Each build() makes a new ClientInfo from the current fields, so
         * one Builder can produce several instances. Object references are shared between the
         * Builder and each instance it builds, not deep-copied.
         */
        public static class Builder {
            private String clientMajorVersion;
            private String localIP;
            private String modelNumber;
            private Integer clientDownloadFileCount;
            private String clientVersion;
            private String gatewayIP;
            private String browserVersion;
            private MeetingSiteType meetingSiteType;
            private Boolean standbyUsed;
            private JoinFirstUpdateLater joinFirstUpdateLater;
            private Long clientDownloadSize;
            private String parentAppName;
            private BrowserLaunchMethod browserLaunchMethod;
            private Integer nodeId;
            private Os os;
            private ClientType clientType;
            private String browser;
            private ClientLaunchMethod clientLaunchMethod;
            private SubClientType subClientType;
            private Boolean parentAppInWhiteList;
            private Boolean isValidClientVersion;
            private String machineInfo;
            private String osVersion;
            private Boolean CDNEnabled;

            /**
             * Constructor for{@link Builder}
             */
            public Builder() {
            }

            /**
             * Reads base through its plain getters, so blank strings and any missing required
             * values are copied as they are. A null base throws NullPointerException on the first
             * getter call.
             */
            public Builder(ClientInfo base) {
                CDNEnabled = base.getCDNEnabled();
                browser = base.getBrowser();
                browserLaunchMethod = base.getBrowserLaunchMethod();
                browserVersion = base.getBrowserVersion();
                clientDownloadFileCount = base.getClientDownloadFileCount();
                clientDownloadSize = base.getClientDownloadSize();
                clientLaunchMethod = base.getClientLaunchMethod();
                clientMajorVersion = base.getClientMajorVersion();
                clientType = base.getClientType();
                clientVersion = base.getClientVersion();
                gatewayIP = base.getGatewayIP();
                isValidClientVersion = base.getIsValidClientVersion();
                joinFirstUpdateLater = base.getJoinFirstUpdateLater();
                localIP = base.getLocalIP();
                machineInfo = base.getMachineInfo();
                meetingSiteType = base.getMeetingSiteType();
                modelNumber = base.getModelNumber();
                nodeId = base.getNodeId();
                os = base.getOs();
                osVersion = base.getOsVersion();
                parentAppInWhiteList = base.getParentAppInWhiteList();
                parentAppName = base.getParentAppName();
                standbyUsed = base.getStandbyUsed();
                subClientType = base.getSubClientType();
            }

            /**
             * returns the built{@link ClientInfo}
             */
            public ClientInfo build()
                throws ValidationException
            {
                // The instance is made first and then validated. On failure the exception is
                // thrown and the half-checked instance is never returned.
                ClientInfo result = new ClientInfo(this);
                ValidationError error = result.validate();
                if (error.hasErrors()) {
                    // The ValidationError goes along with the exception so that callers can read
                    // every failed check.
                    throw new ValidationException("ClientInfo did not validate", error);
                }
                return result;
            }

            /**
             * Each fluent setter returns this, so calls can be chained in any order before
             * build(). Setting the same field twice keeps the last value.
             */
            public Builder CDNEnabled(Boolean CDNEnabled) {
                this.CDNEnabled = CDNEnabled;
                return this;
            }

            /**
             * Unlike ClientInfo.setBrowser, this keeps "" as "". The same applies to the other
             * String setters of this Builder.
             */
            public Builder browser(String value) {
                this.browser = value;
                return this;
            }

            public Builder browserLaunchMethod(BrowserLaunchMethod value) {
                this.browserLaunchMethod = value;
                return this;
            }

            public Builder browserVersion(String value) {
                this.browserVersion = value;
                return this;
            }

            public Builder clientDownloadFileCount(Integer clientDownloadFileCount) {
                this.clientDownloadFileCount = clientDownloadFileCount;
                return this;
            }

            public Builder clientDownloadSize(Long clientDownloadSize) {
                this.clientDownloadSize = clientDownloadSize;
                return this;
            }

            public Builder clientLaunchMethod(ClientLaunchMethod value) {
                this.clientLaunchMethod = value;
                return this;
            }

            public Builder clientMajorVersion(String value) {
                this.clientMajorVersion = value;
                return this;
            }

            public Builder clientType(ClientType value) {
                this.clientType = value;
                return this;
            }

            public Builder clientVersion(String value) {
                this.clientVersion = value;
                return this;
            }

            public Builder gatewayIP(String gatewayIP) {
                this.gatewayIP = gatewayIP;
                return this;
            }

            /**
             * These getters expose the values set so far, so a caller can inspect a Builder before
             * build() without validating.
             */
            public String getBrowser() {
                return browser;
            }

            public BrowserLaunchMethod getBrowserLaunchMethod() {
                return browserLaunchMethod;
            }

            public String getBrowserVersion() {
                return browserVersion;
            }

            public Boolean getCDNEnabled() {
                return CDNEnabled;
            }

            public Integer getClientDownloadFileCount() {
                return clientDownloadFileCount;
            }

            public Long getClientDownloadSize() {
                return clientDownloadSize;
            }

            public ClientLaunchMethod getClientLaunchMethod() {
                return clientLaunchMethod;
            }

            public String getClientMajorVersion() {
                return clientMajorVersion;
            }

            public ClientType getClientType() {
                return clientType;
            }

            public String getClientVersion() {
                return clientVersion;
            }

            public String getGatewayIP() {
                return gatewayIP;
            }

            public Boolean getIsValidClientVersion() {
                return isValidClientVersion;
            }

            public JoinFirstUpdateLater getJoinFirstUpdateLater() {
                return joinFirstUpdateLater;
            }

            public String getLocalIP() {
                return localIP;
            }

            public String getMachineInfo() {
                return machineInfo;
            }

            public MeetingSiteType getMeetingSiteType() {
                return meetingSiteType;
            }

            public String getModelNumber() {
                return modelNumber;
            }

            public Integer getNodeId() {
                return nodeId;
            }

            public Os getOs() {
                return os;
            }

            public String getOsVersion() {
                return osVersion;
            }

            public Boolean getParentAppInWhiteList() {
                return parentAppInWhiteList;
            }

            public String getParentAppName() {
                return parentAppName;
            }

            public Boolean getStandbyUsed() {
                return standbyUsed;
            }

            public SubClientType getSubClientType() {
                return subClientType;
            }

            /**
             * The stored Boolean is null until set. validate() puts no rule on it.
             */
            public Builder isValidClientVersion(Boolean isValidClientVersion) {
                this.isValidClientVersion = isValidClientVersion;
                return this;
            }

            public Builder joinFirstUpdateLater(JoinFirstUpdateLater value) {
                this.joinFirstUpdateLater = value;
                return this;
            }

            public Builder localIP(String localIP) {
                this.localIP = localIP;
                return this;
            }

            public Builder machineInfo(String machineInfo) {
                this.machineInfo = machineInfo;
                return this;
            }

            public Builder meetingSiteType(MeetingSiteType value) {
                this.meetingSiteType = value;
                return this;
            }

            public Builder modelNumber(String modelNumber) {
                this.modelNumber = modelNumber;
                return this;
            }

            public Builder nodeId(Integer nodeId) {
                this.nodeId = nodeId;
                return this;
            }

            /**
             * Must be set to a non-null value before build(), or build() throws with the
             * missing-os message.
             */
            public Builder os(Os value) {
                this.os = value;
                return this;
            }

            /**
             * Passing "" here makes build() fail with the empty-value message, and null fails with
             * the missing-property message. A whitespace-only string is accepted.
             */
            public Builder osVersion(String osVersion) {
                this.osVersion = osVersion;
                return this;
            }

            public Builder parentAppInWhiteList(Boolean parentAppInWhiteList) {
                this.parentAppInWhiteList = parentAppInWhiteList;
                return this;
            }

            public Builder parentAppName(String parentAppName) {
                this.parentAppName = parentAppName;
                return this;
            }

            public Builder standbyUsed(Boolean standbyUsed) {
                this.standbyUsed = standbyUsed;
                return this;
            }

            /**
             * The last fluent setter. Like the others, it stores the value as given and leaves
             * checks to build().
             */
            public Builder subClientType(SubClientType value) {
                this.subClientType = value;
                return this;
            }

        }
}
