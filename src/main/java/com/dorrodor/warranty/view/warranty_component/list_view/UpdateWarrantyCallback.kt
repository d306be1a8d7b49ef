/*
 * Runs after the photo save. On success it asks the view model to update the warranty, reusing the
 * same listener for the final result. On failure it reports to that listener directly.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

internal class UpdateWarrantyCallback(
    private val viewModel: WarrantyComponentListViewModel,
    private val listener: (Boolean, Int?, String?) -> Unit
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, errorTitle: Int?, errorMessage: String?) {
        if (success) {
            viewModel.updateWarranty(listener)
        } else {
            listener(success, errorTitle, errorMessage)
        }
    }
}
