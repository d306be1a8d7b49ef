/*
 * Error handler for a commands request: it ignores the error and loads the access point's cached
 * commands. UpdateCommandsFromCache then hands them to the completion with haveUpdatedData set to
 * true.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointCommand

// On a failed request, fall back to the cached commands.
internal class UpdateCommandsFailure(
    private val accessPoint: AccessPoint,
    private val completion: (haveUpdatedData: Boolean, commands: List<AccessPointCommand>) -> Unit
) : (Throwable) -> Unit {
    /**
     * The throwable is not inspected, so every kind of failure takes the same cache path.
     */
    override fun invoke(it: Throwable) {
        AccessPointStatusSynchronizer.loadCommandsFromCache(
            accessPoint,
            UpdateCommandsFromCache(completion)
        )
    }
}
