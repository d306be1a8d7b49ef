/*
 * Resets the handler's state, publishes it, then reports the wrong password to the handler.
 */
package com.dorrodor.accesspoint.viewmodel

internal class WrongPasswordAction(private val handler: AccessPointMaintenanceHandler) : () -> Unit {
    override fun invoke() {
        handler.state = handler.resetState()
        handler.updateState(handler.state)
        handler.onWrongPassword()
    }
}
