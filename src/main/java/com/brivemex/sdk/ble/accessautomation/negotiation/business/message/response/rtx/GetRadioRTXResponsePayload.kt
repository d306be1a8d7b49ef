/*
 * Decodes a reply listing RTXInfo records: after the parent's fields it reads a record count
 * (cons) and an rtxIdx, then that many records. Without ACK or a reader nothing is read, and
 * rtxInfos keeps its empty default or the constructor's list.
 */
package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.AccessPointIdxResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.RTXInfo
import com.brivemex.sdk.ble.utils.ByteArrayReader

class GetRadioRTXResponsePayload() : AccessPointIdxResponsePayload() {

    var rtxInfos: List<RTXInfo> = emptyList()
        private set

    var cons: Int? = null
        private set
    var rtxIdx: Int? = null
        private set

    constructor(cons: Int?, rtxIdx: Int?, rtxInfos: List<RTXInfo>) : this() {
        this.cons = cons
        this.rtxIdx = rtxIdx
        this.rtxInfos = rtxInfos
    }

    override fun parse(byteArrayReader: ByteArrayReader?) {
        super.parse(byteArrayReader)

        if (!isACK()) return
        if (byteArrayReader == null) return

        cons = byteArrayReader.readByte().toInt()
        rtxIdx = byteArrayReader.readShort()

        // A count of 0 leaves rtxInfos unchanged; repeat runs zero times for a negative count,
        // which gives an empty list.
        cons?.takeIf { it != 0 }?.also { rtxNum ->
            rtxInfos = buildList {
                repeat(rtxNum) {
                    add(
                        RTXInfo(
                            idTx = byteArrayReader.readLengthAndString() ?: "",
                            position = byteArrayReader.readByte().toInt(),
                            cmdIdx = byteArrayReader.readByte().toInt(),
                            enabled = byteArrayReader.readByte().toInt() != 0,
                            tbIdx = byteArrayReader.readByte().toInt(),
                            subtype = byteArrayReader.readByte().toInt(),
                        )
                    )
                }
            }
        }
    }

}
