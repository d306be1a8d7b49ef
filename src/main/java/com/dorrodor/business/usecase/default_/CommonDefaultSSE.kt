/*
 * Passes listeners straight to the static JWWebSocket, so every instance shares one socket and its
 * listeners.
 */
package com.dorrodor.business.usecase.default_

import com.brivemex.sdk.api.websoket.JWWebSocket
import com.dorrodor.business.usecase.CommonSSE

/**
 * The cloud's events, through the app's web socket.
 */
class CommonDefaultSSE : CommonSSE {
    override fun registerListener(listener: JWWebSocket.Listener) = JWWebSocket.registerListener(listener)

    override fun unregisterListener(listener: JWWebSocket.Listener) = JWWebSocket.unregisterListener(listener)
}
