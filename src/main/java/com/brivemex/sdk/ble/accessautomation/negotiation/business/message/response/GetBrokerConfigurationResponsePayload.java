/*
 * Carries the broker connection settings a device returns: a URL, an optional private URL, a port,
 * a username and a password, all as strings. toBytes appends them after the base response header
 * as length-prefixed strings, and parse reads them back in the same order. The private URL comes
 * last, so a payload that ends after the password still parses.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetBrokerConfigurationResponsePayload extends ResponsePayload {

    //properties
    private String url;
    private String privateUrl;
    private String port;
    private String username;
    private String password;

    //Constructor
    public GetBrokerConfigurationResponsePayload() {
    }

    public GetBrokerConfigurationResponsePayload(String url, String privateUrl, String port, String username, String password) {
        this.url = url;
        this.privateUrl = privateUrl;
        this.port = port;
        this.username = username;
        this.password = password;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        array.addLengthAndData(url);
        array.addLengthAndData(port);
        array.addLengthAndData(username);
        array.addLengthAndData(password);
        // The private URL goes last so that parse can treat it as optional; moving it earlier
        // would shift every field that follows it.
        array.addLengthAndData(privateUrl);
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        this.url = reader.readLengthAndString();
        this.port = reader.readLengthAndString();
        this.username = reader.readLengthAndString();
        this.password = reader.readLengthAndString();
        // If this read fails, privateUrl keeps its prior value, which is null on an instance made
        // with the no-argument constructor.
        try{
            this.privateUrl = reader.readLengthAndString();
        }catch (Exception e){
            //older devices don't send the private url
        }
    }

    //Getters
    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    public String getPrivateUrl() {
        return privateUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }
}
