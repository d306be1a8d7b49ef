/*
 * Starts with an empty list and leaves the items and row taps to the shared list adapter, which
 * reports taps to the DocumentAdapterListener. Each row holder turns its document into a
 * DocumentItemViewModel for the title and icon. The row's download button goes straight to
 * downloadPDF.
 */
package com.dorrodor.document.view.item

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.R
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

/**
 * One row per document: its name, an icon (the generic one for attachments) and a download button.
 * A tap on the row opens the document.
 */
class DocumentAdapter(
    private val isForAttachment: Boolean,
    private val documentListener: DocumentAdapterListener
) : ListAdapter<CommonDocumentDTO>(emptyList(), documentListener) {

    /**
     * One holder kind serves all view types.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        DocumentViewHolder(parent)

    inner class DocumentViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.document_item) {
        // The !! make a layout that lacks any of these three views fail when the holder is
        // created, not at bind time.
        private val icon: ImageView = itemView.findViewById<ImageView>(R.id.image_view_document_icon)!!
        private val title: TextView = itemView.findViewById<TextView>(R.id.text_view_document_title)!!
        private val download: ImageButton = itemView.findViewById<ImageButton>(R.id.button_document_download)!!

        override fun bind(_item: CommonDocumentDTO) {
            super.bind(_item)
            // Folder groups and installation documents each get a view model built from the item;
            // any other document gets one without the item.
            val itemViewModel = when (_item) {
                is FolderGroup -> DocumentItemViewModel(_item, isForAttachment)
                is InstallationDocumentDTO -> DocumentItemViewModel(_item, isForAttachment)
                else -> DocumentItemViewModel("", isForAttachment)
            }
            title.text = itemViewModel.getTitle()
            // The view model decides between the generic storage icon and the PDF icon.
            icon.setImageResource(if (itemViewModel.useGenericIcon) R.drawable.ic_storage else R.drawable.ic_document_pdf)
            // The click listener is set again on each bind, so a recycled row downloads its
            // current document.
            download.setOnClickListener { documentListener.downloadPDF(_item) }
        }
    }
}
