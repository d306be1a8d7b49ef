/*
 * Adapts the cache loader's list callback to the parameter completion, always passing true
 * alongside the cached list.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPointParameter

internal class UpdateParametersFallbackCompletion(
    private val completion: (Boolean, List<AccessPointParameter>) -> Unit
) : (List<AccessPointParameter>) -> Unit {
    override fun invoke(it: List<AccessPointParameter>) {
        completion(true, it)
    }

}
