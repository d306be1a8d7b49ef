/*
 * Lists documents for an id passed in the fragment arguments and downloads a chosen document. Both
 * openDetails and downloadPDF go through startDownloading, which shows a progress dialog and has
 * the view model fetch the file. It then hands the result to CommonDocumentDTOUtils.manageDownload
 * together with the save launcher. If the user picks a save location, the launcher writes the
 * bytes held in viewModel.tempByteArray there. The view model's listener is set only between
 * onResume and onStop.
 */
package com.dorrodor.document.view.list

import android.app.Activity

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf

import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.dorrodor.R
import com.dorrodor.document.view.item.DocumentAdapter
import com.dorrodor.document.view.item.DocumentAdapterListener
import com.dorrodor.installer.automationsystems.listview.common.list.ListFragment
import com.dorrodor.utils.CommonDocumentDTOUtils

import java.io.IOException
import java.io.OutputStream

class DocumentsListFragment : ListFragment<CommonDocumentDTO>(),
    DocumentAdapterListener {
    companion object {
        private const val ID = "id"
        private const val IS_FOR_ATTACHMENT = "isForAttachment"
        fun newAccessPointInstance(scId: String, isForAttachment: Boolean) =
            DocumentsListFragment().apply {
                arguments = bundleOf(ID to scId, IS_FOR_ATTACHMENT to isForAttachment)
            }
    }

    override val viewModel: DocumentsViewModel by lazy {
        // Lazy, so the arguments are read on first use rather than at construction; missing values
        // default to an empty id and false.
        DocumentsViewModel(requireArguments().getString(ID, ""), requireArguments().getBoolean(IS_FOR_ATTACHMENT, false), null)
    }

    override val adapter: DocumentAdapter by lazy {
        DocumentAdapter(viewModel.isForAttachment, this)
    }

    // Writes the downloaded document bytes to the location picked by the user
    internal val saveFileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled picker writes nothing, and so does a result with no URI or no context.
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        it.data?.data?.let { uri ->
            context?.contentResolver?.let { cr ->
                val os: OutputStream? = cr.openOutputStream(uri)
                try {
                    // use closes the stream even if write fails; a null stream writes nothing and
                    // shows no error.
                    os?.use { stream ->
                        stream.write(viewModel.tempByteArray)
                        stream.flush()
                    }
                } catch (e: IOException) {
                    // Only IOException is caught here; other failures are not handled in this
                    // block.
                    showOkAlertDialog(R.string.pdfView_message_error, R.string.generic_error)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onStop() {
        super.onStop()
        viewModel.listener = null
    }

    override fun openDetails(item: CommonDocumentDTO) {
        // Opening details downloads with isShow true, while downloadPDF passes false.
        CommonDocumentDTOUtils(item).openDetails(this, viewModel.isForAttachment) { eItem, _ -> startDownloading(eItem, true) }
    }

    override fun downloadPDF(item: CommonDocumentDTO) {
        startDownloading(item, false)
    }

    private fun startDownloading(item: CommonDocumentDTO, isShow: Boolean) {
        showProgressDialog()
        viewModel.downloadPdf(item) {
            // The lambda reads tempByteArray when manageDownload calls it, not when the download
            // is started.
            CommonDocumentDTOUtils(item).manageDownload(this, saveFileResultLauncher, viewModel.isForAttachment, it, isShow) {
                viewModel.tempByteArray
            }
        }
    }
}
