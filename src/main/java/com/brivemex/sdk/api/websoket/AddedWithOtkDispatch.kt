/*
 * Sends the response's user id and success flag, plus the device id, to each listener.
 */
package com.brivemex.sdk.api.websoket

import com.brivemex.sdk.api.websoket.response.AddedWithOTKResponse

internal class AddedWithOtkDispatch(
    private val response: AddedWithOTKResponse,
    private val deviceId: String
) : (List<JWWebSocket.Listener>) -> Unit {
    override fun invoke(listeners: List<JWWebSocket.Listener>) {
        // A null data, user id or success flag returns early, so no listener is called.
        val userId = response.data?.uuidm ?: return
        val success = response.data?.success ?: return
        listeners.forEach { it.onAddedWithOTK(deviceId, userId, success) }
    }
}
