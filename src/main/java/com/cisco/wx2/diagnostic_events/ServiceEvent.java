/*
 * Models a service-side diagnostic event as a mutable bean that Gson maps to and from JSON, plus a
 * Builder for construction. Values enter the Builder through its fluent setters or its copy
 * constructor. build() hands the builder to the private constructor, which copies every field
 * across, and then calls validate(), throwing ValidationException if any error was collected.
 * validate() starts from the base EventType result, merges in the errors reported by nested
 * objects, and requires name. Each nested enum keeps a map from wire string to constant, so
 * fromValue can turn text back into a constant, with a fallback constant for unrecognised
 * non-empty text.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every property is a reference or boxed type, so any of them can be null. The null checks in
 * validate() and in the Builder copy constructor treat null as "not present" rather than as an
 * error, except for name.
 */
public class ServiceEvent extends EventType<ServiceEvent>{
    @Override
    public ValidationError validate() {
        // The base class creates the ValidationError that collects everything. This method only
        // appends to that object, so base-class findings and the ones added here come back
        // together in one result.
        ValidationError e = super.validate();
        if (getCcpShareInstanceId() != null) {
        }
        if (getDevice() != null) {
            // An absent device is allowed. A present one must validate itself, and its errors are
            // merged into this result instead of being thrown, so one call reports the problems of
            // the whole tree.
            e.addValidationErrors(getDevice().validate());
        }
        if (getDeviceState() != null) {
        }
        if (getDisconnectReason() != null) {
        }
        if (getErrors() != null) {
            // Null elements are skipped, not reported. For a list holding one error followed by
            // null, only that one error is validated, and the null adds nothing to the result.
            for (ServiceError c : getErrors()) {
                if (c != null) e.addValidationErrors(c.validate());
            }
        }
        if (getIsWbx2CCPShare() != null) {
        }
        if (getIvrDialogState() != null) {
            if (getIvrDialogState().toString() == "IvrDialogState_UNKNOWN") { e.addError("ServiceEvent: Unknown enum value set ivrDialogState"); }
        }
        // Same pattern as device: the nested media agent and cascade objects are optional, but
        // when present their own validation findings are folded into this event's result.
        if (getMediaAgentInfo() != null) {
            e.addValidationErrors(getMediaAgentInfo().validate());
        }
        if (getMediaCascadeInfo() != null) {
            e.addValidationErrors(getMediaCascadeInfo().validate());
        }

        if (getMessageType() != null) {
        }

        // name is the one property whose absence this method reports. A Builder with nothing set
        // therefore fails in build() with "ServiceEvent: missing required property name", plus
        // whatever the base class reports.
        if (getName() == null) {
            e.addError("ServiceEvent: missing required property name");
        }

        // New identifiers are optional; when set, their validation errors join this result like
        // the other nested objects.
        if (getNewIdentifiers() != null) {
            e.addValidationErrors(getNewIdentifiers().validate());
        }
        if (getPstnDialStatus() != null) {
            if (getPstnDialStatus().toString() == "PstnDialStatus_UNKNOWN") { e.addError("ServiceEvent: Unknown enum value set pstnDialStatus"); }
        }
        if (getRemoteAgent() != null) {
        }
        if (getResponseCode() != null) {
        }
        // The media error object is validated like the other nested values and contributes its own
        // errors when present.
        if (getServiceMediaError() != null) {
            e.addValidationErrors(getServiceMediaError().validate());
        }
        if (getSessionType() != null) {
        }
        if (getTrigger() != null) {
        }
        if (getWbxShareInstanceId() != null) {
        }
        // The collector is returned even when it holds nothing. Callers decide by hasErrors(), as
        // build() does, rather than by a null result.
        return e;
    }

    /**
     * Starts from an empty builder. build() will throw until at least name is set, because
     * validate() requires it.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from a copy of an existing event so a few fields can be changed before building
     * again; see the Builder copy constructor for which nested values are rebuilt and which are
     * shared.
     */
    public static Builder builder(ServiceEvent instance) {
        return new Builder(instance);
    }



    public enum SessionType {
        @SerializedName("SessionType_UNKNOWN")
        SessionType_UNKNOWN("SessionType_UNKNOWN"),
        @SerializedName("AD_HOC")
        AD_HOC("AD_HOC"),
        @SerializedName("CMR_MEETING")
        CMR_MEETING("CMR_MEETING"),
        @SerializedName("JABBER")
        JABBER("JABBER"),
        @SerializedName("MEDIA")
        MEDIA("MEDIA"),
        @SerializedName("BUTLER")
        BUTLER("BUTLER"),
        @SerializedName("ZTM")
        ZTM("ZTM"),
        @SerializedName("HALF_ZTM")
        HALF_ZTM("HALF_ZTM"),
        @SerializedName("SPARK_CALL")
        SPARK_CALL("SPARK_CALL"),
        @SerializedName("SPARK_MEETING")
        SPARK_MEETING("SPARK_MEETING"),
        @SerializedName("SPARK_SIP_CALL")
        SPARK_SIP_CALL("SPARK_SIP_CALL"),
        @SerializedName("SPARK_SIP_MEETING")
        SPARK_SIP_MEETING("SPARK_SIP_MEETING"),
        @SerializedName("SIP_CALL")
        SIP_CALL("SIP_CALL"),
        @SerializedName("SIP_MEETING")
        SIP_MEETING("SIP_MEETING"),
        @SerializedName("CFNA")
        CFNA("CFNA"),
        @SerializedName("ANSWERED_ELSEWHERE")
        ANSWERED_ELSEWHERE("ANSWERED_ELSEWHERE"),
        @SerializedName("DPC_CONTROL")
        DPC_CONTROL("DPC_CONTROL"),
        @SerializedName("SINGLE_PARTICIPANT")
        SINGLE_PARTICIPANT("SINGLE_PARTICIPANT"),
        @SerializedName("NO_JOINS")
        NO_JOINS("NO_JOINS"),
        @SerializedName("WIRELESS_SHARE")
        WIRELESS_SHARE("WIRELESS_SHARE"),
        @SerializedName("WHITEBOARD_ONLY_SHARE")
        WHITEBOARD_ONLY_SHARE("WHITEBOARD_ONLY_SHARE"),
        /**
         * Distinct from SessionType_UNKNOWN. fromValue("UNKNOWN") returns this constant, while
         * unrecognised text such as "Unknown" falls back to SessionType_UNKNOWN, so the two are
         * different results.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN"),
        @SerializedName("SPACE_MEETING")
        SPACE_MEETING("SPACE_MEETING"),
        @SerializedName("EVENT_CENTER_MEETING")
        EVENT_CENTER_MEETING("EVENT_CENTER_MEETING"),
        @SerializedName("SPACE_SHARE")
        SPACE_SHARE("SPACE_SHARE"),
        @SerializedName("MS_TEAMS")
        MS_TEAMS("MS_TEAMS");

        private final String value;
        /**
         * The map is filled in the static block below rather than by the constructor. An enum's
         * static fields are initialised only after all its constants exist, so the map would still
         * be null while the constructor runs.
         */
        private final static Map<String, SessionType> CONSTANTS = new HashMap<>();

        static {
            // One entry per constant, keyed by wire string. All the strings in this enum differ,
            // so no entry overwrites another.
            for (SessionType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        SessionType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        // Unmatched non-empty values give the unknown constant; null or empty values are rejected
        public static SessionType fromValue(String value) {
            // HashMap accepts a null key and returns null for it, so a null argument falls through
            // to the throw below instead of failing here.
            SessionType constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    // The fallback is found through the map using its own wire string, so it
                    // resolves to the same constant that fromValue("SessionType_UNKNOWN") returns.
                    return CONSTANTS.get("SessionType_UNKNOWN");
                }
                // For a null argument the exception message is null; for "" it is the empty
                // string.
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Device states use lower-case, hyphenated wire strings. IDLE_OBSERVED serialises as
     * "idle-observed" and toString() returns that text, not the constant name.
     */
    public enum DeviceState {
        @SerializedName("DeviceState_UNKNOWN")
        DeviceState_UNKNOWN("DeviceState_UNKNOWN"),
        @SerializedName("idle")
        IDLE("idle"),
        @SerializedName("idle-observed")
        IDLE_OBSERVED("idle-observed"),
        @SerializedName("joined")
        JOINED("joined"),
        @SerializedName("joined-observing")
        JOINED_OBSERVING("joined-observing");

        private final String value;
        /**
         * Built in the static block for the same reason as in SessionType: the constants must
         * exist before the map can be filled.
         */
        private final static Map<String, DeviceState> CONSTANTS = new HashMap<>();

        static {
            for (DeviceState c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        DeviceState(String value) {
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
         * Returns the constant whose wire string equals the argument exactly. Null or empty text
         * throws IllegalArgumentException with that text as the message; other unmatched text
         * gives DeviceState_UNKNOWN.
         * "DeviceState_UNKNOWN" itself is accepted and returned like any other value.
         */
        public static DeviceState fromValue(String value) {
            DeviceState constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("DeviceState_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Disconnect reasons use lower-case, underscore-separated wire strings. Lookups must use that
     * exact form.
     */
    public enum DisconnectReason {
        @SerializedName("DisconnectReason_UNKNOWN")
        DisconnectReason_UNKNOWN("DisconnectReason_UNKNOWN"),
        @SerializedName("cascade_connect_timeout")
        CASCADE_CONNECT_TIMEOUT("cascade_connect_timeout"),
        @SerializedName("duplicate_call")
        DUPLICATE_CALL("duplicate_call"),
        @SerializedName("forced")
        FORCED("forced"),
        @SerializedName("inactive")
        INACTIVE("inactive"),
        @SerializedName("intent_expired")
        INTENT_EXPIRED("intent_expired"),
        @SerializedName("invalid_join_time")
        INVALID_JOIN_TIME("invalid_join_time"),
        @SerializedName("invalid_pin")
        INVALID_PIN("invalid_pin"),
        @SerializedName("media_released")
        MEDIA_RELEASED("media_released"),
        @SerializedName("meeting_ended")
        MEETING_ENDED("meeting_ended"),
        @SerializedName("meeting_full")
        MEETING_FULL("meeting_full"),
        @SerializedName("meeting_locked")
        MEETING_LOCKED("meeting_locked"),
        @SerializedName("not_acceptable")
        NOT_ACCEPTABLE("not_acceptable"),
        @SerializedName("not_found")
        NOT_FOUND("not_found"),
        @SerializedName("one_to_one_call_cleanup")
        ONE_TO_ONE_CALL_CLEANUP("one_to_one_call_cleanup"),
        /**
         * Shares the wire string "other" with Trigger.OTHER. Each enum has its own map, so the two
         * never clash.
         */
        @SerializedName("other")
        OTHER("other"),
        @SerializedName("resource_declined")
        RESOURCE_DECLINED("resource_declined"),
        @SerializedName("resource_left")
        RESOURCE_LEFT("resource_left"),
        /**
         * fromValue("unknown") returns this constant. Unmatched text such as "Unknown" falls back
         * to DisconnectReason_UNKNOWN instead, so the two unknowns are different values.
         */
        @SerializedName("unknown")
        UNKNOWN("unknown"),
        @SerializedName("unreachable")
        UNREACHABLE("unreachable");

        private final String value;
        /**
         * Keyed by wire string, one entry for each of the twenty constants, filled once when the
         * class initialises.
         */
        private final static Map<String, DisconnectReason> CONSTANTS = new HashMap<>();

        static {
            for (DisconnectReason c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        DisconnectReason(String value) {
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
         * Exact, case-sensitive match on the wire string, so "Forced" gives
         * DisconnectReason_UNKNOWN while "forced" returns FORCED. Null or empty throws
         * IllegalArgumentException.
         */
        public static DisconnectReason fromValue(String value) {
            DisconnectReason constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("DisconnectReason_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Message types use an explicit private constructor and a fully typed HashMap, but the lookup
     * and fallback behave the same as in the other enums.
     */
    public enum MessageType {
        @SerializedName("MessageType_UNKNOWN")
        MessageType_UNKNOWN("MessageType_UNKNOWN"),
        @SerializedName("paired-device-join")
        PAIRED_DEVICE_JOIN("paired-device-join"),
        @SerializedName("locus-active")
        LOCUS_ACTIVE("locus-active"),
        @SerializedName("incoming-call")
        INCOMING_CALL("incoming-call");

        private final String value;
        /**
         * Filled in the static block below once all four constants exist.
         */
        private final static Map<String, MessageType> CONSTANTS = new HashMap<String, MessageType>();

        static {
            for (MessageType c : values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private MessageType(String value) {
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
         * Only the three hyphenated wire strings and "MessageType_UNKNOWN" are accepted. The Java
         * constant names such as "LOCUS_ACTIVE" do not match and give MessageType_UNKNOWN; null or
         * "" throws.
         */
        public static MessageType fromValue(String value) {
            MessageType constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("MessageType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    /**
     * Event names, the only property validate() requires. Wire strings are dotted, lower-case
     * paths: the constant for "locus.lobby.moved-to-meeting" is LOCUS_LOBBY_MOVED_TO_MEETING, and
     * text must be given in the dotted form to match.
     */
    public enum Name {
        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("cascade.created")
        CASCADE_CREATED("cascade.created"),
        @SerializedName("cb.cmr.meeting.initiated")
        CB_CMR_MEETING_INITIATED("cb.cmr.meeting.initiated"),
        @SerializedName("cb.lookup.url.response")
        CB_LOOKUP_URL_RESPONSE("cb.lookup.url.response"),
        @SerializedName("cb.meeting.info.request")
        CB_MEETING_INFO_REQUEST("cb.meeting.info.request"),
        @SerializedName("cb.meeting.join.response")
        CB_MEETING_JOIN_RESPONSE("cb.meeting.join.response"),
        @SerializedName("cb.share.session.response")
        CB_SHARE_SESSION_RESPONSE("cb.share.session.response"),
        @SerializedName("givr.poros.connect")
        GIVR_POROS_CONNECT("givr.poros.connect"),
        @SerializedName("givr.poros.verification")
        GIVR_POROS_VERIFICATION("givr.poros.verification"),
        @SerializedName("givr.sip.refer.request")
        GIVR_SIP_REFER_REQUEST("givr.sip.refer.request"),
        @SerializedName("givr.sip.refer.response")
        GIVR_SIP_REFER_RESPONSE("givr.sip.refer.response"),
        @SerializedName("ivr.dialog.begin")
        IVR_DIALOG_BEGIN("ivr.dialog.begin"),
        @SerializedName("ivr.dialog.end")
        IVR_DIALOG_END("ivr.dialog.end"),
        @SerializedName("ivr.join.request")
        IVR_JOIN_REQUEST("ivr.join.request"),
        @SerializedName("ivr.join.response")
        IVR_JOIN_RESPONSE("ivr.join.response"),
        @SerializedName("ivr.leave.request")
        IVR_LEAVE_REQUEST("ivr.leave.request"),
        @SerializedName("ivr.leave.response")
        IVR_LEAVE_RESPONSE("ivr.leave.response"),
        @SerializedName("ivr.notify.request")
        IVR_NOTIFY_REQUEST("ivr.notify.request"),
        @SerializedName("ivr.notify.response")
        IVR_NOTIFY_RESPONSE("ivr.notify.response"),
        @SerializedName("locus.call.summary")
        LOCUS_CALL_SUMMARY("locus.call.summary"),
        @SerializedName("locus.decline.response")
        LOCUS_DECLINE_RESPONSE("locus.decline.response"),
        @SerializedName("locus.device.state-change")
        LOCUS_DEVICE_STATE_CHANGE("locus.device.state-change"),
        @SerializedName("locus.disconnected-client")
        LOCUS_DISCONNECTED_CLIENT("locus.disconnected-client"),
        @SerializedName("locus.host.joined")
        LOCUS_HOST_JOINED("locus.host.joined"),
        @SerializedName("locus.intent.delete")
        LOCUS_INTENT_DELETE("locus.intent.delete"),
        @SerializedName("locus.ivr.begin")
        LOCUS_IVR_BEGIN("locus.ivr.begin"),
        @SerializedName("locus.ivr.end")
        LOCUS_IVR_END("locus.ivr.end"),
        @SerializedName("locus.join.authorized")
        LOCUS_JOIN_AUTHORIZED("locus.join.authorized"),
        @SerializedName("locus.join.request")
        LOCUS_JOIN_REQUEST("locus.join.request"),
        @SerializedName("locus.join.response")
        LOCUS_JOIN_RESPONSE("locus.join.response"),
        @SerializedName("locus.leave.response")
        LOCUS_LEAVE_RESPONSE("locus.leave.response"),
        @SerializedName("locus.lobby.enter")
        LOCUS_LOBBY_ENTER("locus.lobby.enter"),
        @SerializedName("locus.lobby.left")
        LOCUS_LOBBY_LEFT("locus.lobby.left"),
        @SerializedName("locus.lobby.moved-to-meeting")
        LOCUS_LOBBY_MOVED_TO_MEETING("locus.lobby.moved-to-meeting"),
        @SerializedName("locus.lobby.pin-required")
        LOCUS_LOBBY_PIN_REQUIRED("locus.lobby.pin-required"),
        @SerializedName("locus.lookup.url.response")
        LOCUS_LOOKUP_URL_RESPONSE("locus.lookup.url.response"),
        @SerializedName("locus.media.connected")
        LOCUS_MEDIA_CONNECTED("locus.media.connected"),
        @SerializedName("locus.media.muted")
        LOCUS_MEDIA_MUTED("locus.media.muted"),
        @SerializedName("locus.media.request")
        LOCUS_MEDIA_REQUEST("locus.media.request"),
        @SerializedName("locus.media.response")
        LOCUS_MEDIA_RESPONSE("locus.media.response"),
        @SerializedName("locus.media.unmuted")
        LOCUS_MEDIA_UNMUTED("locus.media.unmuted"),
        @SerializedName("locus.meeting-bridge.cancel")
        LOCUS_MEETING_BRIDGE_CANCEL("locus.meeting-bridge.cancel"),
        @SerializedName("locus.meeting-bridge.initiated")
        LOCUS_MEETING_BRIDGE_INITIATED("locus.meeting-bridge.initiated"),
        @SerializedName("locus.meeting-bridge.terminated")
        LOCUS_MEETING_BRIDGE_TERMINATED("locus.meeting-bridge.terminated"),
        @SerializedName("locus.meeting.ended")
        LOCUS_MEETING_ENDED("locus.meeting.ended"),
        @SerializedName("locus.migrate")
        LOCUS_MIGRATE("locus.migrate"),
        @SerializedName("locus.poros.call.connected")
        LOCUS_POROS_CALL_CONNECTED("locus.poros.call.connected"),
        @SerializedName("locus.sessionid.conferenceid.map")
        LOCUS_SESSIONID_CONFERENCEID_MAP("locus.sessionid.conferenceid.map"),
        @SerializedName("locus.share.calliope.floor-granted.request")
        LOCUS_SHARE_CALLIOPE_FLOOR_GRANTED_REQUEST("locus.share.calliope.floor-granted.request"),
        @SerializedName("locus.share.calliope.floor-released.request")
        LOCUS_SHARE_CALLIOPE_FLOOR_RELEASED_REQUEST("locus.share.calliope.floor-released.request"),
        @SerializedName("locus.share.floor-granted.local")
        LOCUS_SHARE_FLOOR_GRANTED_LOCAL("locus.share.floor-granted.local"),
        @SerializedName("locus.share.floor-released.local")
        LOCUS_SHARE_FLOOR_RELEASED_LOCAL("locus.share.floor-released.local"),
        @SerializedName("locus.share.floor-steal.local")
        LOCUS_SHARE_FLOOR_STEAL_LOCAL("locus.share.floor-steal.local"),
        @SerializedName("mcs.cascade.join")
        MCS_CASCADE_JOIN("mcs.cascade.join"),
        @SerializedName("mcs.cascade.leave")
        MCS_CASCADE_LEAVE("mcs.cascade.leave"),
        @SerializedName("mcs.media.session.started")
        MCS_MEDIA_SESSION_STARTED("mcs.media.session.started"),
        @SerializedName("mcc.meeting.created")
        MCC_MEETING_CREATED("mcc.meeting.created"),
        @SerializedName("mcc.meeting.info.request")
        MCC_MEETING_INFO_REQUEST("mcc.meeting.info.request"),
        @SerializedName("mcs.meeting.info.response")
        MCS_MEETING_INFO_RESPONSE("mcs.meeting.info.response"),
        @SerializedName("mcs.share.session.activated")
        MCS_SHARE_SESSION_ACTIVATED("mcs.share.session.activated"),
        @SerializedName("media.server.cascade.initiated")
        MEDIA_SERVER_CASCADE_INITIATED("media.server.cascade.initiated"),
        @SerializedName("media.server.leave")
        MEDIA_SERVER_LEAVE("media.server.leave"),
        @SerializedName("media.server.cascade.disconnected")
        MEDIA_SERVER_CASCADE_DISCONNECTED("media.server.cascade.disconnected"),
        @SerializedName("mercury.message.sent")
        MERCURY_MESSAGE_SENT("mercury.message.sent"),
        @SerializedName("orpheus.cascade.create.request")
        ORPHEUS_CASCADE_CREATE_REQUEST("orpheus.cascade.create.request"),
        @SerializedName("orpheus.confluence.allocated")
        ORPHEUS_CONFLUENCE_ALLOCATED("orpheus.confluence.allocated"),
        @SerializedName("poros.dial.status.update")
        POROS_DIAL_STATUS_UPDATE("poros.dial.status.update"),
        @SerializedName("poros.givr.call.connect.end")
        POROS_GIVR_CALL_CONNECT_END("poros.givr.call.connect.end"),
        @SerializedName("poros.givr.call.connect.start")
        POROS_GIVR_CALL_CONNECT_START("poros.givr.call.connect.start"),
        @SerializedName("poros.givr.call.inquiry.request")
        POROS_GIVR_CALL_INQUIRY_REQUEST("poros.givr.call.inquiry.request"),
        @SerializedName("poros.givr.call.inquiry.response")
        POROS_GIVR_CALL_INQUIRY_RESPONSE("poros.givr.call.inquiry.response"),
        @SerializedName("poros.locus.connect.request")
        POROS_LOCUS_CONNECT_REQUEST("poros.locus.connect.request"),
        @SerializedName("poros.locus.connect.response")
        POROS_LOCUS_CONNECT_RESPONSE("poros.locus.connect.response"),
        @SerializedName("server.cascade.initiated")
        SERVER_CASCADE_INITIATED("server.cascade.initiated"),
        @SerializedName("server.media.capabilities.negotiated")
        SERVER_MEDIA_CAPABILITIES_NEGOTIATED("server.media.capabilities.negotiated"),
        @SerializedName("server.media.rx.start")
        SERVER_MEDIA_RX_START("server.media.rx.start"),
        @SerializedName("server.media.rx.stop")
        SERVER_MEDIA_RX_STOP("server.media.rx.stop"),
        @SerializedName("server.media.tx.start")
        SERVER_MEDIA_TX_START("server.media.tx.start"),
        @SerializedName("server.media.tx.stop")
        SERVER_MEDIA_TX_STOP("server.media.tx.stop"),
        @SerializedName("server.media.render.start")
        SERVER_MEDIA_RENDER_START("server.media.render.start"),
        @SerializedName("server.meeting.data-prepared")
        SERVER_MEETING_DATA_PREPARED("server.meeting.data-prepared"),
        @SerializedName("server.meeting.docshow.response")
        SERVER_MEETING_DOCSHOW_RESPONSE("server.meeting.docshow.response"),
        @SerializedName("server.meeting.initiated")
        SERVER_MEETING_INITIATED("server.meeting.initiated"),
        @SerializedName("server.meeting.validated")
        SERVER_MEETING_VALIDATED("server.meeting.validated"),
        @SerializedName("server.share.bridge.floor-requested.failed")
        SERVER_SHARE_BRIDGE_FLOOR_REQUESTED_FAILED("server.share.bridge.floor-requested.failed"),
        @SerializedName("server.share.floor-grant.request")
        SERVER_SHARE_FLOOR_GRANT_REQUEST("server.share.floor-grant.request"),
        @SerializedName("server.share.floor-granted.local")
        SERVER_SHARE_FLOOR_GRANTED_LOCAL("server.share.floor-granted.local"),
        @SerializedName("server.share.floor-released.local")
        SERVER_SHARE_FLOOR_RELEASED_LOCAL("server.share.floor-released.local"),
        @SerializedName("server.share.stopped")
        SERVER_SHARE_STOPPED("server.share.stopped"),
        @SerializedName("sip.invite.response.rx")
        SIP_INVITE_RESPONSE_RX("sip.invite.response.rx"),
        @SerializedName("sip.invite.response.tx")
        SIP_INVITE_RESPONSE_TX("sip.invite.response.tx"),
        @SerializedName("sip.invite.rx")
        SIP_INVITE_RX("sip.invite.rx"),
        @SerializedName("sip.invite.tx")
        SIP_INVITE_TX("sip.invite.tx"),
        @SerializedName("tpgw.share.first.keyframe.recv")
        TPGW_SHARE_FIRST_KEYFRAME_RECV("tpgw.share.first.keyframe.recv"),
        @SerializedName("tpgw.share.floor-granted.local")
        TPGW_SHARE_FLOOR_GRANTED_LOCAL("tpgw.share.floor-granted.local"),
        @SerializedName("notification.sent")
        NOTIFICATION_SENT("notification.sent");

        private final String value;
        /**
         * Holds one entry per Name constant, keyed by its dotted wire string, so fromValue is a
         * single hash lookup however many names there are.
         */
        private final static Map<String, Name> CONSTANTS = new HashMap<>();

        static {
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Name(String value) {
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
         * Lookup is by the dotted wire string, so "locus.join.request" returns LOCUS_JOIN_REQUEST
         * while "LOCUS_JOIN_REQUEST" gives Name_UNKNOWN; null or "" throws
         * IllegalArgumentException.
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

    /**
     * Triggers use lower-case wire strings, so TIMEOUT serialises and prints as "timeout".
     */
    public enum Trigger {
        @SerializedName("Trigger_UNKNOWN")
        Trigger_UNKNOWN("Trigger_UNKNOWN"),
        @SerializedName("client-initiated")
        CLIENT_INITIATED("client-initiated"),
        @SerializedName("timeout")
        TIMEOUT("timeout"),
        @SerializedName("signaling")
        SIGNALING("signaling"),
        @SerializedName("other")
        OTHER("other");

        private final String value;
        /**
         * Keyed by wire string, filled in the static block once all five constants exist.
         */
        private final static Map<String, Trigger> CONSTANTS = new HashMap<>();

        static {
            for (Trigger c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        Trigger(String value) {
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
         * Accepts the lower-case wire strings only; other non-empty text gives Trigger_UNKNOWN, and
         * empty or null text throws IllegalArgumentException.
         */
        public static Trigger fromValue(String value) {
            Trigger constant = CONSTANTS.get(value);
            if (constant == null) {
                if (value != null && !value.isEmpty()) {
                    return CONSTANTS.get("Trigger_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            } else {
                return constant;
            }
        }

    }

    @SerializedName("ccpShareInstanceId")
    @Expose
    private UUID ccpShareInstanceId;
    @SerializedName("device")
    @Expose
    private DeviceInfo device;
    @SerializedName("deviceState")
    @Expose
    private DeviceState deviceState;
    @SerializedName("disconnectReason")
    @Expose
    private DisconnectReason disconnectReason;
    /**
     * May hold null elements. validate() skips them, and the copy constructor adds nothing of its
     * own for them.
     */
    @SerializedName("errors")
    @Expose
    private List<ServiceError> errors;
    /**
     * A Boolean, not boolean, so three states exist: true, false, or null when the property was
     * never set.
     */
    @SerializedName("isWbx2CCPShare")
    @Expose
    private Boolean isWbx2CCPShare;
    @SerializedName("ivrDialogState")
    @Expose
    private IvrDialogState ivrDialogState;
    @SerializedName("mediaAgentInfo")
    @Expose
    private MediaAgentSelectionInfo mediaAgentInfo;
    @SerializedName("mediaCascadeInfo")
    @Expose
    private MediaCascadeInfo mediaCascadeInfo;
    @SerializedName("messageType")
    @Expose
    private MessageType messageType;
    /**
     * The required property. validate() reports an error when this is null.
     */
    @SerializedName("name")
    @Expose
    private Name name;
    @SerializedName("newIdentifiers")
    @Expose
    private SparkIdentifiers newIdentifiers;
    @SerializedName("pstnDialStatus")
    @Expose
    private PstnDialStatus pstnDialStatus;
    /**
     * The only String property. setRemoteAgent turns "" into null, but the Builder and JSON
     * deserialisation store the text as given, so "" can still end up here.
     */
    @SerializedName("remoteAgent")
    @Expose
    private String remoteAgent;
    /**
     * Nullable so an absent code can be told apart from any number. validate() checks only for
     * presence and applies no range.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("serviceMediaError")
    @Expose
    private MediaError serviceMediaError;
    @SerializedName("sessionType")
    @Expose
    private SessionType sessionType;
    @SerializedName("trigger")
    @Expose
    private Trigger trigger;
    @SerializedName("wbxShareInstanceId")
    @Expose
    private UUID wbxShareInstanceId;

    /**
     * Lets Gson, which can call a private no-argument constructor, create instances without the
     * builder. Events made this way take their fields only from JSON, and nothing on this path
     * calls validate().
     */
    private ServiceEvent() {
    }

    /**
     * Copies every builder field by reference. The instance is not validated here; build() does
     * that right after.
     */
    private ServiceEvent(Builder builder) {
        // The base class takes its own properties from the same builder before the fields of this
        // class are copied.
        super(builder);
        this.ccpShareInstanceId = builder.ccpShareInstanceId;
        this.device = builder.device;
        this.deviceState = builder.deviceState;
        this.disconnectReason = builder.disconnectReason;
        // The list is assigned, not copied, so the event and the builder hold the same list
        // object. Adding to it through either one is seen by the other.
        this.errors = builder.errors;
        this.isWbx2CCPShare = builder.isWbx2CCPShare;
        this.ivrDialogState = builder.ivrDialogState;
        this.mediaAgentInfo = builder.mediaAgentInfo;
        this.mediaCascadeInfo = builder.mediaCascadeInfo;
        this.messageType = builder.messageType;
        this.name = builder.name;
        this.newIdentifiers = builder.newIdentifiers;
        this.pstnDialStatus = builder.pstnDialStatus;
        this.remoteAgent = builder.remoteAgent;
        this.responseCode = builder.responseCode;
        this.serviceMediaError = builder.serviceMediaError;
        this.sessionType = builder.sessionType;
        this.trigger = builder.trigger;
        this.wbxShareInstanceId = builder.wbxShareInstanceId;
    }

    public String getRemoteAgent(boolean returnNullIfBlank) {
        // With true, null, empty and whitespace-only text all give null. For example "  " returns
        // null, while "  " is returned unchanged when the flag is false.
        return returnNullIfBlank ? (remoteAgent == null || remoteAgent.trim().length() == 0) ? null : remoteAgent : remoteAgent;
    }

    public void setRemoteAgent(String val) {
        // Only null and "" are normalised to null. Whitespace such as " " is stored as it is, and
        // getRemoteAgent(true) is what hides it later.
        if (val == null || val.isEmpty()) {
            remoteAgent = null;
        } else {
            remoteAgent = val;
        }
    }

    public UUID getCcpShareInstanceId() {
        return ccpShareInstanceId;
    }
    /**
     * The flag has no effect: both overloads return the same field. The same holds for every other
     * property except remoteAgent.
     */
    public UUID getCcpShareInstanceId(boolean returnNullIfBlank) {
        return ccpShareInstanceId;
    }

    public DeviceInfo getDevice() {
        return device;
    }
    public DeviceInfo getDevice(boolean returnNullIfBlank) {
        return device;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }
    public DeviceState getDeviceState(boolean returnNullIfBlank) {
        return deviceState;
    }

    public DisconnectReason getDisconnectReason() {
        return disconnectReason;
    }
    public DisconnectReason getDisconnectReason(boolean returnNullIfBlank) {
        return disconnectReason;
    }

    public List<ServiceError> getErrors() {
        return errors;
    }
    /**
     * Returns the live list, not a copy, so changes made through it alter this event.
     */
    public List<ServiceError> getErrors(boolean returnNullIfBlank) {
        return errors;
    }

    public Boolean getIsWbx2CCPShare() {
        return isWbx2CCPShare;
    }
    public Boolean getIsWbx2CCPShare(boolean returnNullIfBlank) {
        return isWbx2CCPShare;
    }

    public IvrDialogState getIvrDialogState() {
        return ivrDialogState;
    }
    public IvrDialogState getIvrDialogState(boolean returnNullIfBlank) {
        return ivrDialogState;
    }

    public MediaAgentSelectionInfo getMediaAgentInfo() {
        return mediaAgentInfo;
    }
    public MediaAgentSelectionInfo getMediaAgentInfo(boolean returnNullIfBlank) {
        return mediaAgentInfo;
    }

    public MediaCascadeInfo getMediaCascadeInfo() {
        return mediaCascadeInfo;
    }
    public MediaCascadeInfo getMediaCascadeInfo(boolean returnNullIfBlank) {
        return mediaCascadeInfo;
    }

    public MessageType getMessageType() {
        return messageType;
    }
    public MessageType getMessageType(boolean returnNullIfBlank) {
        return messageType;
    }

    public Name getName() {
        return name;
    }
    public Name getName(boolean returnNullIfBlank) {
        return name;
    }

    public SparkIdentifiers getNewIdentifiers() {
        return newIdentifiers;
    }
    public SparkIdentifiers getNewIdentifiers(boolean returnNullIfBlank) {
        return newIdentifiers;
    }

    public PstnDialStatus getPstnDialStatus() {
        return pstnDialStatus;
    }
    public PstnDialStatus getPstnDialStatus(boolean returnNullIfBlank) {
        return pstnDialStatus;
    }

    /**
     * Returns the raw text, including blank strings that getRemoteAgent(true) would turn into
     * null.
     */
    public String getRemoteAgent() {
        return remoteAgent;
    }

    public Integer getResponseCode() {
        return responseCode;
    }
    public Integer getResponseCode(boolean returnNullIfBlank) {
        return responseCode;
    }

    public MediaError getServiceMediaError() {
        return serviceMediaError;
    }
    public MediaError getServiceMediaError(boolean returnNullIfBlank) {
        return serviceMediaError;
    }

    public SessionType getSessionType() {
        return sessionType;
    }
    public SessionType getSessionType(boolean returnNullIfBlank) {
        return sessionType;
    }

    public Trigger getTrigger() {
        return trigger;
    }
    public Trigger getTrigger(boolean returnNullIfBlank) {
        return trigger;
    }

    public UUID getWbxShareInstanceId() {
        return wbxShareInstanceId;
    }
    public UUID getWbxShareInstanceId(boolean returnNullIfBlank) {
        return wbxShareInstanceId;
    }

    /**
     * Setters store values without checking them. An event changed through them can become invalid
     * and stays so until validate() is called again.
     */
    public void setCcpShareInstanceId(UUID val) {
        ccpShareInstanceId = val;
    }

    public void setDevice(DeviceInfo val) {
        device = val;
    }

    public void setDeviceState(DeviceState val) {
        deviceState = val;
    }

    public void setDisconnectReason(DisconnectReason val) {
        disconnectReason = val;
    }

    /**
     * Stores the caller's list object itself, so later changes by the caller are visible in this
     * event.
     */
    public void setErrors(List<ServiceError> val) {
        errors = val;
    }

    public void setIsWbx2CCPShare(Boolean val) {
        isWbx2CCPShare = val;
    }

    public void setIvrDialogState(IvrDialogState val) {
        ivrDialogState = val;
    }

    public void setMediaAgentInfo(MediaAgentSelectionInfo val) {
        mediaAgentInfo = val;
    }

    public void setMediaCascadeInfo(MediaCascadeInfo val) {
        mediaCascadeInfo = val;
    }

    public void setMessageType(MessageType val) {
        messageType = val;
    }

    /**
     * Accepts null. The event then fails validate() with the missing-name error, though nothing
     * here reports it.
     */
    public void setName(Name val) {
        name = val;
    }

    public void setNewIdentifiers(SparkIdentifiers val) {
        newIdentifiers = val;
    }

    public void setPstnDialStatus(PstnDialStatus val) {
        pstnDialStatus = val;
    }

    public void setResponseCode(Integer val) {
        responseCode = val;
    }

    public void setServiceMediaError(MediaError val) {
        serviceMediaError = val;
    }

    public void setSessionType(SessionType val) {
        sessionType = val;
    }

    public void setTrigger(Trigger val) {
        trigger = val;
    }

    public void setWbxShareInstanceId(UUID val) {
        wbxShareInstanceId = val;
    }

    /**
     * Collects values without checking them; validation runs in build(). The fields mirror those
     * of ServiceEvent one for one.
     */
    public static class Builder extends EventType.Builder<Builder> {

        private UUID ccpShareInstanceId;
        private DeviceInfo device;
        private DeviceState deviceState;
        private DisconnectReason disconnectReason;
        private List<ServiceError> errors;
        private Boolean isWbx2CCPShare;
        private IvrDialogState ivrDialogState;
        private MediaAgentSelectionInfo mediaAgentInfo;
        private MediaCascadeInfo mediaCascadeInfo;
        private MessageType messageType;
        private Name name;
        private SparkIdentifiers newIdentifiers;
        private PstnDialStatus pstnDialStatus;
        private String remoteAgent;
        private Integer responseCode;
        private MediaError serviceMediaError;
        private SessionType sessionType;
        private Trigger trigger;
        private UUID wbxShareInstanceId;

        public Builder() {
            super();
        }

        public Builder(ServiceEvent instance) {
            // The base builder copies the inherited properties first, then the fields below are
            // filled from the source event.
            super(instance);

            this.ccpShareInstanceId = instance.getCcpShareInstanceId();
            // The device is rebuilt through its own builder rather than shared. Any exception
            // thrown while rebuilding leaves this.device null, so the copy then has no device.
            try {
                this.device = DeviceInfo.builder(instance.getDevice()).build();
            } catch (Exception e) { }
            this.deviceState = instance.getDeviceState();
            this.disconnectReason = instance.getDisconnectReason();
            // A null source list leaves this.errors null. Otherwise a fresh ArrayList is made, so
            // adding to the copy's list does not touch the source's list.
            if (instance.getErrors() != null) {
                this.errors = new ArrayList<ServiceError>();
                for (ServiceError c : instance.getErrors()) {
                    // An element whose copy throws is kept as the source instance, so the copied
                    // list holds as many errors as the source, in their original order.
                    try {
                        this.errors.add(ServiceError.builder(c).build());
                    } catch (Exception e) {
                        this.errors.add(c);
                    }
                }
            }
            this.isWbx2CCPShare = instance.getIsWbx2CCPShare();
            this.ivrDialogState = instance.getIvrDialogState();
            // These nested objects, like serviceMediaError below, are assigned directly, so the
            // copy and the source share the same instances.
            this.mediaAgentInfo = instance.getMediaAgentInfo();
            this.mediaCascadeInfo = instance.getMediaCascadeInfo();
            this.messageType = instance.getMessageType();
            this.name = instance.getName();
            // Rebuilt like the device: if rebuilding throws, this.newIdentifiers stays null.
            try {
                this.newIdentifiers = SparkIdentifiers.builder(instance.getNewIdentifiers()).build();
            } catch (Exception e) { }
            this.pstnDialStatus = instance.getPstnDialStatus();
            // Uses the plain getter, so blank text is copied exactly, without the null conversion
            // of getRemoteAgent(true).
            this.remoteAgent = instance.getRemoteAgent();
            this.responseCode = instance.getResponseCode();
            this.serviceMediaError = instance.getServiceMediaError();
            this.sessionType = instance.getSessionType();
            this.trigger = instance.getTrigger();
            this.wbxShareInstanceId = instance.getWbxShareInstanceId();
        }

        public UUID getCcpShareInstanceId() {
            return ccpShareInstanceId;
        }

        public DeviceInfo getDevice() {
            return device;
        }

        public DeviceState getDeviceState() {
            return deviceState;
        }

        public DisconnectReason getDisconnectReason() {
            return disconnectReason;
        }

        /**
         * Returns the builder's own list. After build() the event holds this same object.
         */
        public List<ServiceError> getErrors() {
            return errors;
        }

        public Boolean getIsWbx2CCPShare() {
            return isWbx2CCPShare;
        }

        public IvrDialogState getIvrDialogState() {
            return ivrDialogState;
        }

        public MediaAgentSelectionInfo getMediaAgentInfo() {
            return mediaAgentInfo;
        }

        public MediaCascadeInfo getMediaCascadeInfo() {
            return mediaCascadeInfo;
        }

        public MessageType getMessageType() {
            return messageType;
        }

        public Name getName() {
            return name;
        }

        public SparkIdentifiers getNewIdentifiers() {
            return newIdentifiers;
        }

        public PstnDialStatus getPstnDialStatus() {
            return pstnDialStatus;
        }

        public String getRemoteAgent() {
            return remoteAgent;
        }

        public Integer getResponseCode() {
            return responseCode;
        }

        public MediaError getServiceMediaError() {
            return serviceMediaError;
        }

        public SessionType getSessionType() {
            return sessionType;
        }

        public Trigger getTrigger() {
            return trigger;
        }

        public UUID getWbxShareInstanceId() {
            return wbxShareInstanceId;
        }

        /**
         * Each fluent setter returns getThis(), which is this builder typed as
         * ServiceEvent.Builder, so calls chain without casts.
         */
        public Builder ccpShareInstanceId(UUID val) {
            this.ccpShareInstanceId = val;
            return getThis();
        }

        public Builder device(DeviceInfo val) {
            this.device = val;
            return getThis();
        }

        public Builder deviceState(DeviceState val) {
            this.deviceState = val;
            return getThis();
        }

        public Builder disconnectReason(DisconnectReason val) {
            this.disconnectReason = val;
            return getThis();
        }

        /**
         * Stores the given list itself. Later changes to it show up in any event built from this
         * builder.
         */
        public Builder errors(List<ServiceError> val) {
            this.errors = val;
            return getThis();
        }

        public Builder isWbx2CCPShare(Boolean val) {
            this.isWbx2CCPShare = val;
            return getThis();
        }

        public Builder ivrDialogState(IvrDialogState val) {
            this.ivrDialogState = val;
            return getThis();
        }

        public Builder mediaAgentInfo(MediaAgentSelectionInfo val) {
            this.mediaAgentInfo = val;
            return getThis();
        }

        public Builder mediaCascadeInfo(MediaCascadeInfo val) {
            this.mediaCascadeInfo = val;
            return getThis();
        }

        public Builder messageType(MessageType val) {
            this.messageType = val;
            return getThis();
        }

        /**
         * The one value build() insists on. Passing null here leads build() to throw.
         */
        public Builder name(Name val) {
            this.name = val;
            return getThis();
        }

        public Builder newIdentifiers(SparkIdentifiers val) {
            this.newIdentifiers = val;
            return getThis();
        }

        public Builder pstnDialStatus(PstnDialStatus val) {
            this.pstnDialStatus = val;
            return getThis();
        }

        /**
         * Unlike ServiceEvent.setRemoteAgent, this keeps "" as is. The built event then holds "",
         * and only getRemoteAgent(true) reports it as null.
         */
        public Builder remoteAgent(String val) {
            this.remoteAgent = val;
            return getThis();
        }

        public Builder responseCode(Integer val) {
            this.responseCode = val;
            return getThis();
        }

        public Builder serviceMediaError(MediaError val) {
            this.serviceMediaError = val;
            return getThis();
        }

        public Builder sessionType(SessionType val) {
            this.sessionType = val;
            return getThis();
        }

        public Builder trigger(Trigger val) {
            this.trigger = val;
            return getThis();
        }

        public Builder wbxShareInstanceId(UUID val) {
            this.wbxShareInstanceId = val;
            return getThis();
        }

        @Override
        public ServiceEvent build() throws ValidationException {
            // The event is constructed first because validate() is an instance method of
            // ServiceEvent. An event that fails is discarded and never returned.
            final ServiceEvent val = new ServiceEvent(this);
            ValidationError e = val.validate();
            // For example, a builder with only sessionType set has no name, so the error list is
            // not empty and ValidationException carries the collected errors.
            if (e.hasErrors()) {
                throw new ValidationException("ServiceEvent did not validate", e);
            }

            return val;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }

}
