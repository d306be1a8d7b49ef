/*
 * Forwards a thrown error unchanged to the completion callback.
 */
package com.dorrodor.users.viewmodel

internal class ForfeitInstallerManagerRoleOnError(private val completion: (error: Throwable?) -> Unit) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) = completion(it)
}
