/*
 * Starts the chain with the X-Multicom step and passes the access-point upload as its
 * continuation, so that upload runs only if the step proceeds.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class PhotoUploadStep(
    private val uploadXMulticomComponent: (() -> Unit) -> Unit,
    private val uploadAccessPointComponents: () -> Unit
) : () -> Unit {
    override fun invoke() {
        uploadXMulticomComponent(UploadAccessPointComponentsAction(uploadAccessPointComponents))
    }
}
