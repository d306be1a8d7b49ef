/*
 * Parses a timeband response: after the base payload parsing, an acknowledged response also yields
 * a status id, read as an Int and widened to Long.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.timeband

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponsePayload
import com.brivemex.sdk.ble.utils.ByteArrayReader

class TimebandResponsePayload(): ResponsePayload() {

    var statusId: Long? = null
        private set

    constructor(statusId: Long) : this() { this.statusId = statusId }

    override fun parse(byteArrayReader: ByteArrayReader?) {
        super.parse(byteArrayReader)

        // On a non-ACK response, statusId keeps whatever value it had before.
        if(!isACK())return

        this.statusId = byteArrayReader?.readInt()?.toLong()
    }
}
