/*
 * Adapts a cached command list to the completion, always reporting haveUpdatedData as true even
 * though the list came from the cache.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPointCommand

/**
 * Used by UpdateCommandsFailure when loading cached commands.
 */
internal class UpdateCommandsFromCache(
    private val completion: (haveUpdatedData: Boolean, commands: List<AccessPointCommand>) -> Unit
) : (List<AccessPointCommand>) -> Unit {
    override fun invoke(it: List<AccessPointCommand>) {
        completion.invoke(true, it)
    }
}
