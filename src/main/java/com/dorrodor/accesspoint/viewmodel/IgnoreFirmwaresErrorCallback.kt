/*
 * Forwards the throwable unchanged to the completion, leaving the handling to the caller.
 */
package com.dorrodor.accesspoint.viewmodel

internal class IgnoreFirmwaresErrorCallback(
    private val completion: (throwable: Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(it)
    }
}
