/*
 * Last step of the document chain: it redraws the details adapter, then reports success with a
 * null error.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DocumentReloadedCallback(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            adapterDetails.notifyDataSetChanged()
            completion(null)
        }
    }
}
