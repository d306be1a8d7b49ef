/*
 * Links two steps of a save chain: on success it runs the next step, and otherwise it passes the
 * failure to the listener unchanged.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class DeviceComponentSavedCallback(
    private val proceed: () -> Unit,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, errorTitle: Int?, errorMessage: String?) {
        if (success) {
            proceed.invoke()
        } else {
            listener(success, errorTitle, errorMessage)
        }
    }
}
