/*
 * Lists archived access point configurations and lets the user filter them, open one, or import a
 * new one from a JSON document. Opening an item shows a progress dialog while a details dialog
 * loads. Importing runs in a fixed order: createNew shows a warning, its confirm button launches a
 * document picker through addDocumentResultLauncher, and the result handler copies the chosen
 * document into a temp file that it passes to the import dialog. The header binding shares the
 * fragment's view model, and that view model's filter reload callback refreshes the list.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.getName
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPointConfiguration
import com.dorrodor.databinding.AccessPointConfigurationsArchiveHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

import java.io.File
import java.io.FileOutputStream

open class AccessPointConfigurationsArchiveListFragment : ModelListFragment<AccessPointConfiguration>() {

    private var headerBinding: AccessPointConfigurationsArchiveHeaderBinding? = null

    /**
     * Scoped to this fragment by the viewModels delegate, so it outlives configuration changes;
     * the header and the swipe rule below read from it.
     */
    override val viewModel by viewModels<AccessPointConfigurationsArchiveViewModel>()

    override var addFilterButton: Boolean = true

    override var adapter: ListAdapter<AccessPointConfiguration>? = null

    override fun openDetails(item: AccessPointConfiguration) {
        // The progress dialog is hidden on both the success and the error path, so exactly one of
        // the two callbacks must run for it to go away.
        checkAction {
            showProgressDialog()
            AccessPointConfigurationDetailsFragment.loadAndGetInstance(
                { fragment ->
                    hideProgressDialog()
                    fragment.show(childFragmentManager, "details")
                },
                { error ->
                    hideProgressDialog()
                    showOkAlertDialog(
                        error.getJWErrorMessageLabel(),
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                },
                item
            )
        }
    }

    // region BASE_CLASS
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header layout may be absent; then no header binding is made, and filter reloads are
        // never wired to the list.
        binding?.viewHeader?.findViewById<LinearLayoutCompat>(R.id.layout_header_content)
            ?.let { headerView ->
                val header = AccessPointConfigurationsArchiveHeaderBinding.bind(headerView).also { headerBinding = it }
                header.viewModel = (viewModel as? AccessPointConfigurationsArchiveViewModel)?.apply {
                    forceVisibileHeaderIfEmpty = true
                    // A change of filters rebinds the header through notifyChange and then reloads
                    // the list with updateListView(true).
                    onReloadForFilters = {
                        notifyChange()
                        updateListView(true)
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header binding holds views, so it is dropped along with the view hierarchy.
        headerBinding = null
    }
    // endregion

    // region SWIPE
    override fun invoke(items: List<AccessPointConfiguration>) {
        super.invoke(items)
        // The rule is set again after each list update so it reads the current items. Read-only
        // items cannot be swiped to delete, and negative positions, such as a holder not bound to
        // an item, are also blocked.
        swipeToDeleteCallback.isDisabledForPosition = { position ->
            if (position >= 0) viewModel.items[position].amIReadOnly else true
        }
    }
    // endregion

    // region IMPORT
    private val addDocumentResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { resultActivity: ActivityResult ->
        if (resultActivity.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        // The picked document's URI; a cancelled or empty result ends the handler without any
        // message.
        val chosen = resultActivity.data?.data ?: return@registerForActivityResult
        val context = context ?: return@registerForActivityResult

        // The picker's type filter only guides the user's choice, so the resolver's MIME type is
        // checked again here; anything but JSON gets a generic error.
        if (context.contentResolver.getType(chosen) != "application/json") {
            showOkAlertDialog(
                R.string.error_generic_message,
                R.string.generic_error
            )
        } else {
            // The name gets a unique part between the package-name prefix and ".json". If the
            // app's documents directory is unavailable, the file goes to the default temp
            // directory.
            val file = File.createTempFile(
                context.packageName,
                ".json",
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            )
            val input = context.contentResolver.openInputStream(chosen)
            val output = FileOutputStream(file)
            input?.use { it.copyTo(output) }

            // Only the input stream is closed by use, so the output stream is flushed and closed
            // by hand before the file is read elsewhere.
            output.flush()
            output.close()

            // The import dialog gets both the local copy and the display name of the original
            // document.
            AccessPointImportConfigurationFragment.getInstance(file, chosen.getName(context))
                .show(childFragmentManager, "import")
        }
    }

    override fun filter() {
        FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_FOR_ACCESS_POINT_CONFIGURATION, true)
            .show(childFragmentManager, "filters")
    }

    override fun createNew() {
        checkAction {
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(R.string.generic_warning.getLocalized())
                setMessage(R.string.accessPoint_configurationsArchives_import_warning.getLocalized())
                setPositiveButton(R.string.common_label_IMPORT.getLocalized()) { dialog, _ ->
                    dialog.dismiss()
                    // The launcher is a property initializer, so it is registered before the
                    // fragment is created, as registerForActivityResult requires.
                    addDocumentResultLauncher.launch(
                        Intent.createChooser(
                            Intent(Intent.ACTION_GET_CONTENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "application/json"
                            },
                            JWLocalizer.get(R.string.generic_openWith, this@AccessPointConfigurationsArchiveListFragment.context)
                        )
                    )
                }
                setNegativeButton(R.string.generic_cancel.getLocalized()) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }
    // endregion
}
