package com.dorrodor.business.model.accesspoint;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * The key a device's QR code carries (Base64 of this JSON): a one-time key ("otk") to pair with an
 * installed device, or the pre-shared key ("psk") of a new one, encrypted for this app, with the
 * device's cloud id and serial number. A Java class, so that Kotlin reads its getters both as calls
 * and as properties (cryptedData, deviceSerialNumber, isOtk).
 */
public class QRKeyJson {
    @SerializedName("type")
    private String type;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("serialNumber")
    private String serialNumber;
    /** The encrypted key, Base64. */
    @SerializedName("data")
    private String data;

    public boolean isOtk() {
        return "otk".equalsIgnoreCase(type);
    }

    /** The device's cloud id, upper-cased when asked. */
    public String getDeviceId(boolean uppercase) {
        return deviceId == null || !uppercase ? deviceId : deviceId.toUpperCase(Locale.ROOT);
    }

    public String getDeviceSerialNumber() {
        return serialNumber;
    }

    /** The encrypted key's bytes; null when the code has none; throws when they aren't Base64. */
    public byte[] getCryptedData() {
        return data == null ? null : Base64.decode(data, Base64.DEFAULT);
    }
}
