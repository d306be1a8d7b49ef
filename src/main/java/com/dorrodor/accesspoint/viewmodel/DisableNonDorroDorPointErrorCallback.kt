/*
 * Maps any failure of the disable call to completion(false) and drops the throwable.
 */
package com.dorrodor.accesspoint.viewmodel

internal class DisableNonDorroDorPointErrorCallback(
    private val completion: (success: Boolean) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(false)
    }
}
