/*
 * Invoking it reloads the view model, then hands the same completion to
 * ComponentPictureReloadedCallback, which is passed to reload.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class ComponentPictureReloadCallback(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.reload(ComponentPictureReloadedCallback(viewModel, completion))
    }
}
