package com.dorrodor.addaccesspoint.viewmodel

/**
 * Handling the result of the whitelist update
 *
 * @param completion - called with the update result and no error
 */
internal class SyncWhitelistCompletionHandler(
    private val completion: (Boolean, Throwable?) -> Unit
): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // The error is always null here; success alone tells the outcome.
        completion(success, null)
    }
}
