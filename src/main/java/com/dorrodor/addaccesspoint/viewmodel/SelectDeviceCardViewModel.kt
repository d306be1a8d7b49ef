/*
 * Builds the label of a device card in the device list: the localized device type name followed by
 * the installation code in parentheses.
 */
package com.dorrodor.addaccesspoint.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.common.device.JWBleDevice

import java.util.Locale

import org.bouncycastle.util.encoders.Hex

open class SelectDeviceCardViewModel(context: Context, private val bluetoothDevice: JWBleDevice) :
    BaseObservable() {

    val name: String
        get() = "${deviceType ?: ""} (${bluetoothDevice.installationCode})"

    private val deviceType: String?

    init {
        // The localization key uses the type id as uppercase hex, e.g. byte 0x0a gives
        // "device.type.0A".
        deviceType = JWLocalizer.get(
            "device.type.${Hex.toHexString(byteArrayOf(bluetoothDevice.deviceType.id)).uppercase(
                Locale.ROOT)}",
            context
        )
    }
}
