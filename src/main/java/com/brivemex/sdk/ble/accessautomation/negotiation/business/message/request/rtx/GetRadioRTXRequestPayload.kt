/*
 * Serializes a GET_RADIO_RTX request by appending the radio index and a fixed one-byte value after
 * the parent's access-index bytes.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload
import java.io.UnsupportedEncodingException

/**
 * GetRadioRTXRequestPayload to send GET_RADIO_RTX command.
 */
internal class GetRadioRTXRequestPayload(
    val radioIdx: Int,
    accessIdx: Int
) : AccessPointIdxRequestPayload(accessIdx) {

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        // The parent bytes come first, so the access index comes before the fields added here.
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())

        byteArray.addShort(radioIdx)
        byteArray.add(1.toByte())

        return byteArray.toBytes()
    }
}
