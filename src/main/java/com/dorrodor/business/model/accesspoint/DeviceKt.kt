/*
 * Groups Device.Type constants into GSM, Ethernet and external (EXT_) sets, and maps NetworkMode
 * and PairRequest.UserType to string resources. The Type receivers are nullable, so null falls to
 * else and yields false.
 */
@file:JvmName("DeviceKt")

package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.NetworkMode
import com.dorrodor.R

fun Device.Type?.isGSM(): Boolean {
    return when (this) {
        Device.Type.PLUG_GSM_A5,
        Device.Type.EXT_GSM_A2,
        Device.Type.PLUG_GSM_A6,
        Device.Type.EXT_GSM_A7,
        -> true
        else -> false
    }
}

fun Device.Type?.isEth(): Boolean {
    return when (this) {
        Device.Type.EXT_ETH_A4,
        Device.Type.PLUG_ETH_A1,
        -> true
        else -> false
    }
}

/**
 * EXT_ETH_A4 also counts in isEth, so these groups overlap.
 */
fun Device.Type?.isXMulticom(): Boolean {
    return when (this) {
        Device.Type.EXT_WIFI_A3,
        Device.Type.EXT_ETH_A4,
        Device.Type.EXT_GSM_A2,
        Device.Type.EXT_GSM_A7,
        -> true
        else -> false
    }
}

fun NetworkMode.getLabelResId(): Int {
    // With no else branch, a new NetworkMode constant stops this compiling until it is mapped.
    return when (this) {
        NetworkMode.NONE -> R.string.device_networkMode_NONE
        NetworkMode.WIFI -> R.string.device_networkMode_WIFI
        NetworkMode.ETHERNET -> R.string.device_networkMode_ETHERNET
        NetworkMode.GSM -> R.string.device_networkMode_GSM
    }
}

val NetworkMode.labelResId: Int
    /**
     * The JvmName is needed because the default getter name would clash with getLabelResId() on
     * the JVM.
     */
    @JvmName("labelResIdOf") get() = getLabelResId()

/** The label of the role an invitation gives. */
fun PairRequest.UserType.getLabelResId(): Int = when (this) {
    PairRequest.UserType.MANAGER_USER -> R.string.common_label_USER_MANAGER
    PairRequest.UserType.STANDARD_USER -> R.string.common_label_USER
    PairRequest.UserType.INSTALLER -> R.string.common_label_INSTALLER
}

fun Device.getCommunicationModeLocalizerKey(): String? {
    // communicationMode 2 gives "common.label.communicationMode.2"; null gives null.
    return communicationMode?.let { "common.label.communicationMode.${it}" }
}
