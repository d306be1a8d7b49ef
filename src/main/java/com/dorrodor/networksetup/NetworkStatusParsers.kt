/*
 * Turns the device's internet and cloud connection states into string resources. Both use the same
 * three labels, and -1 stands for no status. Each payload overload reads its status field and
 * delegates.
 */
package com.dorrodor.networksetup

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyConnectionStatusChangedResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.NotifyMQTTConnectionStatusChangedResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.MQTTConnectionStatus
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.WIFIConnectionStatus
import com.dorrodor.R

/**
 * The label of the device's internet connection status, as a string resource; -1 without a status.
 */
fun parseCodeConnectionStatus(status: WIFIConnectionStatus?): Int = when (status) {
    // Callers must check for -1 before using the result as a resource id.
    null -> -1
    WIFIConnectionStatus.CONNECTED -> R.string.setupNetwork_status_connected
    WIFIConnectionStatus.DISCONNECTED -> R.string.setupNetwork_status_disconnected
    WIFIConnectionStatus.UNKNOWN -> R.string.setupNetwork_status_unknown
}

/**
 * Reads the payload's networkStatus.
 */
fun parseCodeConnectionStatus(payload: NotifyConnectionStatusChangedResponsePayload): Int =
    parseCodeConnectionStatus(payload.networkStatus)

/**
 * The label of the device's cloud (MQTT) connection status, as a string resource; -1 without a
 * status.
 */
fun parseCodeMQTTConnectionStatus(status: MQTTConnectionStatus?): Int = when (status) {
    // The when lists every enum value and null, so it needs no else; a new value from the library
    // would stop this from compiling.
    null -> -1
    MQTTConnectionStatus.CONNECTED -> R.string.setupNetwork_status_connected
    MQTTConnectionStatus.DISCONNECTED -> R.string.setupNetwork_status_disconnected
    MQTTConnectionStatus.UNKNOWN -> R.string.setupNetwork_status_unknown
}

/**
 * Reads the payload's mqttSubStatus.
 */
fun parseCodeMQTTConnectionStatus(payload: NotifyMQTTConnectionStatusChangedResponsePayload): Int =
    parseCodeMQTTConnectionStatus(payload.mqttSubStatus)
