package com.dorrodor.warranty.view.warranty_component.edit_components

import com.dorrodor.gallery.listeners.ImageHolderListener
import java.io.File

/**
 * The sale document's picture holder: a new photo becomes the document's picture, uploaded when
 * the components are saved.
 */
class SellDocumentImageListener(private val fragment: EditComponentsDialogFragment) : ImageHolderListener {
    override fun uploadPicture(file: File) {
        fragment.viewModel.commonSellFiscalDocument.pictureFile = file
    }

    override fun openGallery() {}
}

/**
 * The purchase document's picture holder: a new photo becomes the document's picture, uploaded
 * when the components are saved.
 */
class BuyDocumentImageListener(private val fragment: EditComponentsDialogFragment) : ImageHolderListener {
    override fun uploadPicture(file: File) {
        fragment.viewModel.commonBuyFiscalDocument.pictureFile = file
    }

    override fun openGallery() {}
}
