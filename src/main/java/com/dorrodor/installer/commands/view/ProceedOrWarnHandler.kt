/*
 * Runs the monitoring proceed action when allowed, and otherwise shows an OK alert with the given
 * message under the generic warning title; the proceed action's Boolean result is ignored.
 */
package com.dorrodor.installer.commands.view

import com.dorrodor.R

internal class ProceedOrWarnHandler(
    private val proceedMonitoring: () -> Boolean,
    private val fragment: AccessPointCommandsFragment
) : (Boolean, Int) -> Unit {
    override fun invoke(proceed: Boolean, messageResId: Int) {
        if (proceed) {
            proceedMonitoring()
        } else {
            fragment.showOkAlertDialog(messageResId, R.string.generic_warning)
        }
    }
}
