/*
 * Password login body serialized to JSON: the caller sets identifier, password and device UUID,
 * while scope is taken from the SDK configuration when the object is created.
 */
package com.brivemex.sdk.api.services.authentication.request;

import com.brivemex.sdk.api.JWSdkAPI;

public class Login {
    private String identifier;

    private String password;

    private String deviceUUID;

    /**
     * Evaluated in the constructor, so JWSdkAPI's configuration and its scope must exist before
     * new Login(); no setter changes it later.
     */
    private String scope = JWSdkAPI.INSTANCE.getConfiguration().getScope().getId();

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPassword() {
        return password;
    }

    public String getScope() {
        return scope;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
