/*
 * Turns a device status's numeric operator type into a network label, showing unknown codes as
 * digits and keeping null when absent.
 */
package com.dorrodor.utils

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetDeviceStatusResponsePayload

fun GetDeviceStatusResponsePayload.getOperatorTypeLabel() = this.operatorType?.getCode()

private fun Int.getCode() = when (this) {
    1 -> "2G"
    2 -> "CATM1"
    3 -> "NB"
    4 -> "4G"
    else -> this.toString()
}
