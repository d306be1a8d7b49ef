/*
 * Passes a component-deletion failure to the completion, which uses null for success.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DeleteComponentErrorForwarder(
    private val completion: (Throwable?) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        completion(throwable)
    }
}
