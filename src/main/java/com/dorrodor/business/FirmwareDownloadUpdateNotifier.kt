package com.dorrodor.business

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData
import com.brivemex.sdk.api.websoket.response.Data
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device

/**
 * Hands the firmware progress that the cloud pushes to the screen showing it: the board's update
 * (OTA_BOARD_PROGRESS) and the device's download (DOWNLOAD_PERCENTAGE) of an access point. One
 * screen listens at a time; the last progress of each access point is kept so that a screen that
 * comes back can show it again.
 */
object FirmwareDownloadUpdateNotifier {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val lastBoardProgress = mutableMapOf<String, AccessPointFirmwareDownloadUpdateData>()
    private val lastDeviceProgress = mutableMapOf<String, AccessPointFirmwareDownloadUpdateData>()
    private var accessPointIds: Collection<String> = emptyList()
    private var onBoardUpdate: ((AccessPointFirmwareDownloadUpdateData?) -> Unit)? = null
    private var onDeviceUpdate: ((AccessPointFirmwareDownloadUpdateData?) -> Unit)? = null

    fun notify(data: AccessPointFirmwareDownloadUpdateData) {
        val board = data.notification == Data.Notification.OTA_BOARD_PROGRESS
        mainHandler.post {
            (if (board) lastBoardProgress else lastDeviceProgress)[data.accessPointId] = data
            if (data.accessPointId in accessPointIds) (if (board) onBoardUpdate else onDeviceUpdate)?.invoke(data)
        }
    }

    /** The progress of the access point's board update and of its device's download. */
    fun registerForAccessPoint(
        accessPoint: AccessPoint,
        onAccessPointUpdate: ((AccessPointFirmwareDownloadUpdateData?) -> Unit)? = null,
        onDeviceUpdate: ((AccessPointFirmwareDownloadUpdateData?) -> Unit)? = null
    ) {
        accessPointIds = listOfNotNull(accessPoint.scId)
        onBoardUpdate = onAccessPointUpdate
        this.onDeviceUpdate = onDeviceUpdate
    }

    /** The progress of the device's download, pushed for any of its access points. */
    fun registerForDevice(device: Device, onDeviceUpdate: (AccessPointFirmwareDownloadUpdateData?) -> Unit) {
        accessPointIds = device.accessPointList
        onBoardUpdate = null
        this.onDeviceUpdate = onDeviceUpdate
    }

    /** Shows the access point's last progress again (none, when nothing was pushed). */
    fun reload(accessPoint: AccessPoint) {
        val scId = accessPoint.scId ?: return
        onBoardUpdate?.invoke(lastBoardProgress[scId])
        onDeviceUpdate?.invoke(lastDeviceProgress[scId])
    }

    fun unregister() {
        accessPointIds = emptyList()
        onBoardUpdate = null
        onDeviceUpdate = null
    }
}

fun getPercentage(data: AccessPointFirmwareDownloadUpdateData?): Int? = data?.percentage

/** The progress as text, e.g. "42%"; empty without progress. */
fun getPercentageLabel(data: AccessPointFirmwareDownloadUpdateData?, context: Context): String =
    data?.percentage?.let { "$it%" } ?: ""
