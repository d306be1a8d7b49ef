/*
 * Forwards a failed installer-role removal's error unchanged to the completion.
 */
package com.dorrodor.users.viewmodel

internal class RemoveInstallerRoleErrorHandler(private val completion: (Throwable?) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        completion.invoke(error)
    }

}
