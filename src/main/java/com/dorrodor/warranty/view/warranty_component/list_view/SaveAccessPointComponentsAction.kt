/*
 * Wraps the access-point save function as a no-argument step, so it can be passed on as the
 * proceed step of a chain.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class SaveAccessPointComponentsAction(private val saveAccessPointComponents: () -> Unit) : () -> Unit {
    override fun invoke() {
        saveAccessPointComponents.invoke()
    }
}
