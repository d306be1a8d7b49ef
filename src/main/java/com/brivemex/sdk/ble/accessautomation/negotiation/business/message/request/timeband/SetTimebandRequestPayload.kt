package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload
import java.io.UnsupportedEncodingException

/**
 * One day of a timer profile. Layout: uuidm, profile index byte, four-byte profile id, enabled byte,
 * day index byte, slot count byte, then one byte a slot.
 */
class SetTimebandRequestPayload(
    val timebandIdx: Int,
    val timebandId: Long,
    val isEnabled: Boolean,
    val dayIdx: Int,
    val slots: List<Int>
) : UuidmRequestPayload() {

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())
        byteArray.add(timebandIdx.toByte())
        byteArray.addInt(timebandId)
        byteArray.add((if (isEnabled) 1 else 0).toByte())
        byteArray.add(dayIdx.toByte())
        byteArray.add(slots.size.toByte())
        slots.forEach { byteArray.add(it.toByte()) }
        return byteArray.toBytes()
    }
}
