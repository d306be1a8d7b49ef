package com.brivemex.sdk.api.services.accessautomation.response.accesspoint;

/**
 * The phone (uuidm) given to an installer paired to an access point.
 */
public class PairInstallerDTO {
    private String uuidm;

    public String getUuidm() {
        return uuidm;
    }
}
