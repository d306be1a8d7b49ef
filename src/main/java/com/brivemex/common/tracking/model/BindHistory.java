/*
 * Pairs a user id with a device id and configuration id, all set only in the constructor. The
 * tracker queues one in the synchronizer when binding earlier history to the logged user.
 */
package com.brivemex.common.tracking.model;

import java.io.Serializable;

public class BindHistory implements Serializable, com.brivemex.sdk.api.services.tracking.request.BindHistory {
    private String userId;
    private String deviceId;
    private String configurationId;


    public BindHistory(String userId, String deviceId, String configurationId) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.configurationId = configurationId;
    }

    @Override
    public String getConfigurationId() {
        return configurationId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }
}
