/*
 * Carries a network configuration, made of a DHCP flag and then IP, mask, gateway and DNS strings,
 * appended after the parent payload's bytes. parse reads the same five values in the same order
 * and wraps them in a new NetworkConfiguration.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkConfiguration;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class ConfigureNetworkRequestPayload extends UuidmRequestPayload {
	
	private NetworkConfiguration configuration;
	
	public ConfigureNetworkRequestPayload() {
	}
	
	ConfigureNetworkRequestPayload(NetworkConfiguration configuration) {
		this.configuration = configuration;
	}
	
	@Override
	public byte[] toBytes() throws UnsupportedEncodingException {
		// Requires configuration to be set, either by the package-private constructor or by an
		// earlier parse.
		ByteArray byteArray = new ByteArray(super.toBytes());
		
		// The address strings are written after the flag whether DHCP is on or off, so both
		// directions handle all five values.
		byteArray.addBoolean(this.configuration.isDHCPEnabled());
		byteArray.addLengthAndData(this.configuration.getIp());
		byteArray.addLengthAndData(this.configuration.getMask());
		byteArray.addLengthAndData(this.configuration.getGateway());
		byteArray.addLengthAndData(this.configuration.getDns());

		return byteArray.toBytes();
	}
	
	@Override
	public void parse(ByteArrayReader reader) {
		super.parse(reader);
        boolean isDHCPEnabled = reader.readBoolean();
        String ip = reader.readLengthAndString();
        String mask = reader.readLengthAndString();
        String gateway = reader.readLengthAndString();
        String dns = reader.readLengthAndString();
        
        this.configuration = new NetworkConfiguration(isDHCPEnabled, ip, mask, gateway, dns);
	}

	public NetworkConfiguration getConfiguration() {
		return configuration;
	}
}
