/*
 * Carries a device id and a configuration id that are fixed at construction and returned through
 * the BindHistory getters; neither is checked for null.
 */
package com.brivemex.sdk.api.services.tracking.request;

public class BindHistoryRequest implements BindHistory {

	private String deviceId;
	private String configurationId;

	public BindHistoryRequest(String deviceId, String configurationId) {
		this.deviceId = deviceId;
		this.configurationId = configurationId;
	}

	@Override
	public String getConfigurationId() {
		return this.configurationId;
	}

	@Override
	public String getDeviceId() {
		return this.deviceId;
	}

}
