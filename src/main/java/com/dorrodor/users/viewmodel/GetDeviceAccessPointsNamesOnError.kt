/*
 * Ignores the thrown error and completes with a null list of names.
 */
package com.dorrodor.users.viewmodel

internal class GetDeviceAccessPointsNamesOnError(private val completion: (dPs: List<String>?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(null)
}
