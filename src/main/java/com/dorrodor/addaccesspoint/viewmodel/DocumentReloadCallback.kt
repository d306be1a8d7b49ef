/*
 * Second step of the document chain: it reloads the documents and passes completion on to
 * DocumentReloadedCallback.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DocumentReloadCallback(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadDocuments(DocumentReloadedCallback(viewModel, completion))
    }
}
