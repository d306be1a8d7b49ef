/*
 * Describes a device's network state: a list of interfaces with mode and status, the configured
 * addressing (DHCP flag, IP, mask, gateway, DNS), the configured Wi-Fi if there is one, and the
 * addressing actually assigned. toBytes and parse walk the same sequence: a count byte and
 * mode/status pairs, then the configuration, then the SSID plus security id, then four
 * assigned-address strings. parse goes past the header only on an ACK; it then replaces the
 * network list and always builds a new assigned-info object.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.ConfigureWifiRequestPayload;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.ConfiguredWiFi;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkConfiguration;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkStatus;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetwork;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLENetworkAssignedInfo;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

public class GetNetworkStatusResponsePayload extends ResponsePayload {

    //Properties
    private List<JWBLENetwork> networks = new LinkedList<>();
    private NetworkConfiguration configuration;
    private ConfiguredWiFi wifi;
    private JWBLENetworkAssignedInfo assignedInfo;

    //Constructor
    public GetNetworkStatusResponsePayload() {
    }

    /**
     * A null networks list keeps the empty LinkedList and a null configuration becomes a default
     * NetworkConfiguration, so toBytes can read both; assignedInfo is not set here and stays null.
     */
    public GetNetworkStatusResponsePayload(List<JWBLENetwork> networks, NetworkConfiguration configuration, ConfiguredWiFi wifi) {
        if (networks != null) {
            this.networks = networks;
        }
        this.configuration = configuration != null ? configuration : new NetworkConfiguration();
        this.wifi = wifi;
    }

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        // The count is a single byte, so the list size must fit in one byte for parse to read back
        // the same number of pairs.
        array.add((byte)this.networks.size());
        for (JWBLENetwork network : this.networks) {
            array.add(network.getMode().getId());
            // Mode goes before status on the wire, while the JWBLENetwork constructor used in
            // parse takes status first.
            array.add(network.getStatus().getId());
        }

        array.addBoolean(this.configuration.isDHCPEnabled());
        array.addLengthAndData(this.configuration.getIp());
        array.addLengthAndData(this.configuration.getMask());
        array.addLengthAndData(this.configuration.getGateway());
        array.addLengthAndData(this.configuration.getDns());

        // A missing Wi-Fi is encoded as an empty SSID with security id 0. parse turns an empty or
        // null SSID back into a null wifi, so the absence round-trips.
        if (this.wifi == null) {
            array.addLengthAndData(new byte[0]);
            array.add((byte)0);
        } else {
            array.addLengthAndData(this.wifi.getSsid());
            array.add(this.wifi.getSecurityType().getId());
        }

        // When assignedInfo is null, as on every payload built by the three-argument constructor,
        // each of the four fields is passed to addLengthAndData as null.
        array.addLengthAndData(assignedInfo  == null ? null : assignedInfo.getIp());
        array.addLengthAndData(assignedInfo  == null ? null : assignedInfo.getMask());
        array.addLengthAndData(assignedInfo  == null ? null : assignedInfo.getGateway());
        array.addLengthAndData(assignedInfo  == null ? null : assignedInfo.getDns());

        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }

        int count = reader.readByte();
        this.networks = new LinkedList<>();
        for (int i = 0; i < count; i++) {
            NetworkMode mode = NetworkMode.fromId(reader.readByte());
            NetworkStatus status = NetworkStatus.fromId(reader.readByte());
            this.networks.add(new JWBLENetwork(status, mode));
        }

        boolean isDHCPEnabled = reader.readBoolean();
        String ip = reader.readLengthAndString();
        String mask = reader.readLengthAndString();
        String gateway = reader.readLengthAndString();
        String dns = reader.readLengthAndString();
        this.configuration = new NetworkConfiguration(isDHCPEnabled, ip, mask, gateway, dns);

        String wifiSSID = reader.readLengthAndString();
        // The security byte is read even when the SSID is empty, because it is always present on
        // the wire; skipping it would misalign the assigned-address fields.
        ConfigureWifiRequestPayload.WiFiSecurityType wifiSecurityType = ConfigureWifiRequestPayload.WiFiSecurityType.fromId(reader.readByte());
        if (wifiSSID != null && !wifiSSID.isEmpty()) {
            this.wifi = new ConfiguredWiFi(wifiSSID, wifiSecurityType);
        }

        String assignedIp = reader.readLengthAndString();
        String assignedMask = reader.readLengthAndString();
        String assignedGateway = reader.readLengthAndString();
        String assignedDns = reader.readLengthAndString();
        this.assignedInfo = new JWBLENetworkAssignedInfo(assignedIp, assignedMask, assignedGateway, assignedDns);
    }

    //Getters
    public JWBLENetworkAssignedInfo getAssignedInfo() {
        return assignedInfo;
    }

    public NetworkConfiguration getConfiguration() {
        return configuration;
    }

    public List<JWBLENetwork> getNetworks() {
        return networks;
    }

    public ConfiguredWiFi getWifi() {
        return wifi;
    }

}
