/*
 * Base response payload. It holds a one-byte result code and the protocol version the owning
 * message assigns. Subclasses call parse and toBytes through super first, so the result byte
 * always leads, and most stop reading extra fields unless isACK is true.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ResponsePayload {
    private int protocolVersion;

    /**
     * One-byte result codes as sent on the wire.
     */
    public enum Result {
        NACK((byte) 0),
        WRONG_PASSWORD((byte) 1),
        NOT_AUTHORIZED((byte) 0xfe),
        NOT_ALLOWED((byte) 0xf5),
        BOARD_NOT_VALID((byte) 2),
        TIME_OUT((byte) 3),
        TOKEN_FAIL((byte) 7),
        BUSY((byte) 8),
        CFG_LOST((byte) 9),
        ACK((byte) 0xff);

        private byte id;

        Result(Byte id) {
            this.id = id;
        }

        /**
         * Any byte not listed maps to NACK. For example, 0x04 becomes NACK, so isACK is false.
         */
        public static Result fromId(byte id) {
            for(Result e : values())
                if(e.id == id) return e;

            return NACK;
        }

        public byte getId() {
            return id;
        }
    }

    private Result result;

    /**
     * Starts as ACK, so a payload built in code without a result serialises as 0xff.
     */
    public ResponsePayload() {
        this.result = Result.ACK;
    }

    public ResponsePayload(Result result) {
        this.result = result;
    }

    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray b = new ByteArray();
        b.add(result.getId());
        return b.toBytes();
    }

    public void parse(ByteArrayReader reader) {
        result = Result.fromId(reader.readByte());
    }

    public boolean isACK() {
        return getResult() == Result.ACK;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Subclasses split across several async messages can override this to keep the response open.
     */
    public boolean isLast() {
        return true;
    }

    /**
     * Strictly greater. With version 5, isProtocolVersionGreater(5) is false and
     * isProtocolVersionGreater(4) is true.
     */
    public boolean isProtocolVersionGreater(int protocolVersion) {
        return this.protocolVersion > protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
