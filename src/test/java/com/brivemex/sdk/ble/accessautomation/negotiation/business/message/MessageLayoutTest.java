/*
 * Checks the byte layouts used between the app and the controller by writing messages and reading
 * them back, or by comparing them with bytes built by hand. The write side uses toBytes and
 * getHeaderBytes, and the read side uses RequestMessage.parse and the ResponseMessage constructor
 * with a ByteArrayReader. Each test is plain JUnit with no Android runtime, so the layout is
 * checked with no link or looper involved. A last test parses the advertisement an
 * AccessPointController produces, through the scan record parser.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message;

import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationScanRecordParserImpl;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointSetCommandRequestMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.SetCommandRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAllParametersResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetMACAddressesResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetStatusResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.SetCommandResponsePayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEParameter;
import com.brivemex.sdk.ble.common.device.JWBleDevice;
import com.brivemex.sdk.ble.common.device.JWScanRecord;
import com.brivemex.sdk.ble.common.device.ScanRecordFactory;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;
import com.brivemex.stubs.device.AccessPointController;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * The byte layouts that the app and the controller share.
 */
public class MessageLayoutTest {

    @Test
    public void requestIsHeaderLengthAndPayload() throws Exception {
        // The command 0x0107 is wider than one byte, so the expected array shows in which order
        // its two bytes are written.
        AccessPointSetCommandRequestMessage request = new AccessPointSetCommandRequestMessage(2, 0x0107, 0x2a, "pw");
        request.setUuidm("u");

        byte[] bytes = request.toBytes();

        // code 0xFA little-endian, type REQUEST, length 9, then uuidm "u", idx 2, command, "pw", checksum
        assertArrayEquals(new byte[]{(byte) 0xFA, 0, 0, 9, 0, 1, 'u', 2, 0x07, 0x01, 2, 'p', 'w', 0x2a}, bytes);
        // Parsing the same bytes must return the command, password and checksum that were written.
        SetCommandRequestPayload parsed = (SetCommandRequestPayload) RequestMessage.parse(bytes).getPayload();
        assertEquals(0x0107, parsed.getCommandIdx());
        assertEquals("pw", parsed.getPassword());
        assertEquals(0x2a, parsed.getChecksum());
    }

    @Test
    public void responseReadsBackWhatWasWritten() throws Exception {
        // The second constructor argument comes back as the command index 9. The result is set
        // separately because the payload would otherwise carry its default.
        SetCommandResponsePayload payload = new SetCommandResponsePayload(3, 9);
        payload.setResult(ResponsePayload.Result.WRONG_PASSWORD);
        ResponseMessage written = new ResponseMessage(Message.Code.SET_COMMAND, payload);
        // A timestamp of 1000 seconds is set so that the header's timestamp field is also checked
        // on the way back.
        written.setTimestampInSeconds(1000);

        ResponseMessage read = new ResponseMessage(7, new ByteArrayReader(written.toBytes()));

        assertEquals(Message.Code.SET_COMMAND, read.getCode());
        assertEquals(1000, read.getTimestampInSeconds());
        assertEquals(ResponsePayload.Result.WRONG_PASSWORD, read.getPayload().getResult());
        assertEquals(9, ((SetCommandResponsePayload) read.getPayload()).getCommandIdx());
    }

    @Test
    public void parametersPageOfMoreThan127ReadsBackWhole() throws Exception {
        List<JWBLEParameter> parameters = new ArrayList<>();
        // 200 entries are more than 127, the largest signed byte, so a count stored as a signed
        // byte would not read back as 200. Each entry's value equals its index, which is why entry
        // 199 must read 199.
        for (int idx = 0; idx < 200; idx++) parameters.add(new JWBLEParameter(idx, idx, 0));
        ResponseMessage written = new ResponseMessage(Message.Code.GET_ALL_PARAMETERS, new GetAllParametersResponsePayload(1, parameters));

        ResponseMessage read = new ResponseMessage(7, new ByteArrayReader(written.toBytes()));

        GetAllParametersResponsePayload payload = (GetAllParametersResponsePayload) read.getPayload();
        assertEquals(200, payload.getParameters().size());
        assertEquals(199, payload.getParameters().get(199).getValue());
    }

    @Test
    public void macAddressesReadBackAsTheDeviceSentThem() throws Exception {
        ByteArray sent = new ByteArray(new ResponseMessage(Message.Code.GET_MAC_ADDRESSES).getHeaderBytes());
        // The length of 19 covers one result byte plus the 18 address bytes written by the loop
        // below.
        sent.addShort(19);
        sent.add(ResponsePayload.Result.ACK.getId());
        for (int i = 0; i < 18; i++) sent.add((byte) (0xA0 + i));
        ResponsePayload received = new ResponseMessage(7, new ByteArrayReader(sent.toBytes())).getPayload();

        // Writing the parsed payload again must give back the device's bytes exactly, not only the
        // same parsed fields.
        byte[] written = new ResponseMessage(Message.Code.GET_MAC_ADDRESSES, received).toBytes();

        assertArrayEquals(sent.toBytes(), written);
        GetMACAddressesResponsePayload read = (GetMACAddressesResponsePayload) new ResponseMessage(7, new ByteArrayReader(written)).getPayload();
        // "acadaeafb0b1" is the last 6 of the 18 bytes, 0xA0 plus 12 through 17, read as lowercase
        // hex without separators.
        assertEquals("acadaeafb0b1", read.getMacBLE());
    }

    @Test
    public void statusPeopleCountsReadBackAsWritten() throws Exception {
        GetStatusResponsePayload payload = new GetStatusResponsePayload(1, 2, 3, 100L, 10L, true, null, null, false, "m", 12, 40, true, false);
        ResponseMessage written = new ResponseMessage(Message.Code.GET_STATUS, payload);
        // The written message gets protocol version 7, the same 7 passed to the reading
        // constructor, so both sides use one field layout.
        written.setProtocolVersion(7);

        GetStatusResponsePayload read = (GetStatusResponsePayload) new ResponseMessage(7, new ByteArrayReader(written.toBytes())).getPayload();

        // The current people count of 12 and the maximum of 40 must both read back as written.
        assertEquals(Integer.valueOf(12), read.getCurrentPeople());
        assertEquals(Integer.valueOf(40), read.getMaxPeople());
        assertEquals(Integer.valueOf(0), read.getRadioIdx());
    }

    @Test
    public void scanRecordParserKeepsOnlyControllers() throws Exception {
        byte[] advertisement = new AccessPointController("SN42").advertisement();
        // Skips the first 9 bytes of the advertisement, so the parser receives the manufacturer
        // data from index 9 to the end.
        byte[] manufacturer = Arrays.copyOfRange(advertisement, 9, advertisement.length);
        JWAccessAutomationScanRecordParserImpl parser = new JWAccessAutomationScanRecordParserImpl();

        JWScanRecord record = (JWScanRecord) parser.parseFromManufacturerData(manufacturer);

        assertEquals("SN42", record.getInstallationCode());
        assertEquals(JWBleDevice.DeviceType.ACCESS_AUTOMATION_DEVICE_PLUG_WIFI_A0, record.getDeviceType());
        assertEquals(7, record.getProtocolVersion());
        // Changing only the first manufacturer byte makes the parser reject the record with
        // InvalidScanRecordException. Records from other devices are dropped, not misread as
        // controllers.
        manufacturer[0] = 0x4c;
        assertThrows(ScanRecordFactory.InvalidScanRecordException.class, () -> parser.parseFromManufacturerData(manufacturer));
    }
}
