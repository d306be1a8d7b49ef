/*
 * Builds and parses request frames laid out as the Message header, then a two-byte payload length,
 * then a payload whose class is picked from the operation code. For sending, a caller builds it
 * from a code and payload, may call setUuidm and setProtocolVersion, then calls toBytes, which
 * hands the current version to the payload before serializing it. For receiving, parse or the
 * reader constructor reads the header and the length and, when the length is above zero, decodes
 * the payload through parsePayload. The payload type P is an unchecked cast of the class
 * parsePayload chose, so a caller's P must agree with the code-to-class mapping in that switch.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetParameterRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointIdRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointLiveRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetAccessPointPasswordRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetParametersRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddMeWithOTKRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.AddWhitelistItemRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureBrokerRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureNetworkRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWifiRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.SelectNetworkModeRequestPayload;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

/**
 * P is the payload class; the message owns exactly one payload instance or none.
 */
public class RequestMessage<P extends UuidmRequestPayload> extends Message
{
    /**
     * Two bytes of code plus one byte of type, the bytes getHeaderBytes produces; the two-byte
     * length field is not counted.
     */
    public static final int HEADER_LENGTH = 3;

    /**
     * Null when built with a null payload or when a parsed frame declared a length of 0.
     */
    private P payload;

    public RequestMessage(Code code, P payload)
    {
        super(code, Type.REQUEST);
        this.payload = payload;
    }

    /**
     * The declared length only decides whether a payload is parsed; how many bytes are consumed
     * comes from the payload class's own parse, not from this length.
     */
    public RequestMessage(ByteArrayReader reader)
    {
        super(reader);

        int payloadLength = reader.readUnsignedShort();
        // A length of 0 leaves payload null, so getPayload and setUuidm callers must expect that
        // case.
        if(payloadLength > 0)
            payload = (P)parsePayload(reader);
    }

    /**
     * Codes with the same field layout share a class: the three access-point-id codes share
     * SetAccessPointIdRequestPayload, and the status, notification, info and date codes carry only
     * the uuidm and access index.
     */
    private UuidmRequestPayload parsePayload(ByteArrayReader reader)
    {
        UuidmRequestPayload payload;

        // An unknown code makes getCode return null, and switching on a null enum throws
        // NullPointerException, so such a frame cannot be parsed here.
        switch (getCode())
        {
            case ADD_ME:
                payload = new AddMeRequestPayload();
                break;
            case ADD_ME_WITH_OTK:
                payload = new AddMeWithOTKRequestPayload();
                break;
            case SELECT_NETWORK_MODE:
                payload = new SelectNetworkModeRequestPayload();
                break;
            case CONFIGURE_BROKER:
                payload = new ConfigureBrokerRequestPayload();
                break;
            case CONFIGURE_WIFI:
                payload = new ConfigureWifiRequestPayload();
                break;
            case CONFIGURE_NETWORK:
                payload = new ConfigureNetworkRequestPayload();
                break;
            // These three codes all carry uuidm, access index and an access id string.
            case SET_ACCESS_POINT_ID:
            case SET_ACCESS_POINT_INSTALLED_WITH_ID:
            case SET_ACCESS_POINT_REINSTALLED:
                payload = new SetAccessPointIdRequestPayload();
                break;

            case SET_PASSWORD:
                payload = new SetAccessPointPasswordRequestPayload();
                break;
            case GET_PARAMETER:
                payload = new GetParameterRequestPayload();
                break;
            case SET_PARAMETERS:
                payload = new SetParametersRequestPayload();
                break;
            case SET_LIVE:
                payload = new SetAccessPointLiveRequestPayload();
                break;
            case SET_COMMAND:
                payload = new SetCommandRequestPayload();
                break;
            case ADD_WHITELIST_ITEM:
                payload = new AddWhitelistItemRequestPayload();
                break;

            // These codes carry only the uuidm and the one-byte access-point index.
            case GET_STATUS:
            case NOTIFY_ACCESS_POINT_SOFTWARE_UPDATE:
            case SET_ACCESS_POINT_INSTALLED:
            case GET_ALL_PARAMETERS:
            case GET_ACCESS_POINT_INFO:
            case GET_NOTIFICATIONS:
            case GET_NOTIFICATIONS_ERROR:
            case GET_NOTIFICATIONS_INFO:
            case GET_NOTIFICATIONS_ALARM:
            case GET_BUS2EASY_AND_INTERCOMS:
            case SET_DATE_TIME:
                payload = new AccessPointIdxRequestPayload();
                break;

            // Every other code, GET_DEVICE_INFO for one, reads just the length-prefixed uuidm.
            default:
                payload = new UuidmRequestPayload();
        }

        // The version is set before parse so a payload's parse could consult it; when called from
        // the reading constructor nothing has set it yet, so it is 0 here.
        payload.setProtocolVersion(getProtocolVersion());
        payload.parse(reader);

        return payload;
    }

    /**
     * Requests from this class are reported as not asynchronous.
     */
    public boolean isAsync()
    {
        return false;
    }

    /*
     * Setter
     * */
    public void setUuidm(String uuidm)
    {
        // Delegates to the payload, so it throws NullPointerException when the payload is null; it
        // can reach the package-private setter because both classes share a package.
        this.payload.setUuidm(uuidm);
    }

    /*
     * Parse Methods
     * */
    public byte[] toBytes() throws UnsupportedEncodingException
    {
        // Layout is header, two-byte length, payload; a 10-byte payload gives 3 + 2 + 10 = 15
        // bytes.
        ByteArray out = new ByteArray();

        // Header
        out.addBytes(getHeaderBytes());

        // Payload length and payload
        if (payload == null)
        {
            // A zero length is what the reading constructor treats as no payload.
            out.addShort(0);
            out.addBytes(null);
        }
        else
        {
            // Copying the version on every call makes the payload see the message's current
            // version even if it changed after construction.
            payload.setProtocolVersion(getProtocolVersion());
            byte[] data = payload.toBytes();
            // The short cast keeps only the low 16 bits of the length, so a payload of 65 536
            // bytes would be written with length 0.
            out.addShort((short) data.length);
            out.addBytes(data);
        }

        return out.toBytes();
    }

    /**
     * Same bytes as Message.toBytes, HEADER_LENGTH of them, but declared without the checked
     * exception.
     */
    public byte[] getHeaderBytes()
    {
        ByteArray out = new ByteArray();
        out.addShort(getCode().getId());
        out.add(getType().getId());
        return out.toBytes();
    }

    /**
     * The payload alone, with no length prefix; unlike toBytes it does not copy the protocol
     * version into the payload first.
     */
    public byte[] getPayloadBytes() throws UnsupportedEncodingException
    {
        return (this.payload == null) ? new byte[0] : payload.toBytes();
    }

    /**
     * Expects the raw frame starting at the header; returns a raw type, so callers cast the
     * payload themselves.
     */
    public static RequestMessage parse(byte[] data)
    {
        return new RequestMessage(new ByteArrayReader(data));
    }

    /*
     * Getter
     * */
    public P getPayload()
    {
        return payload;
    }
}
