/*
 * Holds the reply to GET_APN_INFO. parse reads the result through the superclass and reads the APN
 * strings only when the result is an ACK. toBytes writes the strings after the inherited bytes
 * without checking the result.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

/**
 * Layout: result, then on ACK the length-prefixed APN url, username and password.
 */
public class GetAPNInfoResponsePayload extends ResponsePayload {

    /**
     * The three fields stay null after parse unless the reply was an ACK.
     */
    private String url;
    private String username;
    private String password;

    /**
     * Leaves the fields null, for an instance that parse fills in.
     */
    public GetAPNInfoResponsePayload() {
    }

    /**
     * Sets all three strings directly, for building a reply in code rather than parsing one.
     */
    public GetAPNInfoResponsePayload(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        // Appends the strings after the inherited result bytes, in the same order that parse reads
        // them.
        ByteArray array = new ByteArray(super.toBytes());
        array.addLengthAndData(url);
        array.addLengthAndData(username);
        array.addLengthAndData(password);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        // A non-ACK reply ends here, so the strings keep their previous values, which are null for
        // an instance made by the no-argument constructor.
        if (!isACK()) return;
        // Each read consumes a length prefix and then that many bytes, so the three reads must
        // stay in this order.
        url = reader.readLengthAndString();
        username = reader.readLengthAndString();
        password = reader.readLengthAndString();
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
