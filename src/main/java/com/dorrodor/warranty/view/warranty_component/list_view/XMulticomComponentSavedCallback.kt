/*
 * On success it moves to the next chain step, which SaveComponentsAction sets to the access-point
 * save. On failure it passes the result to the listener unchanged.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class XMulticomComponentSavedCallback(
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
