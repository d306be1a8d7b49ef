/*
 * Final step of the parameter update: it loads the access point's parameters from the cache.
 * UpdateParametersFromCache hands them to the completion with haveUpdatedData set to false.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter

// Values persisted to DB -> load parameters from cache.
internal class UpdateParametersLoadFromCache(
    private val accessPoint: AccessPoint,
    private val completion: (haveUpdatedData: Boolean, parameters: List<AccessPointParameter>) -> Unit
) : () -> Unit {
    /**
     * UpdateParametersResultsLoaded calls this from the insertOrUpdateAsync callback, so the cache
     * read comes after the writes.
     */
    override fun invoke() {
        AccessPointStatusSynchronizer.loadParametersFromCache(
            accessPoint,
            UpdateParametersFromCache(completion)
        )
    }
}
