/*
 * Once installation status is fetched, reloads the components view model and reports true when
 * that reload finishes.
 */
package com.dorrodor.edititem.accesspoint

internal class LoadTypesInstallationStatusCallback(
    private val viewModel: AccessPointEditItemViewModel,
    private val completion: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.componentsAndDetailsViewModel.reload(
            ReloadComponentsThenComplete(completion),
        )
    }
}
