/*
 * Reports a failed load as completion(null, it), so callers can tell a failure by the non-null
 * throwable.
 */
package com.dorrodor.accesspoint.viewmodel

import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration

internal class LoadConfigurationErrorCallback(
    private val completion: (configuration: AccessPointRTXConfiguration?, throwable: Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(null, it)
    }
}
