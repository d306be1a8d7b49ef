package com.brivemex.sdk.ble;

/**
 * Build settings of the BLE SDK module. isExternal turns on the sites check that an SDK handed to
 * third parties makes before tracking; this app builds it as internal.
 */
public final class BuildConfig {
	public static final String LIBRARY_PACKAGE_NAME = "com.brivemex.sdk.ble";
	public static final boolean isExternal = false;
}
