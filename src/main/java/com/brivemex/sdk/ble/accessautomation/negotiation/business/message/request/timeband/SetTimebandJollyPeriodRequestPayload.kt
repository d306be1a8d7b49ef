package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.timeband

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.UuidmRequestPayload
import java.io.UnsupportedEncodingException

/**
 * SetTimebandJollyPeriodRequestPayload to send SET_TIMEBAND command for jolly period.
 */
class SetTimebandJollyPeriodRequestPayload(
    val timebandIdx: Int,
    val timebandId: Long,
    val isEnabled: Boolean,
    val intervals: List<Interval>
): UuidmRequestPayload() {

    /**
     * Callers must keep the ranges noted below, because toBytes truncates values rather than
     * checking them.
     */
    data class Interval(
        val startDay: Int, // must be a short (uint16_t)
        val endDay: Int, // must be a short (uint16_t)
        val jollyId: Int // must be a one byte (uint8_t)
    )

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())

        byteArray.add(timebandIdx.toByte())
        byteArray.addInt(timebandId)
        byteArray.add((if (isEnabled) 1 else 0).toByte())
        /**
         * The count is a single byte, so 256 intervals would report 0 yet still write all 256
         * entries.
         */
        byteArray.add(intervals.size.toByte())

        /**
         * Each interval adds two shorts and one byte.
         */
        intervals.forEach { interval ->
            byteArray.addShort(interval.startDay)
            byteArray.addShort(interval.endDay)
            byteArray.add(interval.jollyId.toByte())
        }

        return byteArray.toBytes()
    }
}
