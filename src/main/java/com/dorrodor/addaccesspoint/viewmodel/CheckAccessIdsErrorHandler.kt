/*
 * Turns a failed access-id check into completion(false, error) for the shared callback.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class CheckAccessIdsErrorHandler(
    private val completion: (Boolean, Throwable?) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion(false, error)
    }
}
