/*
 * Gates the next step on an X-Multicom picture result. Success runs proceed without notifying the
 * listener, and failure forwards the false flag and both error values unchanged.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class XMulticomPictureResultHandler(
    private val proceed: () -> Unit,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, errorText: Int?, errorDescription: String?) {
        if (success) {
            proceed()
        } else {
            listener(success, errorText, errorDescription)
        }
    }
}
