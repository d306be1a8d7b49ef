/*
 * Wraps the access-point upload function as a no-argument continuation, and invoking it simply
 * calls that function.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class UploadAccessPointComponentsAction(
    private val uploadAccessPointComponents: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uploadAccessPointComponents()
    }
}
