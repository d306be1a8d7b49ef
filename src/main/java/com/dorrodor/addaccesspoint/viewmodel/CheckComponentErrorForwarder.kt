/*
 * Hands each component-check failure unchanged to the supplied error callback.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class CheckComponentErrorForwarder(
    private val onError: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
