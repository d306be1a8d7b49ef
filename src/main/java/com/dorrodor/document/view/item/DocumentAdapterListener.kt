package com.dorrodor.document.view.item

import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * A document list's owner: it opens a document (openDetails) or downloads its PDF.
 */
interface DocumentAdapterListener : ListAdapterListener<CommonDocumentDTO> {
    fun downloadPDF(item: CommonDocumentDTO)
}
