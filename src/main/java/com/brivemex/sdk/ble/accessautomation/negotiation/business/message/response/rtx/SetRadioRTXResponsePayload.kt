/*
 * Decodes a reply carrying a single rtxIdx after the parent's access-point fields. It is read only
 * on ACK with a reader present; otherwise it stays null or keeps the constructor's value.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.utils.ByteArrayReader

class SetRadioRTXResponsePayload() : AccessPointIdxResponsePayload() {

    var rtxIdx: Int? = null
        private set

    constructor(rtxIdx: Int?) : this() {
        this.rtxIdx = rtxIdx
    }

    override fun parse(byteArrayReader: ByteArrayReader?) {
        super.parse(byteArrayReader)

        if (!isACK()) return
        if (byteArrayReader == null) return

        rtxIdx = byteArrayReader.readShort()
    }

}
