/*
 * Drops the removal error and completes with null, the same result as the skipped-request case.
 */
package com.dorrodor.users.viewmodel

internal class DeleteInstallerWhitelistRemovedOnError(private val completion: (error: String?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(null)
}
