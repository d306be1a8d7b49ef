/*
 * Holds one record decoded by GetRadioRTXResponsePayload.parse, with fields in wire order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model

data class RTXInfo(
    val idTx: String,
    val position: Int,
    val cmdIdx: Int,
    val enabled: Boolean,
    val tbIdx: Int,
    val subtype: Int,
)
