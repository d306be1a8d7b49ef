/*
 * Encodes a SET_RADIO_RTX request by appending the transmitter settings to the parent's
 * access-index bytes in a fixed order.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload
import java.io.UnsupportedEncodingException

/**
 * SetRadioRTXRequestPayload to send SET_RADIO_RTX command.
 */
class SetRadioRTXRequestPayload(
    val idxRtx: Int,
    val idTx: String,
    val idxButton: Int,
    val idxCommand: Int,
    val idxTimeband: Int,
    val isEnabled: Boolean,
    val rtxSubtype: Int,
    accessIdx: Int
) : AccessPointIdxRequestPayload(accessIdx) {

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())

        byteArray.addShort(idxRtx)
        byteArray.addLengthAndData(idTx)
        // Each of these Int fields is cut to its low 8 bits by toByte, so 300 is written as 44.
        byteArray.add(idxButton.toByte())
        byteArray.add(idxCommand.toByte())
        // isEnabled is written as 1 or 0, and it comes before idxTimeband even though the
        // constructor lists it after, so reordering these lines changes the bytes that are sent.
        byteArray.add((if (isEnabled) 1 else 0).toByte())
        byteArray.add(idxTimeband.toByte())
        byteArray.add(rtxSubtype.toByte())

        return byteArray.toBytes()
    }
}
