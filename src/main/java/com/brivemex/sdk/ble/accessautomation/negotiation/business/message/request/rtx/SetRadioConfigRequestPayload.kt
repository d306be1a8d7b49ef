/*
 * Builds the SET_RADIO_CONFIG payload in this order: the parent's access-index bytes, the type as
 * one byte, num through addShort, then each site code in list order through addLengthAndData.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload
import java.io.UnsupportedEncodingException

/**
 * SetRadioConfigRequestPayload to send SET_RADIO_CONFIG command.
 */
internal class SetRadioConfigRequestPayload(
    val type: Int,
    val num: Int,
    val sitesCode: List<String>,
    accessIdx: Int
) : AccessPointIdxRequestPayload(accessIdx) {

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())

        // toByte keeps only the low 8 bits, so a type of 256 is sent as 0.
        byteArray.add(type.toByte())
        byteArray.addShort(num)

        // An empty sitesCode list adds nothing, so the payload ends after num; the count of codes
        // is not written here.
        sitesCode.forEach { site ->
            byteArray.addLengthAndData(site)
        }

        return byteArray.toBytes()
    }
}
