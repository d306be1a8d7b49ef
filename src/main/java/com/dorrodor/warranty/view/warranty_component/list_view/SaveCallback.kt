/*
 * Decides what follows a component save. In add-to-group mode the result goes straight to the
 * listener. Otherwise a success starts the photo save, whose UpdateWarrantyCallback then updates
 * the warranty, and a failure ends the chain at the listener.
 */
package com.dorrodor.warranty.view.warranty_component.list_view

import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.FiscalDocument

internal class SaveCallback(
    private val isAddToGroup: Boolean,
    private val listener: (Boolean, Int?, String?) -> Unit,
    private val viewModel: WarrantyComponentListViewModel,
    private val components: List<AccessPointComponent>,
    private val sellDocument: FiscalDocument?,
    private val buyDocument: FiscalDocument?
) : (Boolean, Int?, String?) -> Unit {
    override fun invoke(success: Boolean, errorTitle: Int?, errorMessage: String?) {
        when {
            isAddToGroup -> listener(success, errorTitle, errorMessage)
            // Photos are saved first, then the warranty is updated
            success -> {
                // A missing sell or buy document is replaced by a new empty FiscalDocument, so
                // savePhotos gets non-null values in this call.
                viewModel.savePhotos(components, sellDocument ?: FiscalDocument(), buyDocument ?: FiscalDocument(), UpdateWarrantyCallback(viewModel, listener))
            }
            else -> {
                listener(success, errorTitle, errorMessage)
            }
        }
    }
}
