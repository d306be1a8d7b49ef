/*
 * Represents a response message and chooses which payload class decodes its body. The reader
 * constructor lets the base class consume its part first, then reads two 4-byte timestamps and a
 * 2-byte payload length. It dispatches on the message code to a payload subclass, which receives
 * the protocol version before parsing. toBytes rebuilds the same layout from the header, a length
 * short and the payload bytes. isLast lets asynchronous responses spanning several messages report
 * whether more are expected.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioInfoResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.GetRadioRTXResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.SetRadioConfigResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx.SetRadioRTXResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.timeband.TimebandResponsePayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ResponseMessage extends Message {
    /**
     * Matches getHeaderBytes with timestamps on: code short 2 + type byte 1 + two ints 4 + 4 = 11
     * bytes.
     */
    public static final int HEADER_LENGTH = 11;
    /**
     * When true, the header carries both timestamp ints; otherwise it is only the 3 bytes of code
     * and type.
     */
    private static final boolean TIMESTAMP_ENABLED = true;

    /**
     * Filled from readInt in the reader constructor, or through the setters.
     */
    private long timestampInSeconds;
    private long timestampInSecondsId;

    /**
     * Whatever reader.getBytes returns once header and payload have been consumed.
     */
    private byte[] rawData;

    /**
     * Set only through setRequestMessage; neither parsing nor serialisation touches it.
     */
    private RequestMessage requestMessage;

    private ResponsePayload payload;

    /**
     * The base constructor must consume from the reader first. The protocol version must be set
     * before parsePayload, because parsePayload copies it into the payload.
     */
    public ResponseMessage(Integer protocolVersion, ByteArrayReader reader) {
        super(reader);

        setProtocolVersion(protocolVersion);

        timestampInSeconds = reader.readInt();
        timestampInSecondsId = reader.readInt();

        // The length only decides whether a payload exists. It does not bound how many bytes the
        // chosen payload reads. A zero length leaves payload null.
        final int payloadLength = reader.readUnsignedShort();
        if (payloadLength > 0) {
            payload = parsePayload(reader);
        }

        this.rawData = reader.getBytes();
    }

    public ResponseMessage(Code code, ResponsePayload payload) {
        this(code);
        this.payload = payload;
    }

    /**
     * Timestamps stay 0 until the setters are called, and they are still written into the header.
     */
    public ResponseMessage(Code code) {
        super(code, Type.RESPONSE);

    }

    /**
     * Several codes share one class, such as both timeband codes or all three notification
     * variants. Any code not listed gets a plain ResponsePayload, which reads only the result
     * byte.
     */
    private ResponsePayload parsePayload(ByteArrayReader reader) {
        final ResponsePayload payload;

        switch (code) {
            case ADD_ME:
                payload = new AddMeResponsePayload();
                break;
            case ADD_ME_WITH_OTK:
                payload = new AddMeWithOTKResponsePayload();
                break;
            case GET_DEVICE_INFO:
                payload = new GetDeviceInfoResponsePayload();
                break;
            case GET_ACCESS_POINTS:
                payload = new GetAccessPointsResponsePayload();
                break;
            case GET_ACCESS_POINT_INFO:
            case GET_ACCESS_POINT_EXTENDED_INFO:
                payload = new GetAccessPointInfoResponsePayload();
                break;
            case SET_ACCESS_POINT_ID:
                payload = new SetAccessPointIdResponsePayload();
                break;
            case GET_NETWORK_STATUS:
                payload = new GetNetworkStatusResponsePayload();
                break;
            case GET_AVAILABLE_WIFIS:
                payload = new GetAvailableWiFisResponsePayload();
                break;
            case GET_STATUS:
                payload = new GetStatusResponsePayload();
                break;
            case GET_REAL_TIME_STATUS:
                payload = new GetRealTimeStatusResponsePayload();
                break;
            case SET_PARAMETER:
                payload = new SetParameterResponsePayload();
                break;
            case GET_PARAMETER:
                payload = new GetParameterResponsePayload();
                break;
            case GET_ALL_PARAMETERS:
                payload = new GetAllParametersResponsePayload();
                break;
            case SET_COMMAND:
            case SET_COMMAND_SET_MESSAGE:
                payload = new SetCommandResponsePayload();
                break;
            case GET_NOTIFICATIONS:
                payload = new GetNotificationsResponsePayload();
                break;
            case SET_LIVE:
                payload = new SetAccessPointLiveResponsePayload();
                break;
            case GET_NOTIFICATIONS_ERROR:
            case GET_NOTIFICATIONS_ALARM:
            case GET_NOTIFICATIONS_INFO:
                payload = new GetNotificationsResponsePayloadV6();
                break;
            case GET_ALL_WHITELIST:
                payload = new GetAllWhitelistResponsePayload();
                break;
            case SET_ACCESS_POINT_INSTALLED:
            case SET_ACCESS_POINT_REINSTALLED:
            case SET_ACCESS_POINT_INSTALLED_WITH_ID:
            case SET_PASSWORD:
            case SET_PARAMETERS:
            case NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE:
                payload = new AccessPointIdxResponsePayload();
                break;
            case NOTIFY_NWTWORK_CONNECTION_CHANGED:
                payload = new NotifyConnectionStatusChangedResponsePayload();
                break;
            case NOTIFY_MQTT_CONNECTION_CHANGED:
                payload = new NotifyMQTTConnectionStatusChangedResponsePayload();
                break;
            case GET_BROKER_CONFIGURATION:
                payload = new GetBrokerConfigurationResponsePayload();
                break;
            case GET_APN_INFO:
                payload = new GetAPNInfoResponsePayload();
                break;
            case GET_MOBILE_INFO:
                payload = new GetMobileInfoResponsePayload();
                break;
            case GET_MAC_ADDRESSES:
                payload = new GetMACAddressesResponsePayload();
                break;
            case GET_BUS2EASY_AND_INTERCOMS:
                payload = new GetAccessPointBus2EasyAndIntercomsResponsePayload();
                break;
            case GET_DEVICE_STATUS:
                payload = new GetDeviceStatusResponsePayload();
                break;
            case NOTIFY_FRAME_REQUEST:
                payload = new NotifyFrameRequestResponsePayload();
                break;
            case GET_DEVICE_SPECIAL_KEY:
                payload = new GetDeviceSpecialKeyResponsePayload();
                break;
            case PUSH_MONITORING:
                payload = new PushMonitoringResponsePayload();
                break;
            case SET_TIMEBAND:
            case SET_TIMEBAND_JOLLY_PERIOD:
                payload = new TimebandResponsePayload();
                break;
            case RADIO_INFO:
            case GET_RADIO_INFO:
                payload = new GetRadioInfoResponsePayload();
                break;
            case GET_RADIO_RTX:
                payload = new GetRadioRTXResponsePayload();
                break;
            case SET_RADIO_RTX:
                payload = new SetRadioRTXResponsePayload();
                break;
            case SET_RADIO_CONFIG:
                payload = new SetRadioConfigResponsePayload();
                break;

            default:
                payload = new ResponsePayload();
                break;
        }

        // Subclasses can branch on isProtocolVersionGreater while parsing, so the version must be
        // in place before parse runs.
        payload.setProtocolVersion(getProtocolVersion());
        payload.parse(reader);

        return payload;
    }

    @Override
    public boolean isLast() {
        // A message is last unless it is an ASYNC_RESPONSE whose payload says otherwise. For
        // example, a RESPONSE type or a null payload always yields true.
        return type != Type.ASYNC_RESPONSE || payload == null || payload.isLast();
    }

    public byte[] getHeaderBytes() {
        ByteArray b = new ByteArray();
        b.addShort(code.getId());
        b.add(type.getId());

        if (TIMESTAMP_ENABLED) {
            b.addInt(timestampInSeconds);
            b.addInt(timestampInSecondsId);
        }

        return b.toBytes();
    }

    /**
     * Returns an empty array rather than null when there is no payload.
     */
    public byte[] getPayloadBytes() throws UnsupportedEncodingException {
        return payload == null ? new byte[0] : payload.toBytes();
    }

    /**
     * Layout is header, 2-byte payload length, payload. For example, a 3-byte payload gives 11 + 2
     * + 3 = 16 bytes with timestamps enabled.
     */
    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray();
        b.addBytes(getHeaderBytes());
        if (payload == null) {
            b.addShort(0);
            b.addBytes(null);
        } else {
            // Copies the message's version into the payload first, so a payload built in code
            // serialises for the same version as the message.
            payload.setProtocolVersion(getProtocolVersion());

            byte[] bytes = payload.toBytes();
            b.addShort((short) bytes.length);
            b.addBytes(bytes);
        }
        return b.toBytes();
    }

    private ResponseMessage setPayload(ResponsePayload payload) {
        this.payload = payload;
        return this;
    }

    public ResponsePayload getPayload() {
        return payload;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public RequestMessage getRequestMessage() {
        return requestMessage;
    }

    public long getTimestampInSeconds() {
        return timestampInSeconds;
    }

    public long getTimestampInSecondsId() {
        return timestampInSecondsId;
    }

    public void setRequestMessage(RequestMessage requestMessage) {
        this.requestMessage = requestMessage;
    }

    public void setTimestampInSeconds(long timestampInSeconds) {
        this.timestampInSeconds = timestampInSeconds;
    }

    public void setTimestampInSecondsId(long timestampInSecondsId) {
        this.timestampInSecondsId = timestampInSecondsId;
    }
}
