/*
 * Sends the request that removes the end user identified by userId from an access point.
 * handleCall routes the result to handlers that pass null on success, or a generic error resource
 * on failure.
 */
package com.dorrodor.users.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUserRequest
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.disposables.Disposable

internal class RemoveUserFromBeCall(private val accessPointId: String,
                                   private val userId: String,
                                   private val completion: (Int?) -> Unit
): () -> Disposable {
    /**
     * Returns the Disposable from handleCall, so whoever holds it can dispose of the pending
     * request.
     */
    override fun invoke(): Disposable {
        return handleCall(
            JWServicesFactory.AccessAutomation.accessPointService.removeEndUserFromAccessPoint(
                accessPointId,
                AccessPointUserRequest(userId)
            ),
            RemoveUserFromBeSuccessHandler(completion),
            RemoveUserFromBeErrorHandler(completion)
        )
    }
}
