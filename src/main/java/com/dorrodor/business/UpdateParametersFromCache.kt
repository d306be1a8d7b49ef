/*
 * Adapts a cached parameter list to the completion and passes false as haveUpdatedData, unlike the
 * command adapters, which pass true.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPointParameter

internal class UpdateParametersFromCache(
    private val completion: (haveUpdatedData: Boolean, parameters: List<AccessPointParameter>) -> Unit
) : (List<AccessPointParameter>) -> Unit {
    override fun invoke(it: List<AccessPointParameter>) {
        completion.invoke(false, it)
    }
}
