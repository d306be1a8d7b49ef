/*
 * Runs the XMulticom save first and hands it the access-point save as the step to run once that
 * save succeeds.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class SaveComponentsAction(
    private val saveXMulticomComponent: (() -> Unit) -> Unit,
    private val saveAccessPointComponents: () -> Unit
) : () -> Unit {
    override fun invoke() {
        saveXMulticomComponent(SaveAccessPointComponentsAction(saveAccessPointComponents))
    }
}
