/*
 * Ignores the thrown error and completes with null, so no error detail reaches the caller.
 */
package com.dorrodor.users.viewmodel

internal class DeleteInstallerNewIdOnError(private val completion: (error: String?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(null)
}
