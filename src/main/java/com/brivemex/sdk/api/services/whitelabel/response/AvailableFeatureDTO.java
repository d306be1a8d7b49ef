/*
 * Describes one white-label feature: which feature it is (a Key constant), whether it is enabled,
 * and its attributes. enabled reads false unless set, while key and attributes may be null.
 */
package com.brivemex.sdk.api.services.whitelabel.response;

public class AvailableFeatureDTO {
    private AvailableFeatureAttributesDTO attributes;
    private boolean enabled;
    private Key key;

    public enum Key {
        GUEST_MODE, ANALYTICS, BOOKING, SUBSCRIPTION, MERCHANT, TRANSIENT, REALTIME_OCCUPANCY, B2C_VOUCHER, CC_REQUIRED, LICENSE_PLATE_REQUIRED
    }

    public AvailableFeatureAttributesDTO getAttributes() {
        return attributes;
    }

    public Key getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
