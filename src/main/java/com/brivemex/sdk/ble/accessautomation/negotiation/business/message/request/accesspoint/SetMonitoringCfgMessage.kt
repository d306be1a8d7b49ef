package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import java.io.UnsupportedEncodingException

/**
 * Sets which values one page of the monitoring pushes of an access point carries.
 */
class SetMonitoringCfgMessage(
    accessPointId: Int,
    page: Int,
    boolCode: ByteArray,
    structCode: ByteArray,
    valueCode: ByteArray,
    graphCode: ByteArray
) : RequestMessage<SetMonitoringCfgRequestPayload>(
    Message.Code.SET_MONITORING_CFG,
    SetMonitoringCfgRequestPayload(accessPointId, page, boolCode, structCode, valueCode, graphCode)
)

/**
 * Layout: uuidm, access index byte, page byte, then the length-prefixed boolean, struct, value and
 * graph code lists.
 */
class SetMonitoringCfgRequestPayload(
    accessIdx: Int,
    val page: Int,
    val boolCode: ByteArray,
    val structCode: ByteArray,
    val valueCode: ByteArray,
    val graphCode: ByteArray
) : AccessPointIdxRequestPayload(accessIdx) {

    @Throws(UnsupportedEncodingException::class)
    override fun toBytes(): ByteArray {
        val byteArray = com.brivemex.sdk.ble.utils.ByteArray(super.toBytes())
        byteArray.add(page.toByte())
        byteArray.addLengthAndData(boolCode)
        byteArray.addLengthAndData(structCode)
        byteArray.addLengthAndData(valueCode)
        byteArray.addLengthAndData(graphCode)
        return byteArray.toBytes()
    }
}
