/*
 * Defines a diagnostic client event: a set of enums that map to and from their wire strings, a set
 * of optional fields that Gson reads and writes under fixed JSON keys, and a Builder that returns
 * an instance only if it validates. Values go from the Builder setters, or from a copied
 * ClientEvent, through the private constructor and then through validate(). validate() starts from
 * the inherited checks, then adds this class's required-field checks and the results of nested
 * validate() calls. Each enum keeps a static table from wire string to constant, and falls back to
 * its _UNKNOWN member for unrecognized non-empty text. A built instance stays mutable through its
 * public setters, which never revalidate.
 */
package com.cisco.wx2.diagnostic_events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends EventType with itself as the type argument, so the inherited builder plumbing works in
 * ClientEvent types. Parent-level data, such as the identifiers read by validate(), is set by
 * super(builder) and checked first by super.validate().
 */
public class ClientEvent
  extends EventType<ClientEvent>
{

    public enum BreakoutSessionJoinType {

        /**
         * The fallback's wire string is its own constant name, and fromValue below looks it up by
         * exactly that literal.
         */
        @SerializedName("BreakoutSessionJoinType_UNKNOWN")
        BreakoutSessionJoinType_UNKNOWN("BreakoutSessionJoinType_UNKNOWN"),
        @SerializedName("auto")
        AUTO("auto"),
        @SerializedName("manual")
        MANUAL("manual");
        /**
         * Holds the wire string, which is also the key this constant is registered under in
         * CONSTANTS.
         */
        private final String value;
        /**
         * Reverse index from wire string to constant. The static block below fills it during class
         * initialization, and nothing in the enum writes to it afterwards.
         */
        private final static Map<String, BreakoutSessionJoinType> CONSTANTS = new HashMap<String, BreakoutSessionJoinType>();

        static {
            // Registration happens here and not in the constructor: enum constants are created
            // before the enum's static fields are initialized, so CONSTANTS would still be null
            // inside the constructor.
            for (BreakoutSessionJoinType c: values()) {
                // A later constant with the same wire string would overwrite an earlier entry
                // here, so each string must be unique for fromValue to return the matching
                // constant.
                CONSTANTS.put(c.value, c);
            }
        }

        /**
         * Only the constant declarations above call this. It records the wire string and nothing
         * else.
         */
        private BreakoutSessionJoinType(String value) {
            this.value = value;
        }

        /**
         * Returns the wire string rather than the constant name, so concatenation and logging show
         * "manual" rather than "MANUAL".
         */
        @Override
        public String toString() {
            return this.value;
        }

        /**
         * Returns the same string as toString().
         */
        public String value() {
            return this.value;
        }

        /**
         * This maps a wire string back to its constant by exact, case-sensitive match. For
         * example, fromValue("manual") gives MANUAL, fromValue("Manual") gives
         * BreakoutSessionJoinType_UNKNOWN, while "" and null each throw IllegalArgumentException
         * with the input as the message.
         */
        public static BreakoutSessionJoinType fromValue(String value) {
            // HashMap.get accepts a null key and returns null, which sends null input into the
            // branch below instead of failing here.
            BreakoutSessionJoinType constant = CONSTANTS.get(value);
            if (constant == null) {
                // Separates text that is present but unrecognized, which degrades to the unknown
                // constant, from absent text, which is rejected.
                if ((value != null)&&!value.isEmpty()) {
                    // Resolves the fallback through its own wire string. This only yields a
                    // constant while BreakoutSessionJoinType_UNKNOWN's value equals this literal;
                    // otherwise it would return null.
                    return CONSTANTS.get("BreakoutSessionJoinType_UNKNOWN");
                }
                // For null input the exception message is null. For "" it is the empty string.
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    public enum DisplayLocation {

        @SerializedName("DisplayLocation_UNKNOWN")
        DisplayLocation_UNKNOWN("DisplayLocation_UNKNOWN"),
        @SerializedName("toast")
        TOAST("toast"),
        @SerializedName("room-list")
        ROOM_LIST("room-list"),
        @SerializedName("call-pane")
        CALL_PANE("call-pane"),
        @SerializedName("call-view")
        CALL_VIEW("call-view"),
        @SerializedName("room")
        ROOM("room"),
        @SerializedName("meeting-list")
        MEETING_LIST("meeting-list"),
        @SerializedName("meeting")
        MEETING("meeting"),
        @SerializedName("personal-meeting-room")
        PERSONAL_MEETING_ROOM("personal-meeting-room"),
        @SerializedName("intents")
        INTENTS("intents"),
        @SerializedName("external-link")
        EXTERNAL_LINK("external-link"),
        @SerializedName("automation")
        AUTOMATION("automation"),
        @SerializedName("meeting-information")
        MEETING_INFORMATION("meeting-information"),
        @SerializedName("contact-card")
        CONTACT_CARD("contact-card"),
        @SerializedName("control-center")
        CONTROL_CENTER("control-center"),
        @SerializedName("search-result")
        SEARCH_RESULT("search-result"),
        /**
         * OTHER is an ordinary listed value: fromValue("other") returns it, while unlisted text
         * such as "sidebar" returns DisplayLocation_UNKNOWN, not OTHER.
         */
        @SerializedName("other")
        OTHER("other");
        /**
         * Wire string for this constant, also the key under which the static block registers it.
         */
        private final String value;
        /**
         * Ends up with one entry per constant, seventeen in all, keyed by the hyphenated wire
         * strings.
         */
        private final static Map<String, DisplayLocation> CONSTANTS = new HashMap<String, DisplayLocation>();

        static {
            // Same ordering constraint as in the other enums: this runs after every constant
            // exists and after CONSTANTS has been assigned its empty map.
            for (DisplayLocation c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        /**
         * Stores the string passed in the declaration. It cannot see CONSTANTS, which is not yet
         * initialized at this point.
         */
        private DisplayLocation(String value) {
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
         * This follows the same lookup rules as the other enums: an exact match returns the
         * constant, any other non-empty input returns DisplayLocation_UNKNOWN, and null or ""
         * throws IllegalArgumentException.
         */
        public static DisplayLocation fromValue(String value) {
            // An exact, case-sensitive key match. "Room-List" misses and falls through to the
            // fallback branch.
            DisplayLocation constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    // The literal must match DisplayLocation_UNKNOWN's constructor string, or this
                    // lookup returns null instead of a constant.
                    return CONSTANTS.get("DisplayLocation_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Besides the fallback there is a single real value. A displayType that was never set stays
     * null, because nothing in this class assigns a default.
     */
    public enum DisplayType {

        @SerializedName("DisplayType_UNKNOWN")
        DisplayType_UNKNOWN("DisplayType_UNKNOWN"),
        @SerializedName("scheduled")
        SCHEDULED("scheduled");
        /**
         * Wire string used by toString(), value() and the lookup table.
         */
        private final String value;
        /**
         * Maps the two wire strings to their constants once the static block has run.
         */
        private final static Map<String, DisplayType> CONSTANTS = new HashMap<String, DisplayType>();

        static {
            // Runs after both constants are built, so values() already returns both of them in
            // declaration order.
            for (DisplayType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private DisplayType(String value) {
            this.value = value;
        }

        /**
         * Produces "scheduled" for SCHEDULED, the same text Gson writes for it.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * This follows the same rules: only "DisplayType_UNKNOWN" and "scheduled" resolve, any
         * other non-empty string gives DisplayType_UNKNOWN, and null or "" throws.
         */
        public static DisplayType fromValue(String value) {
            // A miss is null, for example on "Scheduled"; the branch below then decides between
            // fallback and exception.
            DisplayType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("DisplayType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Shares the wire string "auto" with BreakoutSessionJoinType.AUTO. The two are separate types,
     * and neither fromValue ever returns a constant of the other.
     */
    public enum JoinType {

        @SerializedName("JoinType_UNKNOWN")
        JoinType_UNKNOWN("JoinType_UNKNOWN"),
        @SerializedName("auto")
        AUTO("auto"),
        @SerializedName("no-locus-join")
        NO_LOCUS_JOIN("no-locus-join");
        private final String value;
        /**
         * Three entries, keyed by "JoinType_UNKNOWN", "auto" and "no-locus-join".
         */
        private final static Map<String, JoinType> CONSTANTS = new HashMap<String, JoinType>();

        static {
            // Fills the table in declaration order. The order does not matter here, because the
            // keys are distinct.
            for (JoinType c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private JoinType(String value) {
            this.value = value;
        }

        /**
         * Returns the hyphenated wire form, so NO_LOCUS_JOIN prints as "no-locus-join".
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Only the three exact strings resolve. Any other non-empty text gives JoinType_UNKNOWN;
         * null and "" throw IllegalArgumentException.
         */
        public static JoinType fromValue(String value) {
            // Exact lookup, so "no_locus_join" with underscores misses and falls through to the
            // fallback below.
            JoinType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("JoinType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values carried by the leaveReason field. validate() never inspects this field, so any
     * constant, the fallback included, passes.
     */
    public enum LeaveReason {

        @SerializedName("LeaveReason_UNKNOWN")
        LeaveReason_UNKNOWN("LeaveReason_UNKNOWN"),
        @SerializedName("paired-leave")
        PAIRED_LEAVE("paired-leave"),
        @SerializedName("one-to-one")
        ONE_TO_ONE("one-to-one"),
        @SerializedName("ended-by-locus")
        ENDED_BY_LOCUS("ended-by-locus");
        private final String value;
        /**
         * Four entries keyed by wire string, built once by the static block.
         */
        private final static Map<String, LeaveReason> CONSTANTS = new HashMap<String, LeaveReason>();

        static {
            // Must stay after the CONSTANTS declaration: static initializers run in source order,
            // and CONSTANTS would otherwise still be null here.
            for (LeaveReason c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private LeaveReason(String value) {
            this.value = value;
        }

        /**
         * Returns text such as "ended-by-locus", matching the JSON form.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * Only the four exact strings resolve. Any other non-empty string, including case
         * variants such as "Paired-Leave", gives LeaveReason_UNKNOWN; null and "" throw.
         */
        public static LeaveReason fromValue(String value) {
            // HashMap lookup by wire string. This stays constant-time no matter how many reasons
            // are added.
            LeaveReason constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("LeaveReason_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * The full list of event names this record accepts. name is the only enum-typed field declared
     * here that validate() requires, so no ClientEvent can be built without one of these
     * constants.
     */
    public enum Name {

        @SerializedName("Name_UNKNOWN")
        Name_UNKNOWN("Name_UNKNOWN"),
        @SerializedName("client.alert.displayed")
        CLIENT_ALERT_DISPLAYED("client.alert.displayed"),
        @SerializedName("client.alert.removed")
        CLIENT_ALERT_REMOVED("client.alert.removed"),
        @SerializedName("client.application.validate")
        CLIENT_APPLICATION_VALIDATE("client.application.validate"),
        @SerializedName("client.call.aborted")
        CLIENT_CALL_ABORTED("client.call.aborted"),
        @SerializedName("client.call.declined")
        CLIENT_CALL_DECLINED("client.call.declined"),
        @SerializedName("client.call.displayed")
        CLIENT_CALL_DISPLAYED("client.call.displayed"),
        @SerializedName("client.call.initiated")
        CLIENT_CALL_INITIATED("client.call.initiated"),
        @SerializedName("client.call.leave")
        CLIENT_CALL_LEAVE("client.call.leave"),
        @SerializedName("client.call.move-media")
        CLIENT_CALL_MOVE_MEDIA("client.call.move-media"),
        @SerializedName("client.call.remote-ended")
        CLIENT_CALL_REMOTE_ENDED("client.call.remote-ended"),
        @SerializedName("client.call.remote-started")
        CLIENT_CALL_REMOTE_STARTED("client.call.remote-started"),
        @SerializedName("client.call.skip-locus-join")
        CLIENT_CALL_SKIP_LOCUS_JOIN("client.call.skip-locus-join"),
        @SerializedName("client.conversation.request")
        CLIENT_CONVERSATION_REQUEST("client.conversation.request"),
        @SerializedName("client.conversation.response")
        CLIENT_CONVERSATION_RESPONSE("client.conversation.response"),
        @SerializedName("client.crash")
        CLIENT_CRASH("client.crash"),
        @SerializedName("client.entering-background")
        CLIENT_ENTERING_BACKGROUND("client.entering-background"),
        @SerializedName("client.entering-foreground")
        CLIENT_ENTERING_FOREGROUND("client.entering-foreground"),
        @SerializedName("client.ice.end")
        CLIENT_ICE_END("client.ice.end"),
        @SerializedName("client.ice.start")
        CLIENT_ICE_START("client.ice.start"),
        @SerializedName("client.ivr.join.request")
        CLIENT_IVR_JOIN_REQUEST("client.ivr.join.request"),
        @SerializedName("client.ivr.join.response")
        CLIENT_IVR_JOIN_RESPONSE("client.ivr.join.response"),
        @SerializedName("client.ivr.leave.request")
        CLIENT_IVR_LEAVE_REQUEST("client.ivr.leave.request"),
        @SerializedName("client.ivr.leave.response")
        CLIENT_IVR_LEAVE_RESPONSE("client.ivr.leave.response"),
        @SerializedName("client.ivr.notify.request")
        CLIENT_IVR_NOTIFY_REQUEST("client.ivr.notify.request"),
        @SerializedName("client.ivr.notify.response")
        CLIENT_IVR_NOTIFY_RESPONSE("client.ivr.notify.response"),
        @SerializedName("client.lobby.entered")
        CLIENT_LOBBY_ENTERED("client.lobby.entered"),
        @SerializedName("client.lobby.exited")
        CLIENT_LOBBY_EXITED("client.lobby.exited"),
        @SerializedName("client.locus.decline.request")
        CLIENT_LOCUS_DECLINE_REQUEST("client.locus.decline.request"),
        @SerializedName("client.locus.join.request")
        CLIENT_LOCUS_JOIN_REQUEST("client.locus.join.request"),
        @SerializedName("client.locus.join.response")
        CLIENT_LOCUS_JOIN_RESPONSE("client.locus.join.response"),
        @SerializedName("client.locus.leave.request")
        CLIENT_LOCUS_LEAVE_REQUEST("client.locus.leave.request"),
        @SerializedName("client.locus.leave.response")
        CLIENT_LOCUS_LEAVE_RESPONSE("client.locus.leave.response"),
        @SerializedName("client.locus.media.request")
        CLIENT_LOCUS_MEDIA_REQUEST("client.locus.media.request"),
        @SerializedName("client.locus.media.response")
        CLIENT_LOCUS_MEDIA_RESPONSE("client.locus.media.response"),
        @SerializedName("client.media-engine.crash")
        CLIENT_MEDIA_ENGINE_CRASH("client.media-engine.crash"),
        @SerializedName("client.media-engine.local-sdp-generated")
        CLIENT_MEDIA_ENGINE_LOCAL_SDP_GENERATED("client.media-engine.local-sdp-generated"),
        @SerializedName("client.media-engine.ready")
        CLIENT_MEDIA_ENGINE_READY("client.media-engine.ready"),
        @SerializedName("client.media-engine.remote-sdp-received")
        CLIENT_MEDIA_ENGINE_REMOTE_SDP_RECEIVED("client.media-engine.remote-sdp-received"),
        @SerializedName("client.media-status")
        CLIENT_MEDIA_STATUS("client.media-status"),
        @SerializedName("client.media.capabilities")
        CLIENT_MEDIA_CAPABILITIES("client.media.capabilities"),
        @SerializedName("client.media.reachability")
        CLIENT_MEDIA_REACHABILITY("client.media.reachability"),
        @SerializedName("client.media.reconnecting")
        CLIENT_MEDIA_RECONNECTING("client.media.reconnecting"),
        @SerializedName("client.media.recovered")
        CLIENT_MEDIA_RECOVERED("client.media.recovered"),
        @SerializedName("client.media.render.start")
        CLIENT_MEDIA_RENDER_START("client.media.render.start"),
        @SerializedName("client.media.render.stop")
        CLIENT_MEDIA_RENDER_STOP("client.media.render.stop"),
        @SerializedName("client.media.rx.start")
        CLIENT_MEDIA_RX_START("client.media.rx.start"),
        @SerializedName("client.media.rx.stop")
        CLIENT_MEDIA_RX_STOP("client.media.rx.stop"),
        @SerializedName("client.media.share.csi.changed")
        CLIENT_MEDIA_SHARE_CSI_CHANGED("client.media.share.csi.changed"),
        @SerializedName("client.media.tx.start")
        CLIENT_MEDIA_TX_START("client.media.tx.start"),
        @SerializedName("client.media.tx.stop")
        CLIENT_MEDIA_TX_STOP("client.media.tx.stop"),
        @SerializedName("client.meeting.app-loaded")
        CLIENT_MEETING_APP_LOADED("client.meeting.app-loaded"),
        @SerializedName("client.meeting.breakout-session.action")
        CLIENT_MEETING_BREAKOUT_SESSION_ACTION("client.meeting.breakout-session.action"),
        @SerializedName("client.meeting.breakout-session.summary")
        CLIENT_MEETING_BREAKOUT_SESSION_SUMMARY("client.meeting.breakout-session.summary"),
        @SerializedName("client.meeting.browser-plugin.started")
        CLIENT_MEETING_BROWSER_PLUGIN_STARTED("client.meeting.browser-plugin.started"),
        @SerializedName("client.meeting.click.joinbutton")
        CLIENT_MEETING_CLICK_JOINBUTTON("client.meeting.click.joinbutton"),
        @SerializedName("client.meeting.closed")
        CLIENT_MEETING_CLOSED("client.meeting.closed"),
        @SerializedName("client.meeting.disclaimer-window.accepted")
        CLIENT_MEETING_DISCLAIMER_WINDOW_ACCEPTED("client.meeting.disclaimer-window.accepted"),
        @SerializedName("client.meeting.disclaimer-window.closed")
        CLIENT_MEETING_DISCLAIMER_WINDOW_CLOSED("client.meeting.disclaimer-window.closed"),
        @SerializedName("client.meeting.disclaimer-window.showed")
        CLIENT_MEETING_DISCLAIMER_WINDOW_SHOWED("client.meeting.disclaimer-window.showed"),
        @SerializedName("client.meeting.docshow.request")
        CLIENT_MEETING_DOCSHOW_REQUEST("client.meeting.docshow.request"),
        @SerializedName("client.meeting.docshow.response")
        CLIENT_MEETING_DOCSHOW_RESPONSE("client.meeting.docshow.response"),
        @SerializedName("client.meeting.gpc.download")
        CLIENT_MEETING_GPC_DOWNLOAD("client.meeting.gpc.download"),
        @SerializedName("client.meeting.gpcparameter.request")
        CLIENT_MEETING_GPCPARAMETER_REQUEST("client.meeting.gpcparameter.request"),
        @SerializedName("client.meeting.gpcparameter.response")
        CLIENT_MEETING_GPCPARAMETER_RESPONSE("client.meeting.gpcparameter.response"),
        @SerializedName("client.meeting.interstitial-window.closed")
        CLIENT_MEETING_INTERSTITIAL_WINDOW_CLOSED("client.meeting.interstitial-window.closed"),
        @SerializedName("client.meeting.interstitial-window.showed")
        CLIENT_MEETING_INTERSTITIAL_WINDOW_SHOWED("client.meeting.interstitial-window.showed"),
        @SerializedName("client.meeting.join.request")
        CLIENT_MEETING_JOIN_REQUEST("client.meeting.join.request"),
        @SerializedName("client.meeting.launched")
        CLIENT_MEETING_LAUNCHED("client.meeting.launched"),
        @SerializedName("client.meeting.login-window.clicked")
        CLIENT_MEETING_LOGIN_WINDOW_CLICKED("client.meeting.login-window.clicked"),
        @SerializedName("client.meeting.login-window.closed")
        CLIENT_MEETING_LOGIN_WINDOW_CLOSED("client.meeting.login-window.closed"),
        @SerializedName("client.meeting.login-window.showed")
        CLIENT_MEETING_LOGIN_WINDOW_SHOWED("client.meeting.login-window.showed"),
        @SerializedName("client.meeting.ping.request")
        CLIENT_MEETING_PING_REQUEST("client.meeting.ping.request"),
        @SerializedName("client.meeting.ping.response")
        CLIENT_MEETING_PING_RESPONSE("client.meeting.ping.response"),
        @SerializedName("client.meeting.plugin-extension.started")
        CLIENT_MEETING_PLUGIN_EXTENSION_STARTED("client.meeting.plugin-extension.started"),
        @SerializedName("client.meeting.resume")
        CLIENT_MEETING_RESUME("client.meeting.resume"),
        @SerializedName("client.meeting.start-launch")
        CLIENT_MEETING_START_LAUNCH("client.meeting.start-launch"),
        @SerializedName("client.meeting.summary")
        CLIENT_MEETING_SUMMARY("client.meeting.summary"),
        @SerializedName("client.meeting.validated")
        CLIENT_MEETING_VALIDATED("client.meeting.validated"),
        @SerializedName("client.mercury.connection.lost")
        CLIENT_MERCURY_CONNECTION_LOST("client.mercury.connection.lost"),
        @SerializedName("client.mercury.connection.restored")
        CLIENT_MERCURY_CONNECTION_RESTORED("client.mercury.connection.restored"),
        @SerializedName("client.multistream.sca.rx")
        CLIENT_MULTISTREAM_SCA_RX("client.multistream.sca.rx"),
        @SerializedName("client.multistream.sca.tx")
        CLIENT_MULTISTREAM_SCA_TX("client.multistream.sca.tx"),
        @SerializedName("client.multistream.scr.rx")
        CLIENT_MULTISTREAM_SCR_RX("client.multistream.scr.rx"),
        @SerializedName("client.multistream.scr.tx")
        CLIENT_MULTISTREAM_SCR_TX("client.multistream.scr.tx"),
        @SerializedName("client.muted")
        CLIENT_MUTED("client.muted"),
        @SerializedName("client.network.changed")
        CLIENT_NETWORK_CHANGED("client.network.changed"),
        @SerializedName("client.notification.received")
        CLIENT_NOTIFICATION_RECEIVED("client.notification.received"),
        @SerializedName("client.pin.collected")
        CLIENT_PIN_COLLECTED("client.pin.collected"),
        @SerializedName("client.pin.prompt")
        CLIENT_PIN_PROMPT("client.pin.prompt"),
        @SerializedName("client.pstnaudio.attempt.finish")
        CLIENT_PSTNAUDIO_ATTEMPT_FINISH("client.pstnaudio.attempt.finish"),
        @SerializedName("client.pstnaudio.attempt.skip")
        CLIENT_PSTNAUDIO_ATTEMPT_SKIP("client.pstnaudio.attempt.skip"),
        @SerializedName("client.pstnaudio.attempt.start")
        CLIENT_PSTNAUDIO_ATTEMPT_START("client.pstnaudio.attempt.start"),
        @SerializedName("client.share.floor-grant.cancel-request")
        CLIENT_SHARE_FLOOR_GRANT_CANCEL_REQUEST("client.share.floor-grant.cancel-request"),
        @SerializedName("client.share.floor-grant.request")
        CLIENT_SHARE_FLOOR_GRANT_REQUEST("client.share.floor-grant.request"),
        @SerializedName("client.share.floor-granted.local")
        CLIENT_SHARE_FLOOR_GRANTED_LOCAL("client.share.floor-granted.local"),
        @SerializedName("client.share.initiated")
        CLIENT_SHARE_INITIATED("client.share.initiated"),
        @SerializedName("client.share.layout.displayed")
        CLIENT_SHARE_LAYOUT_DISPLAYED("client.share.layout.displayed"),
        @SerializedName("client.share.paused")
        CLIENT_SHARE_PAUSED("client.share.paused"),
        @SerializedName("client.share.selected-app")
        CLIENT_SHARE_SELECTED_APP("client.share.selected-app"),
        @SerializedName("client.share.stopped")
        CLIENT_SHARE_STOPPED("client.share.stopped"),
        @SerializedName("client.started-after-shutdown")
        CLIENT_STARTED_AFTER_SHUTDOWN("client.started-after-shutdown"),
        @SerializedName("client.started-from-crash")
        CLIENT_STARTED_FROM_CRASH("client.started-from-crash"),
        @SerializedName("client.stuntrace.failed")
        CLIENT_STUNTRACE_FAILED("client.stuntrace.failed"),
        @SerializedName("client.unmuted")
        CLIENT_UNMUTED("client.unmuted"),
        @SerializedName("meeting.initiated")
        MEETING_INITIATED("meeting.initiated"),
        @SerializedName("meeting.joined")
        MEETING_JOINED("meeting.joined"),
        @SerializedName("page.meeting.close-browser")
        PAGE_MEETING_CLOSE_BROWSER("page.meeting.close-browser"),
        @SerializedName("page.meeting.launch-thinclient")
        PAGE_MEETING_LAUNCH_THINCLIENT("page.meeting.launch-thinclient"),
        @SerializedName("page.meeting.loading")
        PAGE_MEETING_LOADING("page.meeting.loading"),
        @SerializedName("page.meeting.run-plugin")
        PAGE_MEETING_RUN_PLUGIN("page.meeting.run-plugin"),
        @SerializedName("page.meeting.testing-plugin")
        PAGE_MEETING_TESTING_PLUGIN("page.meeting.testing-plugin"),
        @SerializedName("page.meeting.testing-plugin.finished")
        PAGE_MEETING_TESTING_PLUGIN_FINISHED("page.meeting.testing-plugin.finished"),
        @SerializedName("page.meeting.tfs.start-download")
        PAGE_MEETING_TFS_START_DOWNLOAD("page.meeting.tfs.start-download"),
        @SerializedName("page.meeting.urlprotocol.detect")
        PAGE_MEETING_URLPROTOCOL_DETECT("page.meeting.urlprotocol.detect");
        /**
         * Dotted event-name string, for example "client.call.initiated".
         */
        private final String value;
        /**
         * The largest of these tables, with one entry per event name. Lookups stay a single hash
         * probe regardless.
         */
        private final static Map<String, Name> CONSTANTS = new HashMap<String, Name>();

        static {
            // Registers every name. Two constants with identical strings would leave only the
            // later one reachable through fromValue.
            for (Name c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Name(String value) {
            this.value = value;
        }

        /**
         * Returns the dotted name, so logging a Name shows the same text as the JSON.
         */
        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }

        /**
         * This is an exact-string lookup over every event name. An unlisted name gives
         * Name_UNKNOWN; null or "" throws IllegalArgumentException.
         */
        public static Name fromValue(String value) {
            // A name with surrounding spaces, such as " client.crash", misses because no trimming
            // is done.
            Name constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("Name_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the pairingState field. As with the other optional enums, validate() leaves this
     * field unchecked.
     */
    public enum PairingState {

        @SerializedName("PairingState_UNKNOWN")
        PairingState_UNKNOWN("PairingState_UNKNOWN"),
        @SerializedName("paired")
        PAIRED("paired"),
        @SerializedName("observing")
        OBSERVING("observing"),
        @SerializedName("challenging")
        CHALLENGING("challenging");
        private final String value;
        /**
         * Four entries keyed by "PairingState_UNKNOWN", "paired", "observing" and "challenging".
         */
        private final static Map<String, PairingState> CONSTANTS = new HashMap<String, PairingState>();

        static {
            // Fills the table after every constant exists.
            for (PairingState c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private PairingState(String value) {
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
         * Only the four exact strings resolve. Other non-empty input gives PairingState_UNKNOWN;
         * null or "" throws.
         */
        public static PairingState fromValue(String value) {
            // Case-sensitive, so "PAIRED" misses and resolves to the fallback below.
            PairingState constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("PairingState_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the reachabilityStatus field. "none" is a real listed value and is distinct from
     * both a null field and ReachabilityStatus_UNKNOWN.
     */
    public enum ReachabilityStatus {

        @SerializedName("ReachabilityStatus_UNKNOWN")
        ReachabilityStatus_UNKNOWN("ReachabilityStatus_UNKNOWN"),
        @SerializedName("none")
        NONE("none"),
        @SerializedName("all-false")
        ALL_FALSE("all-false"),
        @SerializedName("partial-success")
        PARTIAL_SUCCESS("partial-success"),
        @SerializedName("all-success")
        ALL_SUCCESS("all-success");
        private final String value;
        /**
         * Five entries, one per constant, keyed by wire string.
         */
        private final static Map<String, ReachabilityStatus> CONSTANTS = new HashMap<String, ReachabilityStatus>();

        static {
            // Static registration loop. It needs no change when a constant is added.
            for (ReachabilityStatus c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private ReachabilityStatus(String value) {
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
         * Only the five exact strings resolve. Other non-empty input gives
         * ReachabilityStatus_UNKNOWN; null or "" throws.
         */
        public static ReachabilityStatus fromValue(String value) {
            // fromValue("none") returns NONE here; only null and "" reach the exception.
            ReachabilityStatus constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("ReachabilityStatus_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the recoveredBy field. The wire string "new" is an ordinary string here, even
     * though new is a keyword as a Java identifier.
     */
    public enum RecoveredBy {

        @SerializedName("RecoveredBy_UNKNOWN")
        RecoveredBy_UNKNOWN("RecoveredBy_UNKNOWN"),
        @SerializedName("retry")
        RETRY("retry"),
        @SerializedName("new")
        NEW("new");
        private final String value;
        /**
         * Three entries, keyed by "RecoveredBy_UNKNOWN", "retry" and "new".
         */
        private final static Map<String, RecoveredBy> CONSTANTS = new HashMap<String, RecoveredBy>();

        static {
            // Populates the lookup table once, at class initialization.
            for (RecoveredBy c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private RecoveredBy(String value) {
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
         * Only "RecoveredBy_UNKNOWN", "retry" and "new" resolve. Other non-empty input gives
         * RecoveredBy_UNKNOWN; null or "" throws.
         */
        public static RecoveredBy fromValue(String value) {
            // Exact match only, so "Retry" misses and becomes RecoveredBy_UNKNOWN.
            RecoveredBy constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("RecoveredBy_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the trigger field. OTHER is a listed value and is kept separate from the
     * Trigger_UNKNOWN fallback used for unrecognized text.
     */
    public enum Trigger {

        @SerializedName("Trigger_UNKNOWN")
        Trigger_UNKNOWN("Trigger_UNKNOWN"),
        @SerializedName("user-interaction")
        USER_INTERACTION("user-interaction"),
        @SerializedName("mercury-event")
        MERCURY_EVENT("mercury-event"),
        @SerializedName("loci-update")
        LOCI_UPDATE("loci-update"),
        @SerializedName("media-engine-event")
        MEDIA_ENGINE_EVENT("media-engine-event"),
        @SerializedName("timeout")
        TIMEOUT("timeout"),
        @SerializedName("signaling")
        SIGNALING("signaling"),
        @SerializedName("pairing")
        PAIRING("pairing"),
        @SerializedName("wireless-share")
        WIRELESS_SHARE("wireless-share"),
        @SerializedName("companion-join")
        COMPANION_JOIN("companion-join"),
        @SerializedName("space-share")
        SPACE_SHARE("space-share"),
        @SerializedName("obtp")
        OBTP("obtp"),
        /**
         * fromValue("other") returns this constant. Only unlisted non-empty text maps to
         * Trigger_UNKNOWN.
         */
        @SerializedName("other")
        OTHER("other");
        private final String value;
        /**
         * Thirteen entries keyed by wire string, filled by the static block below.
         */
        private final static Map<String, Trigger> CONSTANTS = new HashMap<String, Trigger>();

        static {
            // Registers each constant under its hyphenated wire string.
            for (Trigger c: values()) {
                CONSTANTS.put(c.value, c);
            }
        }

        private Trigger(String value) {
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
         * Exact, case-sensitive lookup over the thirteen wire strings. fromValue("timeout") gives
         * TIMEOUT, fromValue("Timeout") gives Trigger_UNKNOWN, and null or "" throws
         * IllegalArgumentException with that input as the message.
         */
        public static Trigger fromValue(String value) {
            Trigger constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    // The fallback literal must equal Trigger_UNKNOWN's constructor string, or
                    // unrecognized input would yield null.
                    return CONSTANTS.get("Trigger_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the updateType field, a closed set of three hyphenated strings plus the fallback.
     */
    public enum UpdateType {

        @SerializedName("UpdateType_UNKNOWN")
        UpdateType_UNKNOWN("UpdateType_UNKNOWN"),
        @SerializedName("new-user")
        NEW_USER("new-user"),
        @SerializedName("update-user")
        UPDATE_USER("update-user"),
        @SerializedName("return-user")
        RETURN_USER("return-user");
        private final String value;
        /**
         * Four entries keyed by wire string.
         */
        private final static Map<String, UpdateType> CONSTANTS = new HashMap<String, UpdateType>();

        static {
            // Fills the table once every constant has been constructed.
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
         * Only the four exact strings resolve. Other non-empty input gives UpdateType_UNKNOWN;
         * null or "" throws.
         */
        public static UpdateType fromValue(String value) {
            // "new_user" with an underscore misses and resolves to UpdateType_UNKNOWN.
            UpdateType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("UpdateType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Values of the userType field. Unrecognized text maps to UserType_UNKNOWN, never to HOST or
     * ATTENDEE.
     */
    public enum UserType {

        @SerializedName("UserType_UNKNOWN")
        UserType_UNKNOWN("UserType_UNKNOWN"),
        @SerializedName("host")
        HOST("host"),
        @SerializedName("attendee")
        ATTENDEE("attendee");
        private final String value;
        /**
         * Three entries keyed by "UserType_UNKNOWN", "host" and "attendee".
         */
        private final static Map<String, UserType> CONSTANTS = new HashMap<String, UserType>();

        static {
            // Registers the three constants at class initialization.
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
         * Only "UserType_UNKNOWN", "host" and "attendee" resolve. Other non-empty input gives
         * UserType_UNKNOWN; null or "" throws.
         */
        public static UserType fromValue(String value) {
            // A single hash lookup. "Host" misses because the match is case-sensitive.
            UserType constant = CONSTANTS.get(value);
            if (constant == null) {
                if ((value != null)&&!value.isEmpty()) {
                    return CONSTANTS.get("UserType_UNKNOWN");
                }
                throw new IllegalArgumentException(value);
            }
            return constant;
        }

    }

    /**
     * Collects every problem rather than stopping at the first one. It appends local and nested
     * failures to the error object from super.validate(), so a caller sees all of them together.
     * Required here are identifiers carrying a correlation id, and name. Nested objects are
     * validated only when present, and optional enums other than breakoutSessionAction are not
     * inspected.
     */
    @Override
    public ValidationError validate() {
        // err is used below with no null check, so this step relies on super.validate() returning
        // an object to serve as the shared accumulator.
        ValidationError err = super.validate();
        // BreakoutSessionAction
        if ((this.getBreakoutSessionAction()!= null) &&(this.getBreakoutSessionAction().toString() == "BreakoutSessionAction_UNKNOWN")) {
            // Added when the action's toString() yields the unknown marker. A null action adds
            // nothing.
            err.addError("ClientEvent: Unknown enum value set breakoutSessionAction");
        }
        // BreakoutSessionJoinType
        // BreakoutSessionSummaryInfo
        if (this.getBreakoutSessionSummaryInfo()!= null) {
            // Sub-object errors are merged into err, so they appear in the same result as this
            // class's own messages.
            ValidationError valErr = this.getBreakoutSessionSummaryInfo().validate();
            err.addValidationErrors(valErr);
        }
        // ClientMediaError
        if (this.getClientMediaError()!= null) {
            // Checked only when a media error is attached. A null clientMediaError is allowed.
            ValidationError valErr = this.getClientMediaError().validate();
            err.addValidationErrors(valErr);
        }
        // ContentAudioShare
        // DialedDomain
        // DisplayLocation
        // DisplayType
        // Errors
        if (this.getErrors()!= null) {
            // Null entries are skipped, so a list [null, e] validates only e, and an empty list
            // adds nothing.
            for (ClientError i: this.getErrors()) {
                if (i!= null) {
                    ValidationError valErr = i.validate();
                    err.addValidationErrors(valErr);
                }
            }
        }
        // GuestModeShare
        // HighFpsModeShare
        // Identifiers
        if (this.getIdentifiers() == null) {
            // A missing identifiers object adds one error and skips the correlation-id check,
            // since that check needs a non-null object.
            err.addError("ClientEvent: missing required property identifiers");
        } else {
            ValidationError valErr = this.getIdentifiers().validate();
            err.addValidationErrors(valErr);
            // Uses the suppressEmpty form of the getter, so whatever that getter treats as empty
            // is also reported as missing here.
            if (this.getIdentifiers().getCorrelationId(true) == null) {
                err.addError("ClientEvent: missing required property identifiers.CorrelationId");
            }
        }
        // IsFirstTimeUser
        // IsScheduled
        // JoinTimes
        if (this.getJoinTimes()!= null) {
            // joinTimes is optional, but when present it must pass its own validation.
            ValidationError valErr = this.getJoinTimes().validate();
            err.addValidationErrors(valErr);
        }
        // JoinType
        // LeaveReason
        // MediaMetadata
        if (this.getMediaMetadata()!= null) {
            // Nested media metadata is validated only when present, and its errors are merged into
            // err.
            ValidationError valErr = this.getMediaMetadata().validate();
            err.addValidationErrors(valErr);
        }
        // MeetingSummaryInfo
        if (this.getMeetingSummaryInfo()!= null) {
            // Validated when present, even though Builder(ClientEvent) shares this object with the
            // source event rather than copying it.
            ValidationError valErr = this.getMeetingSummaryInfo().validate();
            err.addValidationErrors(valErr);
        }
        // Name
        if (this.getName() == null) {
            // Only null fails here. Name_UNKNOWN, for example from fromValue("client.unlisted"),
            // passes this check.
            err.addError("ClientEvent: missing required property name");
        }
        // OldOrigin
        if (this.getOldOrigin()!= null) {
            // oldOrigin is validated in the same way as the other nested objects: only when set.
            ValidationError valErr = this.getOldOrigin().validate();
            err.addValidationErrors(valErr);
        }
        // PairedDevice
        if (this.getPairedDevice()!= null) {
            // A paired device is optional. When set, its own rules apply and its errors join err.
            ValidationError valErr = this.getPairedDevice().validate();
            err.addValidationErrors(valErr);
        }
        // PairingState
        // ReachabilityStatus
        // RecoveredBy
        // ResponseCode
        // ServerInfo
        if (this.getServerInfo()!= null) {
            // The last nested check. Any errors it adds follow those of the earlier fields in err.
            ValidationError valErr = this.getServerInfo().validate();
            err.addValidationErrors(valErr);
        }
        // Trigger
        // UpdateType
        // UserType
        return err;
    }

    /**
     * Starts an empty builder. build() on it fails until identifiers (with a correlation id) and
     * name are supplied, along with whatever the parent requires.
     */
    public static ClientEvent.Builder builder() {
        return new ClientEvent.Builder();
    }

    /**
     * Seeds a builder from an existing event, so a caller can change a few fields and build a new
     * instance. The Builder(ClientEvent) constructor decides which fields are copied deeply.
     */
    public static ClientEvent.Builder builder(ClientEvent value) {
        return new ClientEvent.Builder(value);
    }

    /**
     * Being private, this keeps application code on the builder path. Reflection-based
     * deserializers such as Gson can still call it and then fill the fields directly, with no
     * validation.
     */
    private ClientEvent() {
        // for de-serialization
    }

    /**
     * Copies each builder field by reference. Nested objects and the errors list are the very
     * objects the builder holds, not copies.
     */
    private ClientEvent(ClientEvent.Builder builder) {
        // Parent fields are filled from the same builder before this class's own fields.
        super(builder);
        this.breakoutSessionAction = builder.breakoutSessionAction;
        this.breakoutSessionJoinType = builder.breakoutSessionJoinType;
        this.breakoutSessionSummaryInfo = builder.breakoutSessionSummaryInfo;
        this.clientMediaError = builder.clientMediaError;
        this.contentAudioShare = builder.contentAudioShare;
        this.dialedDomain = builder.dialedDomain;
        this.displayLocation = builder.displayLocation;
        this.displayType = builder.displayType;
        // The same list object as the builder's, so adding an entry through either reference shows
        // in both.
        this.errors = builder.errors;
        this.guestModeShare = builder.guestModeShare;
        this.highFpsModeShare = builder.highFpsModeShare;
        this.isFirstTimeUser = builder.isFirstTimeUser;
        this.isScheduled = builder.isScheduled;
        this.joinTimes = builder.joinTimes;
        this.joinType = builder.joinType;
        this.leaveReason = builder.leaveReason;
        this.mediaMetadata = builder.mediaMetadata;
        this.meetingSummaryInfo = builder.meetingSummaryInfo;
        // name comes straight from the builder, null included. The null check happens in
        // validate(), which build() runs right after this constructor.
        this.name = builder.name;
        this.oldOrigin = builder.oldOrigin;
        this.pairedDevice = builder.pairedDevice;
        this.pairingState = builder.pairingState;
        this.reachabilityStatus = builder.reachabilityStatus;
        this.recoveredBy = builder.recoveredBy;
        this.responseCode = builder.responseCode;
        this.serverInfo = builder.serverInfo;
        this.trigger = builder.trigger;
        this.updateType = builder.updateType;
        this.userType = builder.userType;
    }

    /**
     * May hold "" or whitespace when it is set through the builder or by deserialization. Only
     * setDialedDomain turns "" into null.
     */
    @Expose
    @SerializedName("dialedDomain")
    private String dialedDomain;
    /**
     * Not one of the nested enums. validate() compares its toString() against the unknown marker.
     */
    @Expose
    @SerializedName("breakoutSessionAction")
    private BreakoutSessionAction breakoutSessionAction;
    @Expose
    @SerializedName("breakoutSessionJoinType")
    private ClientEvent.BreakoutSessionJoinType breakoutSessionJoinType;
    @Expose
    @SerializedName("breakoutSessionSummaryInfo")
    private BreakoutSessionSummaryInfo breakoutSessionSummaryInfo;
    @Expose
    @SerializedName("clientMediaError")
    private MediaError clientMediaError;
    /**
     * A boxed Boolean has three states: null when unset, true and false. Code that writes if
     * (getContentAudioShare()) throws NullPointerException when the field is unset.
     */
    @Expose
    @SerializedName("contentAudioShare")
    private Boolean contentAudioShare;
    @Expose
    @SerializedName("displayLocation")
    private ClientEvent.DisplayLocation displayLocation;
    @Expose
    @SerializedName("displayType")
    private ClientEvent.DisplayType displayType;
    /**
     * May be null, empty, or contain null entries; validate() tolerates all three.
     */
    @Expose
    @SerializedName("errors")
    private List<ClientError> errors;
    @Expose
    @SerializedName("guestModeShare")
    private Boolean guestModeShare;
    @Expose
    @SerializedName("highFpsModeShare")
    private Boolean highFpsModeShare;
    /**
     * Boxed, like the other flags, so an unset value stays null instead of defaulting to false.
     */
    @Expose
    @SerializedName("isFirstTimeUser")
    private Boolean isFirstTimeUser;
    @Expose
    @SerializedName("isScheduled")
    private Boolean isScheduled;
    /**
     * Rebuilt through its own builder by Builder(ClientEvent), unlike meetingSummaryInfo and
     * serverInfo, which are shared.
     */
    @Expose
    @SerializedName("joinTimes")
    private JMT joinTimes;
    @Expose
    @SerializedName("joinType")
    private ClientEvent.JoinType joinType;
    @Expose
    @SerializedName("leaveReason")
    private ClientEvent.LeaveReason leaveReason;
    @Expose
    @SerializedName("mediaMetadata")
    private MQESourceMetadata mediaMetadata;
    @Expose
    @SerializedName("meetingSummaryInfo")
    private MeetingSummaryInfo meetingSummaryInfo;
    /**
     * The only field declared in this class that validate() rejects when it is null.
     */
    @Expose
    @SerializedName("name")
    private ClientEvent.Name name;
    @Expose
    @SerializedName("oldOrigin")
    private Origin oldOrigin;
    @Expose
    @SerializedName("pairedDevice")
    private DeviceInfo pairedDevice;
    @Expose
    @SerializedName("pairingState")
    private ClientEvent.PairingState pairingState;
    @Expose
    @SerializedName("reachabilityStatus")
    private ClientEvent.ReachabilityStatus reachabilityStatus;
    @Expose
    @SerializedName("recoveredBy")
    private ClientEvent.RecoveredBy recoveredBy;
    /**
     * An Integer, so a code that was never set stays null rather than reading as 0.
     */
    @Expose
    @SerializedName("responseCode")
    private Integer responseCode;
    @Expose
    @SerializedName("serverInfo")
    private ServerInfo serverInfo;
    @Expose
    @SerializedName("trigger")
    private ClientEvent.Trigger trigger;
    @Expose
    @SerializedName("updateType")
    private ClientEvent.UpdateType updateType;
    @Expose
    @SerializedName("userType")
    private ClientEvent.UserType userType;

    /**
     * With suppressEmpty true, null, "" and whitespace-only text all come back as null. For
     * example, "  " gives null, while " a " is returned untrimmed. With false it returns the
     * stored text unchanged, like getDialedDomain().
     */
    public String getDialedDomain(boolean suppressEmpty) {
        if (suppressEmpty) {
            // trim() is only used for the test. The stored field is never modified by this getter.
            if (( this.dialedDomain == null )||( this.dialedDomain.trim().length() == 0)) {
                return null ;
            }
        }
        return this.dialedDomain ;
    }

    /**
     * Stores null for null or "", but keeps whitespace. setDialedDomain(" ") stores " ", which
     * getDialedDomain(true) later reports as null.
     */
    public void setDialedDomain(String dialedDomain) {
        if ((dialedDomain != null)&&!dialedDomain.isEmpty()) {
            this.dialedDomain = dialedDomain;
        } else {
            this.dialedDomain = null;
        }
    }

    /**
     * Returns the field directly. This and the boolean overload below always give the same result.
     */
    public BreakoutSessionAction getBreakoutSessionAction() {
        return this.breakoutSessionAction;
    }

    /**
     * suppressEmpty has no effect for this property; the field is returned as stored.
     * getDialedDomain is the only accessor in this class that acts on the flag.
     */
    public BreakoutSessionAction getBreakoutSessionAction(boolean suppressEmpty) {
        return this.breakoutSessionAction;
    }

    public ClientEvent.BreakoutSessionJoinType getBreakoutSessionJoinType() {
        return this.breakoutSessionJoinType;
    }

    public ClientEvent.BreakoutSessionJoinType getBreakoutSessionJoinType(boolean suppressEmpty) {
        return this.breakoutSessionJoinType;
    }

    public BreakoutSessionSummaryInfo getBreakoutSessionSummaryInfo() {
        return this.breakoutSessionSummaryInfo;
    }

    public BreakoutSessionSummaryInfo getBreakoutSessionSummaryInfo(boolean suppressEmpty) {
        return this.breakoutSessionSummaryInfo;
    }

    /**
     * Returns the attached media error object itself, not a copy.
     */
    public MediaError getClientMediaError() {
        return this.clientMediaError;
    }

    public MediaError getClientMediaError(boolean suppressEmpty) {
        return this.clientMediaError;
    }

    public Boolean getContentAudioShare() {
        return this.contentAudioShare;
    }

    public Boolean getContentAudioShare(boolean suppressEmpty) {
        return this.contentAudioShare;
    }

    /**
     * Raw stored text, which may be "" or whitespace if it came from the builder or from JSON.
     */
    public String getDialedDomain() {
        return this.dialedDomain;
    }

    public ClientEvent.DisplayLocation getDisplayLocation() {
        return this.displayLocation;
    }

    public ClientEvent.DisplayLocation getDisplayLocation(boolean suppressEmpty) {
        return this.displayLocation;
    }

    public ClientEvent.DisplayType getDisplayType() {
        return this.displayType;
    }

    public ClientEvent.DisplayType getDisplayType(boolean suppressEmpty) {
        return this.displayType;
    }

    /**
     * Returns the internal list. Changes a caller makes through it alter this event without any
     * revalidation.
     */
    public List<ClientError> getErrors() {
        return this.errors;
    }

    /**
     * An empty list is returned as an empty list. The flag does not turn it into null.
     */
    public List<ClientError> getErrors(boolean suppressEmpty) {
        return this.errors;
    }

    public Boolean getGuestModeShare() {
        return this.guestModeShare;
    }

    public Boolean getGuestModeShare(boolean suppressEmpty) {
        return this.guestModeShare;
    }

    public Boolean getHighFpsModeShare() {
        return this.highFpsModeShare;
    }

    public Boolean getHighFpsModeShare(boolean suppressEmpty) {
        return this.highFpsModeShare;
    }

    public Boolean getIsFirstTimeUser() {
        return this.isFirstTimeUser;
    }

    public Boolean getIsFirstTimeUser(boolean suppressEmpty) {
        return this.isFirstTimeUser;
    }

    public Boolean getIsScheduled() {
        return this.isScheduled;
    }

    public Boolean getIsScheduled(boolean suppressEmpty) {
        return this.isScheduled;
    }

    public JMT getJoinTimes() {
        return this.joinTimes;
    }

    public JMT getJoinTimes(boolean suppressEmpty) {
        return this.joinTimes;
    }

    public ClientEvent.JoinType getJoinType() {
        return this.joinType;
    }

    public ClientEvent.JoinType getJoinType(boolean suppressEmpty) {
        return this.joinType;
    }

    public ClientEvent.LeaveReason getLeaveReason() {
        return this.leaveReason;
    }

    public ClientEvent.LeaveReason getLeaveReason(boolean suppressEmpty) {
        return this.leaveReason;
    }

    public MQESourceMetadata getMediaMetadata() {
        return this.mediaMetadata;
    }

    public MQESourceMetadata getMediaMetadata(boolean suppressEmpty) {
        return this.mediaMetadata;
    }

    public MeetingSummaryInfo getMeetingSummaryInfo() {
        return this.meetingSummaryInfo;
    }

    public MeetingSummaryInfo getMeetingSummaryInfo(boolean suppressEmpty) {
        return this.meetingSummaryInfo;
    }

    public ClientEvent.Name getName() {
        return this.name;
    }

    /**
     * The flag is ignored, so a null name comes back as null either way.
     */
    public ClientEvent.Name getName(boolean suppressEmpty) {
        return this.name;
    }

    public Origin getOldOrigin() {
        return this.oldOrigin;
    }

    public Origin getOldOrigin(boolean suppressEmpty) {
        return this.oldOrigin;
    }

    public DeviceInfo getPairedDevice() {
        return this.pairedDevice;
    }

    public DeviceInfo getPairedDevice(boolean suppressEmpty) {
        return this.pairedDevice;
    }

    public ClientEvent.PairingState getPairingState() {
        return this.pairingState;
    }

    public ClientEvent.PairingState getPairingState(boolean suppressEmpty) {
        return this.pairingState;
    }

    public ClientEvent.ReachabilityStatus getReachabilityStatus() {
        return this.reachabilityStatus;
    }

    public ClientEvent.ReachabilityStatus getReachabilityStatus(boolean suppressEmpty) {
        return this.reachabilityStatus;
    }

    public ClientEvent.RecoveredBy getRecoveredBy() {
        return this.recoveredBy;
    }

    public ClientEvent.RecoveredBy getRecoveredBy(boolean suppressEmpty) {
        return this.recoveredBy;
    }

    /**
     * May return null. Unboxing it into an int without a check throws NullPointerException when no
     * code was set.
     */
    public Integer getResponseCode() {
        return this.responseCode;
    }

    public Integer getResponseCode(boolean suppressEmpty) {
        return this.responseCode;
    }

    public ServerInfo getServerInfo() {
        return this.serverInfo;
    }

    public ServerInfo getServerInfo(boolean suppressEmpty) {
        return this.serverInfo;
    }

    public ClientEvent.Trigger getTrigger() {
        return this.trigger;
    }

    public ClientEvent.Trigger getTrigger(boolean suppressEmpty) {
        return this.trigger;
    }

    public ClientEvent.UpdateType getUpdateType() {
        return this.updateType;
    }

    public ClientEvent.UpdateType getUpdateType(boolean suppressEmpty) {
        return this.updateType;
    }

    public ClientEvent.UserType getUserType() {
        return this.userType;
    }

    public ClientEvent.UserType getUserType(boolean suppressEmpty) {
        return this.userType;
    }

    /**
     * Plain assignment with no checks. Setting a value equal to the unknown marker here is only
     * caught when validate() is next called.
     */
    public void setBreakoutSessionAction(BreakoutSessionAction breakoutSessionAction) {
        this.breakoutSessionAction = breakoutSessionAction;
    }

    public void setBreakoutSessionJoinType(ClientEvent.BreakoutSessionJoinType breakoutSessionJoinType) {
        this.breakoutSessionJoinType = breakoutSessionJoinType;
    }

    public void setBreakoutSessionSummaryInfo(BreakoutSessionSummaryInfo breakoutSessionSummaryInfo) {
        this.breakoutSessionSummaryInfo = breakoutSessionSummaryInfo;
    }

    public void setClientMediaError(MediaError clientMediaError) {
        this.clientMediaError = clientMediaError;
    }

    public void setContentAudioShare(Boolean contentAudioShare) {
        this.contentAudioShare = contentAudioShare;
    }

    public void setDisplayLocation(ClientEvent.DisplayLocation displayLocation) {
        this.displayLocation = displayLocation;
    }

    public void setDisplayType(ClientEvent.DisplayType displayType) {
        this.displayType = displayType;
    }

    /**
     * Stores the caller's list object, so later changes to that list show up in this event.
     */
    public void setErrors(List<ClientError> errors) {
        this.errors = errors;
    }

    public void setGuestModeShare(Boolean guestModeShare) {
        this.guestModeShare = guestModeShare;
    }

    public void setHighFpsModeShare(Boolean highFpsModeShare) {
        this.highFpsModeShare = highFpsModeShare;
    }

    public void setIsFirstTimeUser(Boolean isFirstTimeUser) {
        this.isFirstTimeUser = isFirstTimeUser;
    }

    public void setIsScheduled(Boolean isScheduled) {
        this.isScheduled = isScheduled;
    }

    /**
     * Replaces the nested object without validating it. Its rules are only applied by a later
     * validate().
     */
    public void setJoinTimes(JMT joinTimes) {
        this.joinTimes = joinTimes;
    }

    public void setJoinType(ClientEvent.JoinType joinType) {
        this.joinType = joinType;
    }

    public void setLeaveReason(ClientEvent.LeaveReason leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setMediaMetadata(MQESourceMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
    }

    public void setMeetingSummaryInfo(MeetingSummaryInfo meetingSummaryInfo) {
        this.meetingSummaryInfo = meetingSummaryInfo;
    }

    /**
     * Accepts null. A built event can be made invalid this way, and nothing rechecks it until
     * validate() is called again.
     */
    public void setName(ClientEvent.Name name) {
        this.name = name;
    }

    public void setOldOrigin(Origin oldOrigin) {
        this.oldOrigin = oldOrigin;
    }

    public void setPairedDevice(DeviceInfo pairedDevice) {
        this.pairedDevice = pairedDevice;
    }

    public void setPairingState(ClientEvent.PairingState pairingState) {
        this.pairingState = pairingState;
    }

    public void setReachabilityStatus(ClientEvent.ReachabilityStatus reachabilityStatus) {
        this.reachabilityStatus = reachabilityStatus;
    }

    public void setRecoveredBy(ClientEvent.RecoveredBy recoveredBy) {
        this.recoveredBy = recoveredBy;
    }

    /**
     * null clears the code, and any Integer value is stored without a range check.
     */
    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setServerInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setTrigger(ClientEvent.Trigger trigger) {
        this.trigger = trigger;
    }

    public void setUpdateType(ClientEvent.UpdateType updateType) {
        this.updateType = updateType;
    }

    public void setUserType(ClientEvent.UserType userType) {
        this.userType = userType;
    }

    /**
     * Holds pending values in its own fields. Its setters return getThis(), so chained calls keep
     * the ClientEvent.Builder type even after a call to a parent builder method. One builder can
     * build several events, and all of them share the same nested object references.
     */
    public static class Builder
      extends EventType.Builder<Builder>
    {

        /**
         * Starts with every field null, so build() fails until the required values are set.
         */
        public Builder() {
            super();
        }

        /**
         * Enum, Boolean, Integer and String values, and some nested objects, are copied by
         * reference. errors, joinTimes, mediaMetadata, oldOrigin and pairedDevice are rebuilt
         * through their own builders' build() calls.
         */
        public Builder(ClientEvent value) {
            // The parent builder copies the inherited fields before this class's fields are read.
            super(value);
            this.breakoutSessionAction = value.getBreakoutSessionAction();
            this.breakoutSessionJoinType = value.getBreakoutSessionJoinType();
            this.breakoutSessionSummaryInfo = value.getBreakoutSessionSummaryInfo();
            this.clientMediaError = value.getClientMediaError();
            this.contentAudioShare = value.getContentAudioShare();
            // Read with the plain getter, so "" or whitespace passes through untouched.
            this.dialedDomain = value.getDialedDomain();
            this.displayLocation = value.getDisplayLocation();
            this.displayType = value.getDisplayType();
            // A null list in the source stays null here, and an empty list becomes a new empty
            // ArrayList. Entries keep their original order. An entry that fails to rebuild is kept
            // as the source instance.
            if (value.getErrors()!= null) {
                this.errors = new ArrayList<ClientError>();
                for (ClientError i: value.getErrors()) {
                    try {
                        // ClientError's build() may throw. The catch below keeps the entry anyway,
                        // so the copied list always has the same length as the source list.
                        this.errors.add(ClientError.builder(i).build());
                    } catch (Exception ex) {
                        this.errors.add(i);
                    }
                }
            }
            this.guestModeShare = value.getGuestModeShare();
            this.highFpsModeShare = value.getHighFpsModeShare();
            this.isFirstTimeUser = value.getIsFirstTimeUser();
            this.isScheduled = value.getIsScheduled();
            // Each try below is independent, so a failure to copy one nested value does not stop
            // the remaining fields from being read.
            try {
                this.joinTimes = JMT.builder(value.getJoinTimes()).build();
            } catch (Exception ex) {
                // left unset when the value cannot be copied
            }
            this.joinType = value.getJoinType();
            this.leaveReason = value.getLeaveReason();
            try {
                this.mediaMetadata = MQESourceMetadata.builder(value.getMediaMetadata()).build();
            } catch (Exception ex) {
                // left unset when the value cannot be copied
            }
            // meetingSummaryInfo is shared with the source event, so mutating it through one event
            // changes what the other holds.
            this.meetingSummaryInfo = value.getMeetingSummaryInfo();
            // Copied as is, so a source event with a null name yields a builder that fails build()
            // until name is set.
            this.name = value.getName();
            try {
                this.oldOrigin = Origin.builder(value.getOldOrigin()).build();
            } catch (Exception ex) {
                // left unset when the value cannot be copied
            }
            try {
                this.pairedDevice = DeviceInfo.builder(value.getPairedDevice()).build();
            } catch (Exception ex) {
                // left unset when the value cannot be copied
            }
            this.pairingState = value.getPairingState();
            this.reachabilityStatus = value.getReachabilityStatus();
            this.recoveredBy = value.getRecoveredBy();
            this.responseCode = value.getResponseCode();
            // serverInfo is also shared by reference rather than rebuilt.
            this.serverInfo = value.getServerInfo();
            this.trigger = value.getTrigger();
            this.updateType = value.getUpdateType();
            this.userType = value.getUserType();
        }

        /**
         * These fields mirror the event's own fields one to one, and the private
         * ClientEvent(Builder) constructor reads them directly.
         */
        private BreakoutSessionAction breakoutSessionAction;
        private ClientEvent.BreakoutSessionJoinType breakoutSessionJoinType;
        private BreakoutSessionSummaryInfo breakoutSessionSummaryInfo;
        private MediaError clientMediaError;
        private Boolean contentAudioShare;
        private String dialedDomain;
        private ClientEvent.DisplayLocation displayLocation;
        private ClientEvent.DisplayType displayType;
        private List<ClientError> errors;
        private Boolean guestModeShare;
        private Boolean highFpsModeShare;
        private Boolean isFirstTimeUser;
        private Boolean isScheduled;
        private JMT joinTimes;
        private ClientEvent.JoinType joinType;
        private ClientEvent.LeaveReason leaveReason;
        private MQESourceMetadata mediaMetadata;
        private MeetingSummaryInfo meetingSummaryInfo;
        private ClientEvent.Name name;
        private Origin oldOrigin;
        private DeviceInfo pairedDevice;
        private ClientEvent.PairingState pairingState;
        private ClientEvent.ReachabilityStatus reachabilityStatus;
        private ClientEvent.RecoveredBy recoveredBy;
        private Integer responseCode;
        private ServerInfo serverInfo;
        private ClientEvent.Trigger trigger;
        private ClientEvent.UpdateType updateType;
        private ClientEvent.UserType userType;

        /**
         * Each setter stores its argument as given, null included. Nothing is checked until
         * build().
         */
        public ClientEvent.Builder breakoutSessionAction(BreakoutSessionAction breakoutSessionAction) {
            this.breakoutSessionAction = breakoutSessionAction;
            return this.getThis();
        }

        public ClientEvent.Builder breakoutSessionJoinType(ClientEvent.BreakoutSessionJoinType breakoutSessionJoinType) {
            this.breakoutSessionJoinType = breakoutSessionJoinType;
            return this.getThis();
        }

        public ClientEvent.Builder breakoutSessionSummaryInfo(BreakoutSessionSummaryInfo breakoutSessionSummaryInfo) {
            this.breakoutSessionSummaryInfo = breakoutSessionSummaryInfo;
            return this.getThis();
        }

        public ClientEvent.Builder clientMediaError(MediaError clientMediaError) {
            this.clientMediaError = clientMediaError;
            return this.getThis();
        }

        public ClientEvent.Builder contentAudioShare(Boolean contentAudioShare) {
            this.contentAudioShare = contentAudioShare;
            return this.getThis();
        }

        /**
         * Unlike setDialedDomain on the event, an empty string is stored here as "", not null, and
         * the built event keeps it.
         */
        public ClientEvent.Builder dialedDomain(String dialedDomain) {
            this.dialedDomain = dialedDomain;
            return this.getThis();
        }

        public ClientEvent.Builder displayLocation(ClientEvent.DisplayLocation displayLocation) {
            this.displayLocation = displayLocation;
            return this.getThis();
        }

        public ClientEvent.Builder displayType(ClientEvent.DisplayType displayType) {
            this.displayType = displayType;
            return this.getThis();
        }

        /**
         * Keeps the caller's list object. The event built from this builder will hold that same
         * list.
         */
        public ClientEvent.Builder errors(List<ClientError> errors) {
            this.errors = errors;
            return this.getThis();
        }

        public ClientEvent.Builder guestModeShare(Boolean guestModeShare) {
            this.guestModeShare = guestModeShare;
            return this.getThis();
        }

        public ClientEvent.Builder highFpsModeShare(Boolean highFpsModeShare) {
            this.highFpsModeShare = highFpsModeShare;
            return this.getThis();
        }

        public ClientEvent.Builder isFirstTimeUser(Boolean isFirstTimeUser) {
            this.isFirstTimeUser = isFirstTimeUser;
            return this.getThis();
        }

        public ClientEvent.Builder isScheduled(Boolean isScheduled) {
            this.isScheduled = isScheduled;
            return this.getThis();
        }

        /**
         * Takes the object as given. Only the copy constructor rebuilds joinTimes, not this
         * setter.
         */
        public ClientEvent.Builder joinTimes(JMT joinTimes) {
            this.joinTimes = joinTimes;
            return this.getThis();
        }

        public ClientEvent.Builder joinType(ClientEvent.JoinType joinType) {
            this.joinType = joinType;
            return this.getThis();
        }

        public ClientEvent.Builder leaveReason(ClientEvent.LeaveReason leaveReason) {
            this.leaveReason = leaveReason;
            return this.getThis();
        }

        public ClientEvent.Builder mediaMetadata(MQESourceMetadata mediaMetadata) {
            this.mediaMetadata = mediaMetadata;
            return this.getThis();
        }

        public ClientEvent.Builder meetingSummaryInfo(MeetingSummaryInfo meetingSummaryInfo) {
            this.meetingSummaryInfo = meetingSummaryInfo;
            return this.getThis();
        }

        /**
         * Setting name, together with the parent's identifiers carrying a correlation id, is the
         * minimum this class's own checks need for build() to succeed.
         */
        public ClientEvent.Builder name(ClientEvent.Name name) {
            this.name = name;
            return this.getThis();
        }

        public ClientEvent.Builder oldOrigin(Origin oldOrigin) {
            this.oldOrigin = oldOrigin;
            return this.getThis();
        }

        public ClientEvent.Builder pairedDevice(DeviceInfo pairedDevice) {
            this.pairedDevice = pairedDevice;
            return this.getThis();
        }

        public ClientEvent.Builder pairingState(ClientEvent.PairingState pairingState) {
            this.pairingState = pairingState;
            return this.getThis();
        }

        public ClientEvent.Builder reachabilityStatus(ClientEvent.ReachabilityStatus reachabilityStatus) {
            this.reachabilityStatus = reachabilityStatus;
            return this.getThis();
        }

        public ClientEvent.Builder recoveredBy(ClientEvent.RecoveredBy recoveredBy) {
            this.recoveredBy = recoveredBy;
            return this.getThis();
        }

        public ClientEvent.Builder responseCode(Integer responseCode) {
            this.responseCode = responseCode;
            return this.getThis();
        }

        public ClientEvent.Builder serverInfo(ServerInfo serverInfo) {
            this.serverInfo = serverInfo;
            return this.getThis();
        }

        public ClientEvent.Builder trigger(ClientEvent.Trigger trigger) {
            this.trigger = trigger;
            return this.getThis();
        }

        public ClientEvent.Builder updateType(ClientEvent.UpdateType updateType) {
            this.updateType = updateType;
            return this.getThis();
        }

        public ClientEvent.Builder userType(ClientEvent.UserType userType) {
            this.userType = userType;
            return this.getThis();
        }

        /**
         * Builds the instance first and then validates it, so validation sees exactly what the
         * event will hold. On any error the instance is discarded and a ValidationException
         * carries the whole ValidationError. A builder with no name, for example, fails with the
         * message "ClientEvent: missing required property name".
         */
        @Override
        public ClientEvent build() throws ValidationException {
            ClientEvent value = new ClientEvent(this);
            ValidationError err = value.validate();
            if (err.hasErrors()) {
                // Thrown whenever hasErrors() reports any entry, whether it came from the parent,
                // this class or a nested object.
                throw new ValidationException("ClientEvent did not validate", err);
            }
            return value;
        }

        /**
         * Returns this typed as ClientEvent.Builder, which lets inherited setters keep the chain
         * in the subclass type.
         */
        @Override
        protected ClientEvent.Builder getThis() {
            return this;
        }

        /**
         * Lets a caller inspect pending values before build(). Like the other builder getters, it
         * returns the held reference, not a copy.
         */
        public BreakoutSessionAction getBreakoutSessionAction() {
            return this.breakoutSessionAction;
        }

        public ClientEvent.BreakoutSessionJoinType getBreakoutSessionJoinType() {
            return this.breakoutSessionJoinType;
        }

        public BreakoutSessionSummaryInfo getBreakoutSessionSummaryInfo() {
            return this.breakoutSessionSummaryInfo;
        }

        public MediaError getClientMediaError() {
            return this.clientMediaError;
        }

        public Boolean getContentAudioShare() {
            return this.contentAudioShare;
        }

        /**
         * Returns exactly what was passed to dialedDomain(...), "" included.
         */
        public String getDialedDomain() {
            return this.dialedDomain;
        }

        public ClientEvent.DisplayLocation getDisplayLocation() {
            return this.displayLocation;
        }

        public ClientEvent.DisplayType getDisplayType() {
            return this.displayType;
        }

        /**
         * The same list object later handed to the built event, so edits made through it before
         * build() carry over.
         */
        public List<ClientError> getErrors() {
            return this.errors;
        }

        public Boolean getGuestModeShare() {
            return this.guestModeShare;
        }

        public Boolean getHighFpsModeShare() {
            return this.highFpsModeShare;
        }

        public Boolean getIsFirstTimeUser() {
            return this.isFirstTimeUser;
        }

        public Boolean getIsScheduled() {
            return this.isScheduled;
        }

        public JMT getJoinTimes() {
            return this.joinTimes;
        }

        public ClientEvent.JoinType getJoinType() {
            return this.joinType;
        }

        public ClientEvent.LeaveReason getLeaveReason() {
            return this.leaveReason;
        }

        public MQESourceMetadata getMediaMetadata() {
            return this.mediaMetadata;
        }

        public MeetingSummaryInfo getMeetingSummaryInfo() {
            return this.meetingSummaryInfo;
        }

        /**
         * Null until name(...) is called or a source event supplies one. build() checks it.
         */
        public ClientEvent.Name getName() {
            return this.name;
        }

        public Origin getOldOrigin() {
            return this.oldOrigin;
        }

        public DeviceInfo getPairedDevice() {
            return this.pairedDevice;
        }

        public ClientEvent.PairingState getPairingState() {
            return this.pairingState;
        }

        public ClientEvent.ReachabilityStatus getReachabilityStatus() {
            return this.reachabilityStatus;
        }

        public ClientEvent.RecoveredBy getRecoveredBy() {
            return this.recoveredBy;
        }

        public Integer getResponseCode() {
            return this.responseCode;
        }

        public ServerInfo getServerInfo() {
            return this.serverInfo;
        }

        public ClientEvent.Trigger getTrigger() {
            return this.trigger;
        }

        public ClientEvent.UpdateType getUpdateType() {
            return this.updateType;
        }

        public ClientEvent.UserType getUserType() {
            return this.userType;
        }

    }

}
