package com.brivemex.sdk.ble.utils;

import android.util.Log;

/**
 * The SDK's log channels: G for general messages, N for device and beacon changes.
 */
public enum LogBle {
	G("JWSdkBle"),
	N("JWSdkBle-Devices");

	private final String tag;

	LogBle(String tag) {
		this.tag = tag;
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public void warn(String message, Throwable throwable) {
		Log.w(tag, message, throwable);
	}
}
