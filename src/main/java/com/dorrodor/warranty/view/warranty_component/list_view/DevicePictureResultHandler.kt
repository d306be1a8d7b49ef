/*
 * Gates the next step on a device-picture result. Success runs proceed instead of notifying the
 * listener, and failure forwards false and both error values unchanged.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class DevicePictureResultHandler(
    private val proceed: () -> Unit,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, errorText: Int?, errorDescription: String?) {
        if (success) {
            proceed()
        } else {
            listener(false, errorText, errorDescription)
        }
    }
}
