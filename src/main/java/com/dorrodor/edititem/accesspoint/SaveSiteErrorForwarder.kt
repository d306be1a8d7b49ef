/*
 * Passes each received error, unchanged, to the completion callback supplied at construction.
 */
package com.dorrodor.edititem.accesspoint

internal class SaveSiteErrorForwarder(
    private val completion: (Throwable) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        completion(error)
    }
}
