package com.dorrodor.business.usecase

import com.brivemex.sdk.api.websoket.JWWebSocket

/**
 * How a use case hears the cloud's events about an access point.
 */
interface CommonSSE {
    fun registerListener(listener: JWWebSocket.Listener)

    fun unregisterListener(listener: JWWebSocket.Listener)
}
