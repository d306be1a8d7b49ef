/*
 * Result callback for an end-user install step: on success it runs proceed, and on failure it
 * sends the fragment back to onSaveNetwork.
 */
package com.dorrodor.addaccesspoint.view

internal class InstallResultCallback(
    private val proceed: () -> Unit,
    private val fragment: InstallForEnduserFragment,
     ) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        if (success) {
            proceed()
        } else {
            fragment.onSaveNetwork()
        }
    }
}
