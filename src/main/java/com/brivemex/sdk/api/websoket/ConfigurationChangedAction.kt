/*
 * When invoked, splits the stored payload into its access point id and new configuration and
 * passes both to each listener.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AccessPointConfigurationChangedData

internal class ConfigurationChangedAction(
    private val data: AccessPointConfigurationChangedData
) : (List<JWWebSocket.Listener>) -> Unit {

    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        listeners.forEach { it.onAccessPointConfigurationChanged(data.accessPointId,data.newConfiguration) }
    }
}
