package com.dorrodor.addaccesspoint.viewmodel

/**
 * Handling sync request error
 *
 * @param completion - called with false and the sync error
 */
internal class SyncErrorCompletionHandler(
    private val completion: (Boolean, Throwable?) -> Unit
): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // False marks failure; the error is passed on unchanged.
        completion(false, error)
    }
}
