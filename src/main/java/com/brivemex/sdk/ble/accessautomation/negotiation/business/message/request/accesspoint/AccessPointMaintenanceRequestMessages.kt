package com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint

/**
 * The maintenance steps are commands of their own, with fixed command indices after the radio
 * actions of SetCommandRequestPayload; they carry the access point password and no checksum.
 */
class AccessPointStartMaintenanceRequestMessage(accessIdx: Int, password: String?) :
    AccessPointSetCommandRequestMessage(accessIdx, COMMAND_IDX, 0, password) {
    companion object {
        const val COMMAND_IDX = 1003
    }
}

class AccessPointStopMaintenanceRequestMessage(accessIdx: Int, password: String?) :
    AccessPointSetCommandRequestMessage(accessIdx, COMMAND_IDX, 0, password) {
    companion object {
        const val COMMAND_IDX = 1004
    }
}

class AccessPointSaveMaintenanceRequestMessage(accessIdx: Int, password: String?) :
    AccessPointSetCommandRequestMessage(accessIdx, COMMAND_IDX, 0, password) {
    companion object {
        const val COMMAND_IDX = 1005
    }
}
