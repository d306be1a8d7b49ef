/*
 * Adapts a cached command list to the completion, always passing true as haveUpdatedData even
 * though the list came from the cache.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPointCommand

/**
 * Used by UpdateCommandsForParametersFailure as the cache-load callback.
 */
internal class UpdateCommandsForParametersFromCache(
    private val completion: (haveUpdatedData: Boolean, commands: List<AccessPointCommand>) -> Unit
) : (List<AccessPointCommand>) -> Unit {
    override fun invoke(it: List<AccessPointCommand>) {
        completion.invoke(true, it)
    }
}
