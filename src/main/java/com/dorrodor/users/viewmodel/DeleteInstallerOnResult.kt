/*
 * Takes a list together with an error and sends a non-null list with no error to the whitelist
 * updater; every other combination completes with null.
 */
package com.dorrodor.users.viewmodel

internal class DeleteInstallerOnResult(
    private val updateWhitelist: (List<String>?) -> Unit,
    private val completion: (error: String?) -> Unit
) : (List<String>?, Throwable?) -> Unit {
    override fun invoke(result: List<String>?, e: Throwable?) {
        if (result != null && e == null)
            updateWhitelist(result)
        else
            completion(null)
    }
}
