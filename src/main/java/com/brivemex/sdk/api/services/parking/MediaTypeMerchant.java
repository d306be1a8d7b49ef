package com.brivemex.sdk.api.services.parking;

/**
 * How a merchant's validation is handed to the driver.
 */
public enum MediaTypeMerchant {
    QR_CODE,
    LICENSE_PLATE
}
