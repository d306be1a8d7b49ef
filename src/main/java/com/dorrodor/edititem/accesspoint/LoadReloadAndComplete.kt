/*
 * Reloads the view model's box forms, then hands the unchanged success flag to the completion.
 */
package com.dorrodor.edititem.accesspoint

internal class LoadReloadAndComplete(
    private val viewModel: AccessPointEditItemViewModel,
    private val completion: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        viewModel.reloadBoxForms()
        completion(isSuccess)
    }
}
