/*
 * Failure callback that ignores the error and calls the optional completion with the stored access
 * point. When the completion is null, nothing happens.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class UpdateFailureCallback(
    private val completion: ((accessPoint: AccessPoint) -> Unit)?,
    private val accessPoint: AccessPoint
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion?.invoke(accessPoint)
    }
}
