/*
 * Reply for one access point that lists its bus2Easy securities, bus2Easy commands and intercoms
 * as raw byte arrays, plus one flag for each of two motor encoders. It extends the access-point
 * index payload, so the index byte comes before these fields on the wire. toBytes and parse handle
 * the five fields in the same fixed order, and parse stops after the base fields unless the reply
 * is an ACK.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetAccessPointBus2EasyAndIntercomsResponsePayload extends AccessPointIdxResponsePayload {
    private byte[] bus2EasySecurities;

    private byte[] bus2EasyCommands;

    private byte[] intercoms;

    private boolean bus2EasyMotor1EncoderActive;

    private boolean bus2EasyMotor2EncoderActive;

    /**
     * Empty arrays and false flags keep the getters from returning null after parse returns early
     * on a non-ACK reply.
     */
    GetAccessPointBus2EasyAndIntercomsResponsePayload() {
        super();
        this.bus2EasySecurities = new byte[0];
        this.bus2EasyCommands = new byte[0];
        this.intercoms = new byte[0];
        this.bus2EasyMotor1EncoderActive = false;
        this.bus2EasyMotor2EncoderActive = false;
    }

    public GetAccessPointBus2EasyAndIntercomsResponsePayload(int accessIdx, byte[] bus2EasySecurities, byte[] bus2EasyCommands, byte[] intercoms, boolean bus2EasyMotor1EncoderActive, boolean bus2EasyMotor2EncoderActive) {
        super(accessIdx);
        this.bus2EasySecurities = bus2EasySecurities;
        this.bus2EasyCommands = bus2EasyCommands;
        this.intercoms = intercoms;
        this.bus2EasyMotor1EncoderActive = bus2EasyMotor1EncoderActive;
        this.bus2EasyMotor2EncoderActive = bus2EasyMotor2EncoderActive;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {

        ByteArray byteArray = new ByteArray(super.toBytes());

        // Each array is written with its length so parse can split them apart; the order is
        // securities, commands, intercoms, then the two flags.
        byteArray.addLengthAndData(this.bus2EasySecurities);

        byteArray.addLengthAndData(this.bus2EasyCommands);

        byteArray.addLengthAndData(this.intercoms);

        byteArray.addBoolean(this.bus2EasyMotor1EncoderActive);

        byteArray.addBoolean(this.bus2EasyMotor2EncoderActive);

        return byteArray.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);

        if(!this.isACK()) {
            return;
        }

        // These three reads replace the empty defaults; each array comes back with whatever length
        // the device sent, and the two booleans follow directly after.
        this.bus2EasySecurities = reader.readLengthAndBytes();

        this.bus2EasyCommands = reader.readLengthAndBytes();

        this.intercoms = reader.readLengthAndBytes();

        this.bus2EasyMotor1EncoderActive = reader.readBoolean();

        this.bus2EasyMotor2EncoderActive = reader.readBoolean();

    }


    public byte[] getBus2EasyCommands() {
        return bus2EasyCommands;
    }

    public byte[] getBus2EasySecurities() {
        return bus2EasySecurities;
    }

    public byte[] getIntercoms() {
        return intercoms;
    }

    public boolean isBus2EasyMotor1EncoderActive() {
        return bus2EasyMotor1EncoderActive;
    }

    public boolean isBus2EasyMotor2EncoderActive() {
        return bus2EasyMotor2EncoderActive;
    }
}
