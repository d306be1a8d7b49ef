/*
 * Maps each access-point notification kind to its integer code; the codes are not contiguous and
 * cover maintenance, board communication, OTA progress and radio.
 */
package com.dorrodor.business.model.accesspoint

enum class AccessPointNotificationIdx(val code: Int) {
    IN_MAINTENANCE(code = 90),
    ERROR_ON_BOARD_COMMUNICATION(code = 100),
    OTA_DEVICE_RUNNING(code = 101),
    OTA_BOARD_RUNNING_DOWNLOAD(code = 102),
    OTA_BOARD_RUNNING_INSTALL(code = 103),
    OTA_BOARD_BLOCKING(code = 111),
    RADIO_801(code = 801),
    RADIO_802(code = 802),
    RADIO_803(code = 803),
}
