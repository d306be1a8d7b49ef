/*
 * Once deletion has updated the status, reloads the view model, then reports success to the
 * completion.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DeleteComponentReload(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload(DeleteComponentCompletion(completion))
    }
}
