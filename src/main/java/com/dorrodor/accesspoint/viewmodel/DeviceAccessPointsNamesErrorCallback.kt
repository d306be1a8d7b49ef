/*
 * On failure, reports null names, the same result a response with no page gives.
 */
package com.dorrodor.accesspoint.viewmodel

internal class DeviceAccessPointsNamesErrorCallback(
    private val completion: (accessPointsNames: List<String>?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(null)
    }
}
