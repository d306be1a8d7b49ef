package com.brivemex.sdk.api.websoket.response

/**
 * Progress of a firmware download or installation, in percent.
 */
class AccessPointFirmwareDownloadUpdateData(
    notification: Data.Notification? = null,
    accessPointId: String,
    var percentage: Int?
) : AccessPointData(notification, accessPointId)
