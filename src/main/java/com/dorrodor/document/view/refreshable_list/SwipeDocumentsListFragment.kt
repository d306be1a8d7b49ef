/*
 * Shows documents in a single-column swipe list, opens a detail screen for a tapped item and saves
 * a document's PDF to a location the user picks. A download shows a progress dialog and asks the
 * view model for the bytes. It then opens the system create-document picker, and the result
 * launcher writes the view model's tempByteArray to the chosen URI. The view model's listener is
 * attached on resume and cleared on destroy.
 */
package com.dorrodor.document.view.refreshable_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.dorrodor.R
import com.dorrodor.document.view.DocumentsFragment
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.document.view.item.DocumentAdapter
import com.dorrodor.document.view.item.DocumentAdapterListener
import com.dorrodor.document.view.item.DocumentFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import java.io.IOException

class SwipeDocumentsListFragment: SwipeListFragment<CommonDocumentDTO>(), DocumentAdapterListener {

    override var adapter: ListAdapter<CommonDocumentDTO>? = null
    override var isEndReachable: Boolean = false
    override val swipeListUpdatable = true
    override fun setTitle() {}
    override var gridSize: Int = 1

    override val viewModel: PaginatedDocumentsViewModel by lazy {
        // The fragment itself receives the loaded items. Page requests go to the parent's
        // openFolder only when the parent is a DocumentsFragment; otherwise they are dropped.
        PaginatedDocumentsViewModel(this, { (parentFragment as? DocumentsFragment)?.openFolder(it) } )
    }

    companion object {
        fun newInstance(): SwipeDocumentsListFragment {
            return SwipeDocumentsListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = DocumentAdapter(false, this)
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, because onDestroy clears it.
        viewModel.listener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.listener = null
    }

    override fun openDetails(item: CommonDocumentDTO) {
        hideKeyboard()
        // Items must be FolderGroup instances, since the cast throws for any other type; a null
        // name becomes an empty string.
        pushFragment(DocumentFragment.newInstance(idDocument = item.id, pdfName = (item as FolderGroup).name.orEmpty()), R.id.frame_container)
    }

    override fun downloadPDF(item: CommonDocumentDTO) {
        startDownloading(item)
    }

    private fun startDownloading(item: CommonDocumentDTO) {
        showProgressDialog()
        // The dialog is hidden on both outcomes before the result is checked.
        viewModel.downloadPdf(item) {
            hideProgressDialog()
            if (it) {
                // Nothing is written yet. The picker only returns a target URI, with the document
                // name suggested as the file title.
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "application/pdf"
                intent.putExtra(Intent.EXTRA_TITLE, (item as FolderGroup).name)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                saveFileResultLauncher.launch(intent)
            } else {
                showOkAlertDialog(R.string.pdfView_message_error, R.string.generic_error)
            }
        }
    }

    // Writes the downloaded PDF bytes to the document the user picked
    private val saveFileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK)
            // A cancelled picker leaves the downloaded bytes unwritten.
            return@registerForActivityResult

        result.data?.data?.let { uri ->
            try {
                // If the context or the output stream is null, nothing is written and no error is
                // shown; use closes the stream afterwards.
                context?.getContentResolver()?.openOutputStream(uri)?.use { outputStream ->
                    outputStream.write(viewModel.tempByteArray);
                    outputStream.flush();
                }
            } catch (e: IOException) {
                // Only I/O failures are caught here; any other exception from writing is not
                // handled.
                showOkAlertDialog(R.string.pdfView_message_error, R.string.generic_error)
            }
        }
    }
}
