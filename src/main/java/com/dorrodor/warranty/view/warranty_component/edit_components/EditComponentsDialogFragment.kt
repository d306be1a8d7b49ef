/*
 * Edits the shared sell and buy fiscal documents, the buy-from-FAAC choice and the supplier for a
 * list of access point components. newInstance builds the EditComponentsViewModel, and every other
 * member reads it, so it must exist before the view is created. getContentView binds the layout,
 * embeds one image holder per document and adds the buttons. It also registers the fragment as the
 * view model's listener, so the view model can switch the required-photo borders. Saving is handed
 * to the parent WarrantyComponentListFragment's view model, whose callback either dismisses and
 * runs onSaveSuccess or shows an error.
 */
package com.dorrodor.warranty.view.warranty_component.edit_components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.EditWarrantyComponentsBinding
import com.dorrodor.gallery.fragments.ImageHolderFragment
import com.dorrodor.search.supplier.SupplierSearchDialogFragment
import com.dorrodor.warranty.view.warranty_component.list_view.WarrantyComponentListFragment
import com.dorrodor.warranty.view.warranty_component.list_view.adapters.WarrantyGroupComponentsAdapter

class EditComponentsDialogFragment : SCDialogFragment(), EditComponentsViewModel.Listener {

    /**
     * Assigned only in newInstance; the lazy fragments, the binding and the button handlers all
     * read it.
     */
    lateinit var viewModel: EditComponentsViewModel

    /**
     * Built on first access in getContentView, so the editable flag and the document are read
     * once, at that moment. The same instance is later updated by sellDocumentPicture.
     */
    internal val sellDocumentFragment by lazy {
        ImageHolderFragment.instance(
            R.string.common_label_FISCAL_SELL_DOCUMENT,
            viewModel.commonSellFiscalDocument,
            viewModel.isEditable(context),
            SellDocumentImageListener(this),
            true,
            "camera_sell.jpg"
        ).apply { fitCenter = true }
    }

    /**
     * Mirrors the sell fragment for the buy document, with its own file name and listener.
     * buyDocumentPicture updates this instance.
     */
    internal val buyDocumentFragment by lazy {
        ImageHolderFragment.instance(
            R.string.common_label_FISCAL_BUY_DOCUMENT,
            viewModel.commonBuyFiscalDocument,
            viewModel.isEditable(context),
            BuyDocumentImageListener(this),
            true,
            "camera_buy.jpg"
        ).apply { fitCenter = true }
    }

    /**
     * Non-null only between getContentView and onDestroyView.
     */
    private var binding: EditWarrantyComponentsBinding? = null

    /**
     * Defaults to a no-op, so callers that don't care need not set it.
     */
    var onSaveSuccess: () -> Unit = {}

    override val title get() = JWLocalizer.get(R.string.common_label_FISCAL_DOCUMENTS, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        setHasOptionsMenu(true)

        binding = EditWarrantyComponentsBinding.inflate(inflater, container, false).also {

            it.viewModel = viewModel

            // The container needs this fixed id before pushChild can place the child fragment in
            // it.
            it.sellDocument.photoContainer.id = R.id.sell_document_photo
            pushChild(R.id.sell_document_photo, sellDocumentFragment)

            // The field fails only when the group is open, the user is not FAAC and directlyFaac
            // is true; any one of the three conditions makes it valid.
            it.directlyFaac.setValid {
                viewModel.isGroupClosed() ||
                        viewModel.isUserFaac ||
                        !viewModel.directlyFaac
            }

            it.supplierSelector.setup(
                SupplierSearchDialogFragment(),
                true,
                childFragmentManager
            )

            it.buyDocument.photoContainer.id = R.id.buy_document_photo
            pushChild(R.id.buy_document_photo, buyDocumentFragment)

            // Sets the initial required flags from the documents, then redraws the borders. Later
            // changes arrive through the listener callbacks.
            sellDocumentFragment.isRequired = viewModel.commonSellFiscalDocument.isPictureRequired
            buyDocumentFragment.isRequired = viewModel.commonBuyFiscalDocument.isPictureRequired

            sellDocumentFragment.showHideBorder()
            buyDocumentFragment.showHideBorder()

            // Labelled Cancel when editable and Close when read-only; both just dismiss.
            addNegativeButton(
                getLocalized(
                    if (viewModel.isEditable(context))
                        R.string.generic_cancel
                    else R.string.generic_close
                )
            ) {
                dismiss()
            }

            // The save button is offered only while some component still has an open warranty
            if (viewModel.items.firstOrNull { !it.warrantyClosed } != null)
                performSave()

        }

        // Registered before setSettings, so any required-photo callback it raises reaches this
        // fragment.
        viewModel.listener = this

        // Through setSettings, which also takes the user's buy-from-FAAC default for ungrouped components.
        viewModel.setSettings(settings)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Adds no button in read-only mode. Otherwise the checks run in a fixed order: field validity,
     * then the sell photo, then the buy photo, then the document numbers. The first failure shows
     * its alert and stops. For example, if both photos are required and neither has a URL or a
     * file, only the sell alert appears.
     */
    private fun performSave() {

        if (!viewModel.isEditable(context))
            return

        addButton(getLocalized(R.string.generic_save)) {


            if (viewModel.isValid()) {

                if (viewModel.commonSellFiscalDocument.isPictureRequired &&
                    viewModel.commonSellFiscalDocument.pictureUrl == null &&
                    viewModel.commonSellFiscalDocument.pictureFile == null
                ) {
                    showOkAlertDialog(R.string.warranties_sellDocumentPictureRequired, R.string.generic_error)
                    return@addButton
                }

                if (viewModel.commonBuyFiscalDocument.isPictureRequired &&
                    viewModel.commonBuyFiscalDocument.pictureUrl == null &&
                    viewModel.commonBuyFiscalDocument.pictureFile == null
                ) {
                    showOkAlertDialog(R.string.warranties_buyDocumentPictureRequired, R.string.generic_error)
                    return@addButton
                }

                if (!viewModel.areDocumentNumbersValid()) {
                    showOkAlertDialog(R.string.common_label_DOCUMENT_INSERTED_AND_CLOSED, R.string.generic_warning)
                    return@addButton
                }

                // The cast throws unless this dialog is a child of WarrantyComponentListFragment.
                // The supplier id is sent only when directlyFaac is false; otherwise null is sent.
                showProgressDialog()
                (parentFragment as WarrantyComponentListFragment).viewModel
                    .save(
                        viewModel.items,
                        viewModel.commonSellFiscalDocument,
                        viewModel.commonBuyFiscalDocument,
                        viewModel.directlyFaac,
                        if (viewModel.directlyFaac)
                            null
                        else
                            viewModel.commonSupplier?.scId,
                        false
                    ) { success, errorRes, message ->
                        hideProgressDialog()
                        // On failure, a server message takes precedence, then errorRes, then the
                        // generic error text.
                        if (success) {
                            dismiss()
                            onSaveSuccess()
                        } else
                            if (message != null)
                                showOkAlertDialog(message, getLocalized(R.string.generic_error))
                            else showOkAlertDialog(errorRes ?: R.string.error_generic_message, R.string.generic_error)
                    }
            } else {

                showOkAlertDialog(R.string.generic_message_fillInMissingFields, R.string.generic_error)
            }

        }
    }

    companion object {

        /**
         * The only place viewModel and onSaveSuccess are set; canEdit feeds the view model's
         * editable state.
         */
        fun newInstance(
            items: List<AccessPointComponent>,
            typeOfGroup: WarrantyGroupComponentsAdapter.TypeOfGroup,
            closedGroupIdentifiers: List<String>,
            onSaveSuccess: () -> Unit,
            canEdit: Boolean
        ) =
            EditComponentsDialogFragment().apply {
                viewModel = EditComponentsViewModel(
                    items,
                    typeOfGroup,
                    closedGroupIdentifiers,
                    canEdit
                )
                this.onSaveSuccess = onSaveSuccess
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view model's reference to this fragment so the view model no longer calls into
        // it.
        viewModel.listener = null
    }

    /**
     * Called by the view model when the sell document's required state changes; the border is
     * redrawn to match.
     */
    override fun sellDocumentPicture(isRequired: Boolean) {
        sellDocumentFragment.isRequired = isRequired
        sellDocumentFragment.showHideBorder()
    }

    override fun buyDocumentPicture(isRequired: Boolean) {
        buyDocumentFragment.isRequired = isRequired
        buyDocumentFragment.showHideBorder()
    }

    /**
     * The fragment reports 0.95 through screenSizeRationH.
     */
    override val screenSizeRationH get() = .95f
}
