package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

/**
 * One live handler per access point, kept while its screens are open: start() begins its
 * polling, stop() ends it and forgets the handler.
 */
object CloudLiveHandlerPool {

    private val handlers = mutableMapOf<String?, CloudLiveHandler>()

    fun get(accessPoint: AccessPoint): CloudLiveHandler = synchronized(handlers) {
        handlers.getOrPut(accessPoint.scId) { CloudLiveHandler(accessPoint) }
    }

    fun start(accessPoint: AccessPoint) = get(accessPoint).start()

    fun stop(accessPoint: AccessPoint) {
        synchronized(handlers) { handlers.remove(accessPoint.scId) }?.stop()
    }
}
