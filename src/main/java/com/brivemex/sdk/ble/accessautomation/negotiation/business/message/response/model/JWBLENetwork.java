/*
 * Pairs a network status with a network mode, using the request-side model types as they are; both
 * fields are final, and either may be null since the constructor does not check them.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model;

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode;
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkStatus;

public class JWBLENetwork {

    private final NetworkStatus status;
    private final NetworkMode mode;

    public JWBLENetwork(NetworkStatus status, NetworkMode mode) {
        this.status = status;
        this.mode = mode;
    }

    public NetworkMode getMode() {
        return mode;
    }

    public NetworkStatus getStatus() {
        return status;
    }
}
