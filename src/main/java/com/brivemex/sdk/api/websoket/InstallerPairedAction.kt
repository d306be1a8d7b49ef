package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointNewIdData

internal class InstallerPairedAction(
    private val data: AccessPointNewIdData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        // Listeners are only told when the new id is known
        val newAccessPointId = data.newAccessPointId ?: return
        // Both the old and the new id are passed; the local keeps the new one non-null.
        listeners.forEach { it.onAccessPointInstallerPaired(data.accessPointId, newAccessPointId) }
    }
}
