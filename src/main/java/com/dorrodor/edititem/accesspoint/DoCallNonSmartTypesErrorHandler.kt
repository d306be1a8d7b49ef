/*
 * Ignores the received error and just calls the argument-less completion.
 */
package com.dorrodor.edititem.accesspoint

internal class DoCallNonSmartTypesErrorHandler(
    private val completion: () -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion()
    }
}
