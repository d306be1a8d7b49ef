/*
 * Reloads the fragment's access point adapter in report form, but only when the given model's item
 * is online; offline items leave the adapter as it was.
 */
package com.dorrodor.addaccesspoint.view

import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointForEnduserViewModel

internal class ReloadAdapterForReportAction(
    private val model: ConfigureAccessPointForEnduserViewModel,
    private val fragment: InstallForEnduserFragment,
) : (() -> Unit) {
    override fun invoke() {
            if (model.item.isOnline) {
                // The list comes from the fragment's own view model, not from the model passed in,
                // which is used only for the online check.
                fragment.accessPointsAdapter.loadForReport(fragment.viewModel.accessPointsViewModels)
            }
    }
}
