package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBLEAccessPointInfo

/**
 * A control board being replaced: what the new board reports over BLE, and the firmware of the
 * board it replaces (set once the old board is known).
 */
class BoardReplacementInfo(val new: JWBLEAccessPointInfo) {
    var oldFirmware: String? = null
}
