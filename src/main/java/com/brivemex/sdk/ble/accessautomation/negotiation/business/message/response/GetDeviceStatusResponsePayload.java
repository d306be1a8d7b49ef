/*
 * Decodes a device status report in a fixed order, and only for an ACK. The report holds the
 * network mode and connection flag, an MQTT connection flag, IP and operator strings, signal and
 * error figures, a list of access point states, the whitelist user count and three optional
 * trailing fields. The field defaults (NONE, UNKNOWN, null) stand when the response is not an ACK
 * or when the trailing bytes are absent. toBytes writes only the base header.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.MQTTConnectionStatus;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.WIFIConnectionStatus;
import com.brivemex.sdk.ble.utils.ByteArray;
import com.brivemex.sdk.ble.utils.ByteArrayReader;

import java.io.UnsupportedEncodingException;

public class GetDeviceStatusResponsePayload extends ResponsePayload {

    //Model
    public class AccessPointStatus {

        //Properties
        private String id;
        private boolean online;

        /**
         * Created only by parse; as an inner class, each instance keeps a reference to its
         * enclosing payload.
         */
        AccessPointStatus(String id, boolean online) {
            this.id = id;
            this.online = online;
        }

        //Getters
        public String getId() {
            return id;
        }

        public boolean isOnline() {
            return online;
        }

    }

    //Properties
    private NetworkMode networkType = NetworkMode.NONE;
    private boolean networkConnectionStatus;
    private String ip;
    private String operator;

    private int signalPowerRssi;
    private int bitErrorRatio;
    private Integer operatorType;
    private AccessPointStatus[] accessPointStatuses;
    /**
     * Read as an unsigned short, so it ranges from 0 to 65535.
     */
    private int numberOfUsersInWhitelist;
    private WIFIConnectionStatus networkStatus = WIFIConnectionStatus.UNKNOWN;
    private boolean mqttConnectionStatus;
    private MQTTConnectionStatus mqttSubStatus = MQTTConnectionStatus.UNKNOWN;

    @Override
    public byte[] toBytes() throws UnsupportedEncodingException {
        ByteArray array = new ByteArray(super.toBytes());
        return array.toBytes();
    }

    @Override
    public void parse(ByteArrayReader reader) {
        super.parse(reader);
        if (!isACK()) {
            return;
        }
        this.networkType = NetworkMode.fromId(reader.readByte());
        this.networkConnectionStatus = reader.readBoolean();
        this.mqttConnectionStatus = reader.readBoolean();
        this.ip = reader.readLengthAndString();
        this.operator = reader.readLengthAndString();
        // readByte is widened with its sign, so a raw byte above 127 becomes negative here; for
        // example, 0xB5 is stored as -75.
        this.signalPowerRssi = reader.readByte();
        this.bitErrorRatio = reader.readByte();

        // Each entry is a length-prefixed id followed by a boolean; the array always has as many
        // slots as the count byte says, even when entries are skipped.
        int count = reader.readByte();
        AccessPointStatus[] statuses = new AccessPointStatus[count];
        for (int i = 0; i < count; i++) {
            String accessPointId = reader.readLengthAndString();
            boolean accessPointStatus = reader.readBoolean();

            // A null id leaves a null slot in the array, so callers of getAccessPointStatuses must
            // allow for nulls.
            if (accessPointId != null) {
                statuses[i] = new AccessPointStatus(accessPointId, accessPointStatus);
            }
        }
        this.accessPointStatuses = statuses;
        
        this.numberOfUsersInWhitelist = reader.readUnsignedShort();
        
        // The three trailing bytes are optional. If any read throws, the catch resets all three,
        // so an operatorType taken from the first byte is cleared again when a later byte is
        // missing.
        try {
            //operatorType
            byte operatorParam = reader.readByte();
            // Only a positive byte sets operatorType; zero or a negative byte leaves it null.
            if(operatorParam > 0)
            	this.operatorType = (int) operatorParam;
            //networkStatus
            this.networkStatus = WIFIConnectionStatus.fromId(reader.readByte());
            //mqttSubStatus
            this.mqttSubStatus = MQTTConnectionStatus.fromId(reader.readByte());
        }
        catch(Exception e) {
            this.operatorType = null;
            this.networkStatus = WIFIConnectionStatus.UNKNOWN;
            this.mqttSubStatus = MQTTConnectionStatus.UNKNOWN;
        }
    }

    //Getters
    public AccessPointStatus[] getAccessPointStatuses() {
        return accessPointStatuses;
    }

    public int getBitErrorRatio() {
        return bitErrorRatio;
    }

    public String getIp() {
        return ip;
    }
    
    public MQTTConnectionStatus getMqttSubStatus() {
        return mqttSubStatus;
    }
    
    public WIFIConnectionStatus getNetworkStatus() {
        return networkStatus;
    }

    public NetworkMode getNetworkType() {
        return networkType;
    }
    
    public int getNumberOfUsersInWhitelist() {
        return numberOfUsersInWhitelist;
    }
    
    public String getOperator() {
        return operator;
    }
    
    public Integer getOperatorType() {
        return operatorType;
    }

    public int getSignalPowerRssi() {
        return signalPowerRssi;
    }

    public boolean isMqttConnectionStatus() {
        return mqttConnectionStatus;
    }

    public boolean isNetworkConnectionStatus() {
        return networkConnectionStatus;
    }

}
