/*
 * When fetching parameters fails, falls back to the parameters cached for the access point. They
 * are loaded through the synchronizer, and the error itself is dropped.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointParameter

internal class UpdateParametersFailureHandler(
    private val accessPoint: AccessPoint,
    private val completion: (Boolean, List<AccessPointParameter>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The wrapper marks the result with true, so the caller sees the fallback flag with the
        // cached list.
        AccessPointStatusSynchronizer.loadParametersFromCache(
            accessPoint,
            UpdateParametersFallbackCompletion(completion)
        )
    }

}
