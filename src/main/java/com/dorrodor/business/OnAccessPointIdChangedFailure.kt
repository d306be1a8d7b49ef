/*
 * Reports a failed access point lookup by calling the optional completion with null; the error
 * itself is dropped.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPoint

internal class OnAccessPointIdChangedFailure(private val completion: ((AccessPoint?) -> Unit)?) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        completion?.invoke(null)
    }
}
