/*
 * Turns any failure of the delete call into completion(false) and discards the throwable.
 */
package com.dorrodor.accesspoint.viewmodel

internal class DeleteSmartRemovedAccessPointErrorCallback(
    private val completion: (success: Boolean) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        completion(false)
    }
}
