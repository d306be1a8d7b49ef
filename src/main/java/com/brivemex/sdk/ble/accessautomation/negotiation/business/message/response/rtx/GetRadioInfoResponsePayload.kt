/*
 * Decodes a radio information reply that follows the parent's access-point fields. It reads a
 * radio type, a radio maximum, an rtxNum count and four length-prefixed site codes, in that order.
 * When the reply is not ACK or no reader is passed, the fields stay null or keep the values given
 * to the secondary constructor.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.utils.ByteArrayReader

class GetRadioInfoResponsePayload() : AccessPointIdxResponsePayload() {

    var radioType: Int? = null
        private set
    var radioMax: Int? = null
        private set
    var rtxNum: Int? = null
        private set
    var siteCode1: String? = null
        private set
    var siteCode2: String? = null
        private set
    var siteCode3: String? = null
        private set
    var siteCode4: String? = null
        private set

    /**
     * Sets every field directly, so an instance can exist without parsing.
     */
    constructor(
        radioType: Int?,
        radioMax: Int?,
        rtxNum: Int?,
        siteCode1: String?,
        siteCode2: String?,
        siteCode3: String?,
        siteCode4: String?
    ) : this() {
        this.radioType = radioType
        this.radioMax = radioMax
        this.rtxNum = rtxNum
        this.siteCode1 = siteCode1
        this.siteCode2 = siteCode2
        this.siteCode3 = siteCode3
        this.siteCode4 = siteCode4
    }

    override fun parse(byteArrayReader: ByteArrayReader?) {
        super.parse(byteArrayReader)

        if (!isACK()) return
        if (byteArrayReader == null) return

        radioType = byteArrayReader.readByte().toInt()
        radioMax = byteArrayReader.readShort()
        rtxNum = byteArrayReader.readShort()
        // Each site code is read with its own length prefix, so the four reads must keep this
        // order; a null result is stored as null.
        siteCode1 = byteArrayReader.readLengthAndString()
        siteCode2 = byteArrayReader.readLengthAndString()
        siteCode3 = byteArrayReader.readLengthAndString()
        siteCode4 = byteArrayReader.readLengthAndString()
    }

}
