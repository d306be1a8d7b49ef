package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.rtx

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.RequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.AccessPointIdxRequestPayload

/**
 * Asks for the radio receiver information of one access point.
 */
class GetRadioInfoRequestMessage(accessIdx: Int) :
    RequestMessage<AccessPointIdxRequestPayload>(Message.Code.RADIO_INFO, AccessPointIdxRequestPayload(accessIdx))

/**
 * Asks for one transmitter stored in the radio receiver of one access point.
 */
class GetRadioRTXRequestMessage(rtxIdx: Int, accessIdx: Int) :
    RequestMessage<AccessPointIdxRequestPayload>(Message.Code.GET_RADIO_RTX, GetRadioRTXRequestPayload(rtxIdx, accessIdx))

/**
 * Sets the type, transmitter count and the four site codes of the radio receiver of one access
 * point.
 */
class SetRadioConfigRequestMessage(type: Int, num: Int, sitesCode: List<String>, accessIdx: Int) :
    RequestMessage<AccessPointIdxRequestPayload>(Message.Code.SET_RADIO_CONFIG, SetRadioConfigRequestPayload(type, num, sitesCode, accessIdx))

/**
 * Stores, changes or deletes one transmitter in the radio receiver of one access point. A new
 * transmitter has no index yet: NEW_RTX_IDX lets the receiver choose it.
 */
class SetRadioRTXRequestMessage(
    rtxIdx: Int?,
    idTx: String,
    idxButton: Int,
    idxCommand: Int,
    idxTimeband: Int,
    isEnabled: Boolean,
    rtxSubtype: Int,
    accessIdx: Int
) : RequestMessage<SetRadioRTXRequestPayload>(
    Message.Code.SET_RADIO_RTX,
    SetRadioRTXRequestPayload(rtxIdx ?: NEW_RTX_IDX, idTx, idxButton, idxCommand, idxTimeband, isEnabled, rtxSubtype, accessIdx)
) {
    companion object {
        const val NEW_RTX_IDX = 0xFFFF
    }
}
