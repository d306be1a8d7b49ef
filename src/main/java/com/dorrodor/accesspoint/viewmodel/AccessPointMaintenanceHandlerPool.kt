/*
 * Lazily builds and caches one AccessPointMaintenanceHandler per access point scId; a cached
 * handler is given the CloudLiveHandlerPool handler for that point and has its web socket listener
 * registered once.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.websoket.JWWebSocket
import com.dorrodor.business.CloudLiveHandlerPool
import com.dorrodor.business.model.accesspoint.AccessPoint

object AccessPointMaintenanceHandlerPool {

    private var map: HashMap<String?, AccessPointMaintenanceHandler> = HashMap()

    operator fun get(accessPoint: AccessPoint): AccessPointMaintenanceHandler {
        var handler = map[accessPoint.scId]
        if (handler == null) {
            handler = AccessPointMaintenanceHandler(accessPoint)
            // With a null scId the handler is returned unwired and uncached, so every such call
            // builds a new one.
            if (accessPoint.scId != null) {
                val cloudLiveHandler = CloudLiveHandlerPool.get(accessPoint)

                JWWebSocket.registerListener(handler.webSocketListener)

                handler.cloudLiveHandler = cloudLiveHandler
                map[accessPoint.scId] = handler
            }
        }

        return handler
    }
}
