/*
 * Takes a firmware download update payload but passes only its access point id to each listener
 * when invoked.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointFirmwareDownloadUpdateData

internal class OtaBusyAction(
    private val data: AccessPointFirmwareDownloadUpdateData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointOTABusy(data.accessPointId) }
    }
}
