/*
 * Shows the documents of one order history entry in a dialog list and saves a chosen document as a
 * PDF wherever the user picks. A tap in the adapter reaches downloadDocument, which asks the view
 * model to download the PDF behind a progress dialog. On success it opens the system
 * create-document picker with the suggested file name. When the picker returns a URI,
 * saveFileResultLauncher writes the bytes the view model holds in tempByteArray and then clears
 * them. This hand-off only works if the download finishes before the picker result arrives, since
 * the bytes are read from the view model at that point.
 */
package com.dorrodor.digitalservices.view.orderhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.IOException
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.ListDialogBinding
import com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryDocumentsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel

class OrderHistoryDocumentsFragment : SCDialogFragment(), OrderHistoryDocumentsAdapterListener {

    companion object {

        private const val DOCUMENT_IDS = "DOCUMENT_IDS"
        private const val PAYMENT_ID = "PAYMENT_ID"

        /**
         * Returns a new [OrderHistoryDocumentsFragment] instance.
         *
         * @return the new instance
         */
        fun getInstance(documentIds: List<String>, cartId: String?) =
            OrderHistoryDocumentsFragment().apply {
                // The bundle carries the document ids as a string array and the cart id under the
                // PAYMENT_ID key, which may be null.
                arguments = Bundle().apply {
                    putStringArray(DOCUMENT_IDS, documentIds.toTypedArray())
                    putString(PAYMENT_ID, cartId)
                }
            }

    }

    /* VIEW BINDING */
    private var binding: ListDialogBinding? = null
    /* VIEW BINDING */

    private val viewModel: OrderHistoryDocumentsViewModel by lazy {
        // Built on first access from the arguments; a missing id array becomes an empty list, so
        // the dialog shows no rows instead of failing.
        OrderHistoryDocumentsViewModel(
            arguments?.getStringArray(DOCUMENT_IDS)?.toList() ?: emptyList(),
            arguments?.getString(PAYMENT_ID)
        )
    }

    /**
     * The adapter lists the view model's documentIds and reports taps back to this fragment.
     */
    private val adapter: OrderHistoryDocumentsAdapter by lazy { OrderHistoryDocumentsAdapter(viewModel.documentIds, this) }

    //////////////////////////////////////////////////////////////
    // Dialog display                                           //
    //////////////////////////////////////////////////////////////

    override val title: String get() = JWLocalizer.get(
        if (AvailableFeaturesChecker.isInstallerMode) com.dorrodor.R.string.common_label_BUSINESS_HISTORY_invoices
        else com.dorrodor.R.string.common_label_BUSINESS_HISTORY_receipts,
        activity
    )

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {

        val viewBinding = ListDialogBinding.inflate(inflater, container, false)

        viewBinding.listView.adapter = adapter
        val margin = resources.getDimensionPixelSize(com.dorrodor.R.dimen.margin_double)
        // The same double margin is applied as padding on all four sides of the list.
        viewBinding.listView.setPadding(margin, margin, margin,  margin)
        viewBinding.listView.layoutManager = LinearLayoutManager(activity)

        // The binding is kept only between this call and onDestroyView.
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The download listener is set again on every resume and removed only in onDestroy.
        adapter.setDownloadListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        adapter.setDownloadListener(null)
    }

    //////////////////////////////////////////////////////////////
    // ViewController implementation                            //
    //////////////////////////////////////////////////////////////

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A close button is added only in popup mode.
        if (getMode() == Mode.POPUP) {
            addNegativeButton(getLocalized(com.dorrodor.R.string.generic_close)) { dismiss() }
        }
    }

    //////////////////////////////////////////////////////////////
    // Adapter listener                                         //
    //////////////////////////////////////////////////////////////

    override fun downloadDocument(id: String, position: Int) {
        startDownloading(id, position)
    }

    //////////////////////////////////////////////////////////////
    // Actions                                                  //
    //////////////////////////////////////////////////////////////

    private fun startDownloading(id: String, position: Int) {

        // The progress dialog is hidden first in the callback, so it closes whether the download
        // succeeds or fails.
        showProgressDialog()

        viewModel.downloadPdf(id, position) { success, fileName, error ->
            hideProgressDialog()
            if (success) {

                // let the user pick where the downloaded PDF is saved
                val createFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                // CATEGORY_OPENABLE limits results to URIs that openOutputStream can write to,
                // which the launcher relies on.
                createFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
                createFileIntent.type = "application/pdf"
                // fileName from the download is offered as the default name in the picker.
                createFileIntent.putExtra(Intent.EXTRA_TITLE, fileName)
                createFileIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                saveFileResultLauncher.launch(createFileIntent)
            } else {
                // The error's label is shown when there is one; otherwise only the fallback
                // message and title resources are used.
                showOkAlertDialog(
                    if (error != null) error.getJWErrorMessageLabel() else null,
                    com.dorrodor.R.string.pdfView_message_error,
                    com.dorrodor.R.string.generic_error
                )
            }
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val saveFileResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled picker or a result without a URI does nothing, and the downloaded bytes
            // stay in the view model.
            result.data?.data?.also { uri ->

                try {
                    // use closes the stream even if writing throws; if the context or stream is
                    // null, nothing is written and the bytes are not reset.
                    context?.contentResolver?.openOutputStream(uri)?.use { outputStream ->
                        outputStream.write(viewModel.tempByteArray)
                        viewModel.resetTemporaryByteArray()
                        outputStream.flush()
                    }
                } catch (e: IOException) {
                    // Write failures show a generic alert without an error label.
                    showOkAlertDialog(
                        null,
                        com.dorrodor.R.string.pdfView_message_error,
                        com.dorrodor.R.string.generic_error
                    )
                }
            }
        }
    }
}
