/*
 * After a document is deleted, reloads documents, then refreshes the details list before
 * completing.
 */
package com.dorrodor.addaccesspoint.viewmodel

internal class DeleteDocumentReload(
    private val viewModel: AccessPointComponentsAndDetailsViewModel,
    private val completion: (Throwable?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.reloadDocuments(DeleteDocumentRefresh(viewModel, completion))
    }
}
