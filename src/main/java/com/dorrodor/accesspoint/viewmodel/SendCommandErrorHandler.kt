/*
 * Error consumer for a command send. It always runs onFail first. When the error is a
 * ResponseException with the access-point-in-maintenance code, it also notifies the web socket
 * listener with the access point's scId.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException

import io.reactivex.rxjava3.functions.Consumer

class SendCommandErrorHandler(
    private val onFail: () -> Unit,
    private val handler: AccessPointMaintenanceHandler
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        onFail()
        if ((it as? ResponseException)?.jwErrorCode == ErrorCode.ACCESS_POINT_IN_MAINTENANCE) {
            handler.webSocketListener.onAccessPointAlreadyInMaintenance(handler.accessPoint.scId!!)
        }
    }
}
