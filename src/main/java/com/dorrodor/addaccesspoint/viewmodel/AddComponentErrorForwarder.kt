/*
 * Passes each failure unchanged to a completion where null means success.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class AddComponentErrorForwarder(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(error)
    }
}
